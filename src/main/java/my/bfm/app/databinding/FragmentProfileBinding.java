/*
 * Binds the profile layout's ConstraintLayout root to its list, its placeholder view and a nested
 * toolbar binding. Inflation always goes through bind, which finds three ids in order, wraps the
 * toolbar view in LayoutToolbarBinding, and builds the binding or throws with the first missing
 * id's resource name.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import my.bfm.app.R;
import my.bfm.app.ui.shared.StatefulPlaceholderView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final StatefulPlaceholderView statefulPlaceHolderView;

  /**
   * A nested binding rather than a view; bind creates it from the view with id toolbarLayout.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView,
      @NonNull StatefulPlaceholderView statefulPlaceHolderView,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statefulPlaceHolderView = statefulPlaceHolderView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; attaching is a
    // separate addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statefulPlaceHolderView;
      StatefulPlaceholderView statefulPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (statefulPlaceHolderView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is the last id checked here, so this nested bind runs only after the list and
      // placeholder were found; its exceptions propagate from this call.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentProfileBinding((ConstraintLayout) rootView, recyclerView,
          statefulPlaceHolderView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
