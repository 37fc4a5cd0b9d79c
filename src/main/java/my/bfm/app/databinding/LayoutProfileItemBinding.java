/*
 * Binds the layout_profile_item layout into typed fields. Three of them are views found by ID
 * below the root. The root itself appears twice, as the private rootView and as the public
 * usernameContainerLayout. The inflate overloads build the tree and delegate to bind, which either
 * returns a complete binding or throws, naming the first ID it could not find.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class LayoutProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView labelTextView;

  /**
   * Always the same object that getRoot returns, since bind assigns the root view to it rather
   * than searching for it.
   */
  @NonNull
  public final ConstraintLayout usernameContainerLayout;

  @NonNull
  public final TextView valueTextView;

  private LayoutProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageButton editButton, @NonNull TextView labelTextView,
      @NonNull ConstraintLayout usernameContainerLayout, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.editButton = editButton;
    this.labelTextView = labelTextView;
    this.usernameContainerLayout = usernameContainerLayout;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // No lookup or null check here: the root is taken as this view. This cast comes before the
      // valueTextView lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // even if valueTextView is also missing.
      ConstraintLayout usernameContainerLayout = (ConstraintLayout) rootView;

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new LayoutProfileItemBinding((ConstraintLayout) rootView, divider, editButton,
          labelTextView, usernameContainerLayout, valueTextView);
    }
    // id holds the lookup that failed. For example, a missing editButton yields a message with
    // editButton's full resource name, and it also means divider was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
