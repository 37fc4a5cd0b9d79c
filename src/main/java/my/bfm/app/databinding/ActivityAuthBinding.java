/*
 * Wraps the views of the activity_auth layout in one object, so callers reach the fragment
 * container, the loading overlay and its Lottie animation through typed fields. Both inflate
 * overloads end in bind, which resolves each required child once. The fields are final, so the
 * object always reflects the tree it was bound to.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.bfm.app.R;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout; bind casts the
   * passed view to that type, so a layout whose root is any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView authNavHostFragment;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final LottieAnimationView loadingLottieAnimation;

  private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView authNavHostFragment, @NonNull ConstraintLayout loading,
      @NonNull LottieAnimationView loadingLottieAnimation) {
    this.rootView = rootView;
    this.authNavHostFragment = authNavHostFragment;
    this.loading = loading;
    this.loadingLottieAnimation = loadingLottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree: with no parent the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but false keeps
    // it detached; attaching happens below only on request, and attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on any break it holds the ID that was not found;
    // lookups run in field order and only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.authNavHostFragment;
      FragmentContainerView authNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (authNavHostFragment == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingLottieAnimation;
      LottieAnimationView loadingLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottieAnimation == null) {
        break missingId;
      }

      return new ActivityAuthBinding((ConstraintLayout) rootView, authNavHostFragment, loading,
          loadingLottieAnimation);
    }
    // getResourceName turns the integer ID into its full resource name, so the exception message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
