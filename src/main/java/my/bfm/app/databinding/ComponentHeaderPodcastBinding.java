/*
 * Binds a podcast header layout rooted in a ConstraintLayout, holding a playback ImageButton, a
 * MaterialCardView, a ProgressBar, a thumbnail ImageView and a nested timestamp binding. The
 * inflate overloads produce the view tree and call bind. bind checks each child by id in a fixed
 * sequence, wraps the timestamp container in LayoutMediaTimestampBinding, and only then builds the
 * instance. A missing view ends binding with a NullPointerException carrying that view's resource
 * name.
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

public final class ComponentHeaderPodcastBinding implements ViewBinding {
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
   * Refers to a binding object, not a view, so its inner views are reached through this field's
   * own members.
   */
  @NonNull
  public final LayoutMediaTimestampBinding timestampLayout;

  private ComponentHeaderPodcastBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentHeaderPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; pass a parent through the other overload when its layout params
    // should apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the value handed to bind is the podcast header
    // root itself; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_header_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so breaking out leaves the first missing view's id for
    // the message. If playbackControlButton is absent, none of the other four are searched.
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
      // Looked up as a plain View and null-checked here, so a missing container is reported with
      // this method's message and its own id.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Runs only once every earlier lookup has passed, so a failed lookup never reaches the
      // nested bind.
      LayoutMediaTimestampBinding binding_timestampLayout = LayoutMediaTimestampBinding.bind(timestampLayout);

      return new ComponentHeaderPodcastBinding((ConstraintLayout) rootView, playbackControlButton,
          playbackProgressWrapper, progressBar, thumbnailImageView, binding_timestampLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
