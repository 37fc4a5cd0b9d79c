/*
 * Wraps the snackbar layout so callers get typed references to its card root and its four child
 * views without repeated lookups. Both inflate overloads end in bind, which looks up each child by
 * id and builds the binding only when all four are found. A missing child aborts with an exception
 * naming the first absent id, so any binding that is returned holds four non-null child views.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class SnackbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout headerContentContainer;

  @NonNull
  public final TextView snackbarBodyTextView;

  @NonNull
  public final ImageView snackbarIconImageView;

  @NonNull
  public final TextView snackbarTitleTextView;

  private SnackbarBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout headerContentContainer, @NonNull TextView snackbarBodyTextView,
      @NonNull ImageView snackbarIconImageView, @NonNull TextView snackbarTitleTextView) {
    this.rootView = rootView;
    this.headerContentContainer = headerContentContainer;
    this.snackbarBodyTextView = snackbarBodyTextView;
    this.snackbarIconImageView = snackbarIconImageView;
    this.snackbarTitleTextView = snackbarTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back detached and no parent layout parameters are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflate with attach set to true returns the parent
    // instead of the new view. The root is added by hand below so bind still receives the layout's
    // own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.headerContentContainer;
      ConstraintLayout headerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContentContainer == null) {
        break missingId;
      }

      id = R.id.snackbarBodyTextView;
      TextView snackbarBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarBodyTextView == null) {
        break missingId;
      }

      id = R.id.snackbarIconImageView;
      ImageView snackbarIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarIconImageView == null) {
        break missingId;
      }

      id = R.id.snackbarTitleTextView;
      TextView snackbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with a
      // ClassCastException.
      return new SnackbarBinding((CardView) rootView, headerContentContainer, snackbarBodyTextView,
          snackbarIconImageView, snackbarTitleTextView);
    }
    // id still holds the id whose lookup failed, since each break follows right after that
    // assignment. For example, if only the title view is absent, the other three lookups pass and
    // the message names the title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
