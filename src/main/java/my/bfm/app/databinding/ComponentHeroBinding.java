/*
 * Gives callers typed, direct references to the views of the component_hero layout, so they never
 * look views up by id themselves. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds all twelve required children by id and builds the binding only when every one
 * is present. Otherwise it throws, naming the first id in its lookup order that has no view. All
 * fields are final and are set once in the private constructor, so one binding always refers to
 * one fixed tree.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.bfm.app.R;

public final class ComponentHeroBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, so getRoot can return it with its ConstraintLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addToPlaylistButton;

  @NonNull
  public final ConstraintLayout heroBottomContainer;

  @NonNull
  public final ImageView heroCaptionImageView;

  @NonNull
  public final TextView heroCaptionTextView;

  @NonNull
  public final RelativeLayout heroSubtitleContainer;

  @NonNull
  public final ImageView heroThumbnailImageView;

  @NonNull
  public final TextView heroTitleTextView;

  /**
   * Typed as a plain View, so only View members can be used without a cast.
   */
  @NonNull
  public final View heroTopFadeImageView;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton playbackControlButton;

  @NonNull
  public final MaterialCardView playbackProgressWrapper;

  @NonNull
  public final ProgressBar playlistProgressBar;

  /**
   * Only stores references. bind has already done every null check before this runs, so the
   * non-null annotations hold for each field.
   */
  private ComponentHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addToPlaylistButton, @NonNull ConstraintLayout heroBottomContainer,
      @NonNull ImageView heroCaptionImageView, @NonNull TextView heroCaptionTextView,
      @NonNull RelativeLayout heroSubtitleContainer, @NonNull ImageView heroThumbnailImageView,
      @NonNull TextView heroTitleTextView, @NonNull View heroTopFadeImageView,
      @NonNull ImageButton moreButton, @NonNull ImageButton playbackControlButton,
      @NonNull MaterialCardView playbackProgressWrapper, @NonNull ProgressBar playlistProgressBar) {
    this.rootView = rootView;
    this.addToPlaylistButton = addToPlaylistButton;
    this.heroBottomContainer = heroBottomContainer;
    this.heroCaptionImageView = heroCaptionImageView;
    this.heroCaptionTextView = heroCaptionTextView;
    this.heroSubtitleContainer = heroSubtitleContainer;
    this.heroThumbnailImageView = heroThumbnailImageView;
    this.heroTitleTextView = heroTitleTextView;
    this.heroTopFadeImageView = heroTopFadeImageView;
    this.moreButton = moreButton;
    this.playbackControlButton = playbackControlButton;
    this.playbackProgressWrapper = playbackProgressWrapper;
    this.playlistProgressBar = playlistProgressBar;
  }

  /**
   * Returns the same object on every call. Add this view to a parent or set it as content; the
   * child fields point into its tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. Layout parameters in the layout's root element therefore have no
   * parent to resolve against, and the view is left unattached.
   */
  @NonNull
  public static ComponentHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false still lets LayoutInflater build layout params that
   * suit that parent. The view it returns is the layout's own root, not the parent. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ComponentHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_hero, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the inflated view, so bind below wraps the
      // right tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first null stops the search, so only one missing id
   * is ever reported. For example, if addToPlaylistButton is found but heroBottomContainer is not,
   * id holds R.id.heroBottomContainer at the break, and the message names that entry.
   */
  @NonNull
  public static ComponentHeroBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // The only way to leave this block is a break, because the success path ends in a return. The
    // code after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.addToPlaylistButton;
      ImageButton addToPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistButton == null) {
        break missingId;
      }

      id = R.id.heroBottomContainer;
      ConstraintLayout heroBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroBottomContainer == null) {
        break missingId;
      }

      id = R.id.heroCaptionImageView;
      ImageView heroCaptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroCaptionImageView == null) {
        break missingId;
      }

      id = R.id.heroCaptionTextView;
      TextView heroCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (heroCaptionTextView == null) {
        break missingId;
      }

      id = R.id.heroSubtitleContainer;
      RelativeLayout heroSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.heroThumbnailImageView;
      ImageView heroThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.heroTitleTextView;
      TextView heroTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (heroTitleTextView == null) {
        break missingId;
      }

      id = R.id.heroTopFadeImageView;
      View heroTopFadeImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroTopFadeImageView == null) {
        break missingId;
      }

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

      // The root itself must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ComponentHeroBinding((ConstraintLayout) rootView, addToPlaylistButton,
          heroBottomContainer, heroCaptionImageView, heroCaptionTextView, heroSubtitleContainer,
          heroThumbnailImageView, heroTitleTextView, heroTopFadeImageView, moreButton,
          playbackControlButton, playbackProgressWrapper, playlistProgressBar);
    }
    // Resources.getResourceName turns the numeric id into a readable "package:type/entry" string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
