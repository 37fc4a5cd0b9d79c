/*
 * Gives typed access to a ConstraintLayout root holding a placeholder ImageView and a LinearLayout
 * wrapper, both required. Callers inflate and receive a binding from bind, which looks up the two
 * children by id in that order and throws naming whichever one is missing first.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class ComponentHeaderVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final LinearLayout videoPlayerWrapper;

  private ComponentHeaderVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placeholderImageView, @NonNull LinearLayout videoPlayerWrapper) {
    this.rootView = rootView;
    this.placeholderImageView = placeholderImageView;
    this.videoPlayerWrapper = videoPlayerWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens afterwards, so
    // bind gets the video header root rather than the parent.
    View root = inflater.inflate(R.layout.component_header_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderVideoBinding bind(@NonNull View rootView) {
    int id;
    // id changes just before each lookup, so a break leaves it on the absent view; a missing
    // placeholderImageView means videoPlayerWrapper is never searched.
    missingId: {
      id = R.id.placeholderImageView;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.videoPlayerWrapper;
      LinearLayout videoPlayerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerWrapper == null) {
        break missingId;
      }

      // Reached only with both children found; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ComponentHeaderVideoBinding((ConstraintLayout) rootView, placeholderImageView,
          videoPlayerWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
