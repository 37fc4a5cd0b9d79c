/*
 * Binds the layout_version_code layout, a ConstraintLayout root holding one TextView found by ID.
 * Callers get that text view as a typed field and the root through getRoot. inflate delegates to
 * bind, which throws if the text view's ID is absent under the root.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class LayoutVersionCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView versionLabelTextView;

  private LayoutVersionCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView versionLabelTextView) {
    this.rootView = rootView;
    this.versionLabelTextView = versionLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVersionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVersionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. The addView below attaches when asked to, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_version_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVersionCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only hold R.id.versionLabelTextView when the block is left
    // early, so the exception always names that ID.
    missingId: {
      id = R.id.versionLabelTextView;
      TextView versionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionLabelTextView == null) {
        break missingId;
      }

      return new LayoutVersionCodeBinding((ConstraintLayout) rootView, versionLabelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
