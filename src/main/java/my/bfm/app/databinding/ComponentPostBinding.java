/*
 * Gives typed, final references to the nineteen required children of the component_post layout.
 * The inflate methods build that layout and pass the root to bind. bind looks up each child by id
 * in a fixed order and hands all of them, with the root, to the private constructor. Unlike the
 * other post bindings here, it holds no nested binding. Every child is found straight under the
 * root. A missing view at bind time aborts with an exception, not a partly filled object.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.bfm.app.R;

/**
 * Implements ViewBinding. getRoot returns the root ConstraintLayout, and the public fields stay
 * fixed for the binding's life.
 */
public final class ComponentPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addToPlaylistButton;

  @NonNull
  public final View adjustMarginView;

  @NonNull
  public final LinearLayout captionContainerLayout;

  @NonNull
  public final ImageView captionImageView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final ImageView darkPlaybackView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final TextView includedReasonTextView;

  @NonNull
  public final ImageButton playbackControlButton;

  @NonNull
  public final MaterialCardView playbackProgressWrapper;

  @NonNull
  public final ProgressBar playlistProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View rankingGradientView;

  @NonNull
  public final TextView rankingTextView;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topSectionLayout;

  /**
   * Takes the root plus nineteen children. It is private, so bind is the only caller and has
   * already checked each one for null.
   */
  private ComponentPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addToPlaylistButton, @NonNull View adjustMarginView,
      @NonNull LinearLayout captionContainerLayout, @NonNull ImageView captionImageView,
      @NonNull TextView captionTextView, @NonNull ImageView darkPlaybackView,
      @NonNull TextView descriptionTextView, @NonNull ImageButton downloadButton,
      @NonNull TextView includedReasonTextView, @NonNull ImageButton playbackControlButton,
      @NonNull MaterialCardView playbackProgressWrapper, @NonNull ProgressBar playlistProgressBar,
      @NonNull ProgressBar progressBar, @NonNull View rankingGradientView,
      @NonNull TextView rankingTextView, @NonNull ImageButton shareButton,
      @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout topSectionLayout) {
    this.rootView = rootView;
    this.addToPlaylistButton = addToPlaylistButton;
    this.adjustMarginView = adjustMarginView;
    this.captionContainerLayout = captionContainerLayout;
    this.captionImageView = captionImageView;
    this.captionTextView = captionTextView;
    this.darkPlaybackView = darkPlaybackView;
    this.descriptionTextView = descriptionTextView;
    this.downloadButton = downloadButton;
    this.includedReasonTextView = includedReasonTextView;
    this.playbackControlButton = playbackControlButton;
    this.playbackProgressWrapper = playbackProgressWrapper;
    this.playlistProgressBar = playlistProgressBar;
    this.progressBar = progressBar;
    this.rankingGradientView = rankingGradientView;
    this.rankingTextView = rankingTextView;
    this.shareButton = shareButton;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
    this.topSectionLayout = topSectionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent layout params.
   */
  @NonNull
  public static ComponentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // keeping it separate. It is attached below only on request. With attachToParent true and
    // parent null, addView throws.
    View root = inflater.inflate(R.layout.component_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id below. The first absent one ends binding
   * with an exception.
   */
  @NonNull
  public static ComponentPostBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that was missing.
    int id;
    // Every break leaves this block early and skips the return. Only a full set of found views
    // reaches the constructor call.
    missingId: {
      id = R.id.addToPlaylistButton;
      // findChildViewById casts its result to the declared type. A view of another class under
      // this id would throw ClassCastException here, not take the missing-view path.
      ImageButton addToPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistButton == null) {
        break missingId;
      }

      id = R.id.adjustMarginView;
      View adjustMarginView = ViewBindings.findChildViewById(rootView, id);
      if (adjustMarginView == null) {
        break missingId;
      }

      id = R.id.captionContainerLayout;
      LinearLayout captionContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionContainerLayout == null) {
        break missingId;
      }

      id = R.id.captionImageView;
      ImageView captionImageView = ViewBindings.findChildViewById(rootView, id);
      if (captionImageView == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.darkPlaybackView;
      ImageView darkPlaybackView = ViewBindings.findChildViewById(rootView, id);
      if (darkPlaybackView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.includedReasonTextView;
      TextView includedReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (includedReasonTextView == null) {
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

      id = R.id.playlistProgressBar;
      ProgressBar playlistProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playlistProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rankingGradientView;
      View rankingGradientView = ViewBindings.findChildViewById(rootView, id);
      if (rankingGradientView == null) {
        break missingId;
      }

      id = R.id.rankingTextView;
      TextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topSectionLayout;
      // topSectionLayout is a separate child found by id, not the root, even though both are
      // ConstraintLayouts.
      ConstraintLayout topSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSectionLayout == null) {
        break missingId;
      }

      // Keep the argument order in step with the constructor. Four ImageButtons, five TextViews
      // and three ImageViews share types, so a swap would compile and bind the wrong view.
      return new ComponentPostBinding((ConstraintLayout) rootView, addToPlaylistButton,
          adjustMarginView, captionContainerLayout, captionImageView, captionTextView,
          darkPlaybackView, descriptionTextView, downloadButton, includedReasonTextView,
          playbackControlButton, playbackProgressWrapper, playlistProgressBar, progressBar,
          rankingGradientView, rankingTextView, shareButton, thumbnailImageView, titleTextView,
          topSectionLayout);
    }
    // Reached only after a break. If shareButton is absent, for example, id is R.id.shareButton
    // and getResourceName yields a name of the form package:id/shareButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly keeps callers from ever holding a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
