/*
 * Binds the layout_stateful_placeholder_view layout to public fields of matching types. The layout
 * is a ConstraintLayout holding an image, two text views, a Lottie animation view and a Material
 * button. The constructor is private, so instances come only from inflate or bind. Every instance
 * has therefore passed bind's checks that all five IDs resolve under the root.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import my.bfm.app.R;

public final class LayoutStatefulPlaceholderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorInfoTextView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * Typed as MaterialButton. A view with this ID of a different class would make the assignment in
   * bind throw ClassCastException rather than yield null.
   */
  @NonNull
  public final MaterialButton retryButton;

  private LayoutStatefulPlaceholderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorImageView, @NonNull TextView errorInfoTextView,
      @NonNull TextView errorTitleTextView, @NonNull LottieAnimationView loading,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorInfoTextView = errorInfoTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.loading = loading;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatefulPlaceholderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching; the caller is responsible for placing getRoot
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatefulPlaceholderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the explicit addView below; the inflater itself never attaches.
    // A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_stateful_placeholder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatefulPlaceholderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup. When a break leaves this block, id names exactly the
    // view that was absent, and every view before it was found.
    missingId: {
      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorInfoTextView;
      TextView errorInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoTextView == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new LayoutStatefulPlaceholderViewBinding((ConstraintLayout) rootView, errorImageView,
          errorInfoTextView, errorTitleTextView, loading, retryButton);
    }
    // Example: a layout lacking retryButton passes the first four lookups and breaks with id equal
    // to R.id.retryButton. The message then ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
