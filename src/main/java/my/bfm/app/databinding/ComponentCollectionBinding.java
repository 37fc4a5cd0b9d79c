/*
 * Binds the component_collection layout and gives typed access to its eleven required children:
 * caption and title texts, a follow button and its wrapper, a progress bar, a select toggle,
 * thumbnail and gradient images, a Guideline, a CardView and a thumbnail wrapper. inflate creates
 * the tree and bind resolves each child by ID in a fixed order. The instance is built only when
 * all eleven are found; otherwise a NullPointerException names the first missing one. The fields
 * are final, so the object stays tied to the tree it was bound to.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.bfm.app.R;

public final class ComponentCollectionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout; bind casts the passed view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final RelativeLayout followButtonWrapper;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is still looked up like the others, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline gradientFadeGuideLine;

  @NonNull
  public final ImageView gradientImageView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView selectToggleButton;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final ConstraintLayout thumbnailWrapper;

  @NonNull
  public final TextView titleTextView;

  private ComponentCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView captionTextView, @NonNull MaterialButton followButton,
      @NonNull RelativeLayout followButtonWrapper, @NonNull Guideline gradientFadeGuideLine,
      @NonNull ImageView gradientImageView, @NonNull CardView imageCardView,
      @NonNull ProgressBar progressBar, @NonNull ImageView selectToggleButton,
      @NonNull ImageView thumbnailImageView, @NonNull ConstraintLayout thumbnailWrapper,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.followButton = followButton;
    this.followButtonWrapper = followButtonWrapper;
    this.gradientFadeGuideLine = gradientFadeGuideLine;
    this.gradientImageView = gradientImageView;
    this.imageCardView = imageCardView;
    this.progressBar = progressBar;
    this.selectToggleButton = selectToggleButton;
    this.thumbnailImageView = thumbnailImageView;
    this.thumbnailWrapper = thumbnailWrapper;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added afterwards, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.component_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCollectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; every step sets it before searching, so any break
    // leaves the missing ID for the message. Lookups follow the order shown, which is
    // alphabetical, so with both followButton and titleTextView absent only followButton is
    // reported.
    int id;
    missingId: {
      id = R.id.captionTextView;
      // findChildViewById searches the views under the root by ID and returns null when none
      // matches, and each null check below relies on that.
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.followButton;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followButtonWrapper;
      RelativeLayout followButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (followButtonWrapper == null) {
        break missingId;
      }

      id = R.id.gradientFadeGuideLine;
      Guideline gradientFadeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (gradientFadeGuideLine == null) {
        break missingId;
      }

      id = R.id.gradientImageView;
      ImageView gradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (gradientImageView == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectToggleButton;
      ImageView selectToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (selectToggleButton == null) {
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

      // Reached only when all eleven lookups succeeded; the root is cast to LinearLayout, which
      // throws ClassCastException for a root of any other type.
      return new ComponentCollectionBinding((LinearLayout) rootView, captionTextView, followButton,
          followButtonWrapper, gradientFadeGuideLine, gradientImageView, imageCardView, progressBar,
          selectToggleButton, thumbnailImageView, thumbnailWrapper, titleTextView);
    }
    // Only reached by a break; the resource name, such as one ending in id/progressBar, tells
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
