/*
 * Gives direct, typed references to the views of the component_minimised_post layout, so callers
 * need no repeated id lookups. Both inflate methods build the view tree from that layout and pass
 * its root to bind. bind finds each of the sixteen required children by id in a fixed order, wraps
 * the labelLayout subtree in its own LayoutLabelButtonBinding, and hands everything to the private
 * constructor. Every field is final and set once. If a required view is absent, bind stops at the
 * first one and throws rather than returning a partial binding.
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

/**
 * Implements ViewBinding: getRoot exposes the top-level ConstraintLayout, and the public fields
 * expose its children. Instances come only from inflate or bind.
 */
public final class ComponentMinimisedPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addToPlaylistButton;

  @NonNull
  public final ConstraintLayout bottomSectionContainer;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final ConstraintLayout contentListingContentContainer;

  @NonNull
  public final ImageView contentTypeImageView;

  @NonNull
  public final ImageView darkPlaybackView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final View divider;

  /**
   * A nested binding rather than a view, so the label's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutLabelButtonBinding labelLayout;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton playbackControlButton;

  @NonNull
  public final MaterialCardView playbackProgressWrapper;

  @NonNull
  public final ProgressBar playlistProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance passes through bind, which has already rejected any missing view.
   */
  private ComponentMinimisedPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addToPlaylistButton, @NonNull ConstraintLayout bottomSectionContainer,
      @NonNull TextView captionTextView, @NonNull ConstraintLayout contentListingContentContainer,
      @NonNull ImageView contentTypeImageView, @NonNull ImageView darkPlaybackView,
      @NonNull TextView descriptionTextView, @NonNull View divider,
      @NonNull LayoutLabelButtonBinding labelLayout, @NonNull ImageButton moreButton,
      @NonNull ImageButton playbackControlButton,
      @NonNull MaterialCardView playbackProgressWrapper, @NonNull ProgressBar playlistProgressBar,
      @NonNull ProgressBar progressBar, @NonNull ImageView thumbnailImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addToPlaylistButton = addToPlaylistButton;
    this.bottomSectionContainer = bottomSectionContainer;
    this.captionTextView = captionTextView;
    this.contentListingContentContainer = contentListingContentContainer;
    this.contentTypeImageView = contentTypeImageView;
    this.darkPlaybackView = darkPlaybackView;
    this.descriptionTextView = descriptionTextView;
    this.divider = divider;
    this.labelLayout = labelLayout;
    this.moreButton = moreButton;
    this.playbackControlButton = playbackControlButton;
    this.playbackProgressWrapper = playbackProgressWrapper;
    this.playlistProgressBar = playlistProgressBar;
    this.progressBar = progressBar;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ComponentMinimisedPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMinimisedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. The root is attached by hand below, so bind receives the layout's own
    // root and not the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.component_minimised_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. rootView must be a ConstraintLayout, or the
   * cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ComponentMinimisedPostBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each null check breaks out of this labelled block. Only a full set of views reaches the
    // return inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.addToPlaylistButton;
      // Lookups run in this order and stop at the first miss. If several views are absent, only
      // the earliest is reported.
      ImageButton addToPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistButton == null) {
        break missingId;
      }

      id = R.id.bottomSectionContainer;
      ConstraintLayout bottomSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionContainer == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.contentListingContentContainer;
      ConstraintLayout contentListingContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentListingContentContainer == null) {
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

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      // Found as a plain View and then wrapped. LayoutLabelButtonBinding.bind does its own lookups
      // on this subtree and can fail on its own.
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      LayoutLabelButtonBinding binding_labelLayout = LayoutLabelButtonBinding.bind(labelLayout);

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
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

      // Arguments must follow the constructor's parameter order exactly. Several share a type,
      // such as the three ImageButtons, so a swap would still compile.
      return new ComponentMinimisedPostBinding((ConstraintLayout) rootView, addToPlaylistButton,
          bottomSectionContainer, captionTextView, contentListingContentContainer,
          contentTypeImageView, darkPlaybackView, descriptionTextView, divider,
          binding_labelLayout, moreButton, playbackControlButton, playbackProgressWrapper,
          playlistProgressBar, progressBar, thumbnailImageView, titleTextView);
    }
    // Reached only through a break. getResourceName turns the int id into its full name. If
    // moreButton is absent, for example, id is R.id.moreButton and the message ends in a name of
    // the form package:id/moreButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with a missing
    // field. The failure surfaces wherever inflate or bind was called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
