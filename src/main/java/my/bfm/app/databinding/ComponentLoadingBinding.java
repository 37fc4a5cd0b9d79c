/*
 * Wraps the root of the component_loading layout, which has no children referenced by id, so the
 * binding holds only that root. Both inflate overloads end in bind, which checks the root for null
 * and casts it to ConstraintLayout.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import my.bfm.app.R;

public final class ComponentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ComponentLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups that could fail, this explicit check is the only thing here that throws
   * on a null root; a root that is not a ConstraintLayout fails the cast instead.
   */
  @NonNull
  public static ComponentLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentLoadingBinding((ConstraintLayout) rootView);
  }
}
