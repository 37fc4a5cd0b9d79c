/*
 * Binds the on-air information layout, the largest here, with fifteen child references beneath a
 * ConstraintLayout root. These include texts, an image, a close button, a live label card with a
 * spacer view, an included label button, and playback controls nested in wrapper layouts. As in
 * the other bindings, inflate produces the view tree and bind resolves every child in alphabetical
 * field order, failing on the first one that is absent. Three fields are plain View, so callers
 * get only generic View methods on them.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.bfm.app.R;

public final class FragmentOnAirInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only generic methods such as visibility and layout parameters are
   * available on it.
   */
  @NonNull
  public final View adjustMarginView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout infoWrapper;

  /**
   * The included label layout is held as its nested binding, so its children are resolved when
   * this binding is built.
   */
  @NonNull
  public final LayoutLabelButtonBinding labelLayout;

  @NonNull
  public final View liveLabelAdjustmentView;

  @NonNull
  public final CardView liveLabelCardView;

  @NonNull
  public final ImageButton playbackControlButton;

  /**
   * The RelativeLayout that contains the playback control button. Both are separate fields, so
   * each can be addressed directly.
   */
  @NonNull
  public final RelativeLayout playbackControlButtonWrapper;

  /**
   * Typed as the Material card subclass, so Material card methods are available here, unlike on
   * the AndroidX CardView used for the live label.
   */
  @NonNull
  public final MaterialCardView playbackProgressWrapper;

  @NonNull
  public final ConstraintLayout playbackWrapper;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the fifteen children in the same order as bind passes them. Several parameters share a
   * type: three plain Views, two ConstraintLayouts, two ImageButtons and three TextViews. Swapped
   * arguments would still compile, so the order must match exactly.
   */
  private FragmentOnAirInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adjustMarginView, @NonNull TextView captionTextView,
      @NonNull ImageButton closeButton, @NonNull TextView descriptionTextView,
      @NonNull View divider, @NonNull ImageView imageView, @NonNull ConstraintLayout infoWrapper,
      @NonNull LayoutLabelButtonBinding labelLayout, @NonNull View liveLabelAdjustmentView,
      @NonNull CardView liveLabelCardView, @NonNull ImageButton playbackControlButton,
      @NonNull RelativeLayout playbackControlButtonWrapper,
      @NonNull MaterialCardView playbackProgressWrapper,
      @NonNull ConstraintLayout playbackWrapper, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adjustMarginView = adjustMarginView;
    this.captionTextView = captionTextView;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.divider = divider;
    this.imageView = imageView;
    this.infoWrapper = infoWrapper;
    this.labelLayout = labelLayout;
    this.liveLabelAdjustmentView = liveLabelAdjustmentView;
    this.liveLabelCardView = liveLabelCardView;
    this.playbackControlButton = playbackControlButton;
    this.playbackControlButtonWrapper = playbackControlButtonWrapper;
    this.playbackProgressWrapper = playbackProgressWrapper;
    this.playbackWrapper = playbackWrapper;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnAirInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnAirInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. Attaching happens through addView below, and bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_on_air_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnAirInfoBinding bind(@NonNull View rootView) {
    // Set before each of the fifteen lookups so the failure path can name the exact view that was
    // missing.
    int id;
    missingId: {
      id = R.id.adjustMarginView;
      View adjustMarginView = ViewBindings.findChildViewById(rootView, id);
      if (adjustMarginView == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // A plain View lookup, so any view carrying this ID passes, whatever its class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The typed assignment casts the found view. A view with this ID that is not an ImageView
      // fails with ClassCastException here, rather than taking the missing-ID path.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoWrapper;
      ConstraintLayout infoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoWrapper == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      // The nested bind validates the label layout's own children before the live label views are
      // looked up.
      LayoutLabelButtonBinding binding_labelLayout = LayoutLabelButtonBinding.bind(labelLayout);

      id = R.id.liveLabelAdjustmentView;
      View liveLabelAdjustmentView = ViewBindings.findChildViewById(rootView, id);
      if (liveLabelAdjustmentView == null) {
        break missingId;
      }

      id = R.id.liveLabelCardView;
      CardView liveLabelCardView = ViewBindings.findChildViewById(rootView, id);
      if (liveLabelCardView == null) {
        break missingId;
      }

      id = R.id.playbackControlButton;
      ImageButton playbackControlButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlButton == null) {
        break missingId;
      }

      id = R.id.playbackControlButtonWrapper;
      RelativeLayout playbackControlButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlButtonWrapper == null) {
        break missingId;
      }

      id = R.id.playbackProgressWrapper;
      MaterialCardView playbackProgressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (playbackProgressWrapper == null) {
        break missingId;
      }

      id = R.id.playbackWrapper;
      // playbackWrapper is checked after the control button, its wrapper and the progress card. A
      // missing playbackWrapper is reported only once those three are found.
      ConstraintLayout playbackWrapper = ViewBindings.findChildViewById(rootView, id);
      if (playbackWrapper == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The root is cast to ConstraintLayout and the views are
      // passed in constructor order.
      return new FragmentOnAirInfoBinding((ConstraintLayout) rootView, adjustMarginView,
          captionTextView, closeButton, descriptionTextView, divider, imageView, infoWrapper,
          binding_labelLayout, liveLabelAdjustmentView, liveLabelCardView, playbackControlButton,
          playbackControlButtonWrapper, playbackProgressWrapper, playbackWrapper, titleTextView);
    }
    // For instance, if captionTextView is absent, the chain stops after adjustMarginView and id
    // holds R.id.captionTextView. None of the thirteen later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
