/*
 * Holds typed references to the nine named views of the layout_mini_player layout, plus its
 * ConstraintLayout root, so callers reach them through fields instead of repeated ID lookups.
 * Either inflate overload builds the view tree and passes it to bind, or an already-inflated tree
 * goes straight to bind. bind resolves every ID in a fixed order and only then calls the private
 * constructor. A binding is therefore either complete, with every field non-null, or never
 * created, because the first absent view ends bind with an exception.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.bfm.app.R;

public final class LayoutMiniPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView mediaThumbnailImageView;

  @NonNull
  public final ImageButton miniPlayerControlButton;

  @NonNull
  public final ProgressBar miniPlayerControlProgressBar;

  @NonNull
  public final TextView miniPlayerSubtitleTextView;

  @NonNull
  public final TextView miniPlayerTitleTextView;

  @NonNull
  public final LottieAnimationView playingIndicatorLottie;

  /**
   * Distinct from miniPlayerControlProgressBar and found by a different ID. Both are ProgressBar,
   * so swapping them in the constructor call would still compile but bind the wrong view.
   */
  @NonNull
  public final ProgressBar progressBar;

  private LayoutMiniPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull ImageView mediaThumbnailImageView,
      @NonNull ImageButton miniPlayerControlButton,
      @NonNull ProgressBar miniPlayerControlProgressBar,
      @NonNull TextView miniPlayerSubtitleTextView, @NonNull TextView miniPlayerTitleTextView,
      @NonNull LottieAnimationView playingIndicatorLottie, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.mediaThumbnailImageView = mediaThumbnailImageView;
    this.miniPlayerControlButton = miniPlayerControlButton;
    this.miniPlayerControlProgressBar = miniPlayerControlProgressBar;
    this.miniPlayerSubtitleTextView = miniPlayerSubtitleTextView;
    this.miniPlayerTitleTextView = miniPlayerTitleTextView;
    this.playingIndicatorLottie = playingIndicatorLottie;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout parameters from a container and is not
   * attached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but the
    // inflater never attaches it. Attaching happens in the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break carries the failed ID out of this block to
    // the throw below. Reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mediaThumbnailImageView;
      ImageView mediaThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.miniPlayerControlButton;
      ImageButton miniPlayerControlButton = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerControlButton == null) {
        break missingId;
      }

      id = R.id.miniPlayerControlProgressBar;
      ProgressBar miniPlayerControlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerControlProgressBar == null) {
        break missingId;
      }

      id = R.id.miniPlayerSubtitleTextView;
      TextView miniPlayerSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.miniPlayerTitleTextView;
      TextView miniPlayerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerTitleTextView == null) {
        break missingId;
      }

      id = R.id.playingIndicatorLottie;
      LottieAnimationView playingIndicatorLottie = ViewBindings.findChildViewById(rootView, id);
      if (playingIndicatorLottie == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so a missing child is reported before a root of the
      // wrong type, which would throw ClassCastException here.
      return new LayoutMiniPlayerBinding((ConstraintLayout) rootView, barrier, cardView,
          mediaThumbnailImageView, miniPlayerControlButton, miniPlayerControlProgressBar,
          miniPlayerSubtitleTextView, miniPlayerTitleTextView, playingIndicatorLottie, progressBar);
    }
    // For example, if barrier and cardView are found but mediaThumbnailImageView is not, id still
    // holds R.id.mediaThumbnailImageView. The message then ends with a name of the form
    // package:id/mediaThumbnailImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
