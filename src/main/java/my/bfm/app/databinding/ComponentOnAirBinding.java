/*
 * Collects typed references to the thirteen required children of the component_on_air layout under
 * one immutable object. Inflation builds the tree from that layout and delegates to bind. bind
 * resolves every id in turn, turns the labelLayout subtree into a LayoutLabelButtonBinding, and
 * calls the private constructor only once all lookups succeed. A missing view ends the process
 * with an exception naming that view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import my.bfm.app.R;

/**
 * Implements ViewBinding. getRoot returns the root ConstraintLayout, and each public field is one
 * child, fixed at construction.
 */
public final class ComponentOnAirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View imageAdjustmentView;

  /**
   * Holds a nested binding, not a view, so the label's children are reached through its fields.
   */
  @NonNull
  public final LayoutLabelButtonBinding labelLayout;

  @NonNull
  public final View liveLabelAdjustmentView;

  @NonNull
  public final CardView liveLabelCardView;

  @NonNull
  public final ImageView onAirImageView;

  @NonNull
  public final ImageButton playbackControlButton;

  @NonNull
  public final MaterialCardView playbackProgressWrapper;

  @NonNull
  public final RelativeLayout playbackWrapper;

  @NonNull
  public final MaterialButton redirectButton;

  @NonNull
  public final TextView seeMoreText;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private ComponentOnAirBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull View imageAdjustmentView, @NonNull LayoutLabelButtonBinding labelLayout,
      @NonNull View liveLabelAdjustmentView, @NonNull CardView liveLabelCardView,
      @NonNull ImageView onAirImageView, @NonNull ImageButton playbackControlButton,
      @NonNull MaterialCardView playbackProgressWrapper, @NonNull RelativeLayout playbackWrapper,
      @NonNull MaterialButton redirectButton, @NonNull TextView seeMoreText,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageAdjustmentView = imageAdjustmentView;
    this.labelLayout = labelLayout;
    this.liveLabelAdjustmentView = liveLabelAdjustmentView;
    this.liveLabelCardView = liveLabelCardView;
    this.onAirImageView = onAirImageView;
    this.playbackControlButton = playbackControlButton;
    this.playbackProgressWrapper = playbackProgressWrapper;
    this.playbackWrapper = playbackWrapper;
    this.redirectButton = redirectButton;
    this.seeMoreText = seeMoreText;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOnAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOnAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching by hand afterwards keeps the returned
    // root as the layout's own ConstraintLayout. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.component_on_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOnAirBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the return and falls through to the exception below, with
    // id still set to the failing lookup.
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns its result cast to the declared type. If the layout held some
      // other view class under this id, the assignment would throw ClassCastException rather than
      // take the missing-view path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageAdjustmentView;
      View imageAdjustmentView = ViewBindings.findChildViewById(rootView, id);
      if (imageAdjustmentView == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      // Looked up as a plain View so that LayoutLabelButtonBinding.bind can run its own checks on
      // this subtree, which may throw separately.
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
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

      id = R.id.onAirImageView;
      ImageView onAirImageView = ViewBindings.findChildViewById(rootView, id);
      if (onAirImageView == null) {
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

      id = R.id.playbackWrapper;
      RelativeLayout playbackWrapper = ViewBindings.findChildViewById(rootView, id);
      if (playbackWrapper == null) {
        break missingId;
      }

      id = R.id.redirectButton;
      MaterialButton redirectButton = ViewBindings.findChildViewById(rootView, id);
      if (redirectButton == null) {
        break missingId;
      }

      id = R.id.seeMoreText;
      TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Order must match the constructor. MaterialCardView extends CardView, so
      // playbackProgressWrapper could be swapped with either CardView argument without a compile
      // error.
      return new ComponentOnAirBinding((ConstraintLayout) rootView, cardView, imageAdjustmentView,
          binding_labelLayout, liveLabelAdjustmentView, liveLabelCardView, onAirImageView,
          playbackControlButton, playbackProgressWrapper, playbackWrapper, redirectButton,
          seeMoreText, subtitleTextView, titleTextView);
    }
    // Converts the failing int id to its resource name. If redirectButton is absent, for example,
    // the message ends in a name of the form package:id/redirectButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
