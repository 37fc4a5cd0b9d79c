/*
 * Binds the component_ad layout: a LinearLayout root holding a nested LinearLayout container and a
 * TextView. bind fails with a NullPointerException naming the first absent child.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class ComponentAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's children by ID; it shares the root's type, but the root itself is
   * reached only through getRoot.
   */
  @NonNull
  public final LinearLayout adContainerView;

  @NonNull
  public final TextView adTextView;

  private ComponentAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainerView,
      @NonNull TextView adTextView) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.adTextView = adTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately and only on request; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.component_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAdBinding bind(@NonNull View rootView) {
    // adContainerView is looked up first, so it is the one reported when both IDs are missing.
    int id;
    missingId: {
      id = R.id.adContainerView;
      LinearLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ComponentAdBinding((LinearLayout) rootView, adContainerView, adTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
