/*
 * Exposes the ten required views of the component_micro_post layout as typed, final fields.
 * inflate creates the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws, naming the
 * first id that is missing. getRoot returns the top ConstraintLayout, so the fields and the root
 * always belong to the same tree.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.bfm.app.R;

public final class ComponentMicroPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * captionWrapper and thumbnailWrapper are nested containers; they are held as ConstraintLayouts,
   * so their constraint APIs are usable directly.
   */
  @NonNull
  public final ConstraintLayout captionWrapper;

  @NonNull
  public final ImageView contentTypeImageView;

  @NonNull
  public final ImageView darkPlaybackView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageButton playbackControlButton;

  @NonNull
  public final MaterialCardView playbackProgressWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final ConstraintLayout thumbnailWrapper;

  @NonNull
  public final TextView titleTextView;

  /**
   * Runs only from bind with references already checked for null; it performs no lookups of its
   * own.
   */
  private ComponentMicroPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout captionWrapper, @NonNull ImageView contentTypeImageView,
      @NonNull ImageView darkPlaybackView, @NonNull TextView durationTextView,
      @NonNull ImageButton playbackControlButton,
      @NonNull MaterialCardView playbackProgressWrapper, @NonNull ProgressBar progressBar,
      @NonNull ImageView thumbnailImageView, @NonNull ConstraintLayout thumbnailWrapper,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.captionWrapper = captionWrapper;
    this.contentTypeImageView = contentTypeImageView;
    this.darkPlaybackView = darkPlaybackView;
    this.durationTextView = durationTextView;
    this.playbackControlButton = playbackControlButton;
    this.playbackProgressWrapper = playbackProgressWrapper;
    this.progressBar = progressBar;
    this.thumbnailImageView = thumbnailImageView;
    this.thumbnailWrapper = thumbnailWrapper;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMicroPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Building with parent but attach set to false gives layout params that match the parent while
   * returning the layout's own root. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ComponentMicroPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_micro_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view inside a nested wrapper, such as thumbnailImageView inside thumbnailWrapper, is found
   * just like a direct child, because the search runs down the whole subtree below rootView. For
   * example, if captionWrapper is found but contentTypeImageView is not, id equals
   * R.id.contentTypeImageView at the break.
   */
  @NonNull
  public static ComponentMicroPostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.captionWrapper;
      ConstraintLayout captionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (captionWrapper == null) {
        break missingId;
      }

      id = R.id.contentTypeImageView;
      ImageView contentTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeImageView == null) {
        break missingId;
      }

      id = R.id.darkPlaybackView;
      ImageView darkPlaybackView = ViewBindings.findChildViewById(rootView, id);
      if (darkPlaybackView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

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

      id = R.id.thumbnailWrapper;
      ConstraintLayout thumbnailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailWrapper == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded; rootView must be a ConstraintLayout, or
      // the cast throws.
      return new ComponentMicroPostBinding((ConstraintLayout) rootView, captionWrapper,
          contentTypeImageView, darkPlaybackView, durationTextView, playbackControlButton,
          playbackProgressWrapper, progressBar, thumbnailImageView, thumbnailWrapper, titleTextView);
    }
    // Converts the numeric id held at the break into its resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
