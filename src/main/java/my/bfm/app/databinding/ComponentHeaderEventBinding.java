/*
 * Binds a media header layout: a ConstraintLayout root with a playback ImageButton, a
 * MaterialCardView, a ProgressBar, a thumbnail ImageView, and an embedded timestamp section
 * exposed as its own binding. bind resolves the four plain children by id, then finds the
 * timestamp container and hands it to LayoutMediaTimestampBinding.bind, so callers reach that
 * section through timestampLayout. Any absent child stops binding with a NullPointerException
 * naming the missing id.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.bfm.app.R;

public final class ComponentHeaderEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton playbackControlButton;

  @NonNull
  public final MaterialCardView playbackProgressWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnailImageView;

  /**
   * Holds the nested binding rather than the included View; it is built from the view found under
   * the timestampLayout id.
   */
  @NonNull
  public final LayoutMediaTimestampBinding timestampLayout;

  private ComponentHeaderEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton playbackControlButton,
      @NonNull MaterialCardView playbackProgressWrapper, @NonNull ProgressBar progressBar,
      @NonNull ImageView thumbnailImageView,
      @NonNull LayoutMediaTimestampBinding timestampLayout) {
    this.rootView = rootView;
    this.playbackControlButton = playbackControlButton;
    this.playbackProgressWrapper = playbackProgressWrapper;
    this.progressBar = progressBar;
    this.thumbnailImageView = thumbnailImageView;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation, so bind is given the header's own root and not
    // the parent container.
    View root = inflater.inflate(R.layout.component_header_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declared order, with id set before each one, so a failure reports only the
    // earliest missing view; for example, a null progressBar leaves thumbnailImageView and
    // timestampLayout unsearched.
    missingId: {
      id = R.id.playbackControlButton;
      ImageButton playbackControlButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlButton == null) {
        break missingId;
      }

      id = R.id.playbackProgressWrapper;
      MaterialCardView playbackProgressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (playbackProgressWrapper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.timestampLayout;
      // Fetched as a plain View because only the nested binding needs its concrete type; the null
      // check here reports an absent container under this method's own message.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Wrapping runs only after all five lookups succeed, so an earlier failure never creates the
      // nested binding.
      LayoutMediaTimestampBinding binding_timestampLayout = LayoutMediaTimestampBinding.bind(timestampLayout);

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ComponentHeaderEventBinding((ConstraintLayout) rootView, playbackControlButton,
          playbackProgressWrapper, progressBar, thumbnailImageView, binding_timestampLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
