/*
 * Binds the eleven required views of the component_list_header layout to typed fields, so callers
 * reach them without id lookups. inflate builds the tree from the layout and forwards its root to
 * bind. bind checks each child in a fixed order and either returns a complete binding or throws,
 * naming the first absent id. No field can be null afterwards, and getRoot hands back the top
 * ConstraintLayout.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.bfm.app.R;

public final class ComponentListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is itself a View, which is why it can be looked up and held like
   * the other children.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * bottomGradientView and topGradientView are held as plain Views, so only View members are
   * reachable without a cast.
   */
  @NonNull
  public final View bottomGradientView;

  @NonNull
  public final TextView contentTypeTextView;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView seeMoreText;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topGradientView;

  /**
   * Runs only from bind, after all eleven lookups have succeeded, and just copies the references.
   */
  private ComponentListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull View bottomGradientView,
      @NonNull TextView contentTypeTextView, @NonNull ConstraintLayout contentWrapper,
      @NonNull TextView descriptionTextView, @NonNull MaterialButton followButton,
      @NonNull ProgressBar progressBar, @NonNull TextView seeMoreText,
      @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView,
      @NonNull View topGradientView) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomGradientView = bottomGradientView;
    this.contentTypeTextView = contentTypeTextView;
    this.contentWrapper = contentWrapper;
    this.descriptionTextView = descriptionTextView;
    this.followButton = followButton;
    this.progressBar = progressBar;
    this.seeMoreText = seeMoreText;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
    this.topGradientView = topGradientView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build layout params even when nothing is attached. A true attachToParent
   * needs a non-null parent for addView.
   */
  @NonNull
  public static ComponentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The returned fields come from ViewBindings.findChildViewById, which searches below rootView
   * rather than checking rootView itself. For example, if bottomBarrier exists but
   * contentTypeTextView does not, the break leaves id set to R.id.contentTypeTextView, and the
   * exception names it.
   */
  @NonNull
  public static ComponentListHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottomGradientView;
      View bottomGradientView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientView == null) {
        break missingId;
      }

      id = R.id.contentTypeTextView;
      TextView contentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeTextView == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      // contentWrapper is a nested ConstraintLayout; the views inside it are still found by the
      // lookups that follow, because the search covers the whole subtree.
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.followButton;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seeMoreText;
      TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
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

      id = R.id.topGradientView;
      View topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      // The casts require rootView to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ComponentListHeaderBinding((ConstraintLayout) rootView, bottomBarrier,
          bottomGradientView, contentTypeTextView, contentWrapper, descriptionTextView, followButton,
          progressBar, seeMoreText, thumbnailImageView, titleTextView, topGradientView);
    }
    // Runs only after a break; id then holds the first missing entry in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
