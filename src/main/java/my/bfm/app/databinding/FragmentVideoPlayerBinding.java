/*
 * Holds a typed reference to the video player layout's single required child, a FrameLayout
 * wrapper, plus its ConstraintLayout root. The inflate overloads inflate unattached, attach only
 * on request and then call bind, which throws a NullPointerException naming the wrapper's id if it
 * is absent.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullScreenVideoPlayerWrapper;

  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullScreenVideoPlayerWrapper) {
    this.rootView = rootView;
    this.fullScreenVideoPlayerWrapper = fullScreenVideoPlayerWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root view, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.fullScreenVideoPlayerWrapper;
      // findChildViewById searches the root's children for this id; a null result jumps past the
      // constructor to the error below.
      FrameLayout fullScreenVideoPlayerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoPlayerWrapper == null) {
        break missingId;
      }

      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView,
          fullScreenVideoPlayerWrapper);
    }
    // Reached only through the break, so id is always the wrapper's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
