/*
 * Provides the manage-interests screen with typed references to an Epoxy list, a placeholder view
 * and an included toolbar, all beneath a ConstraintLayout root. The inflate overloads inflate the
 * layout and then delegate to bind. Only bind checks that the three views exist, and it wraps the
 * toolbar include in its own binding. No state is kept beyond the final view references.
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

/**
 * The manage interests fragment binding
 */
public final class FragmentManageInterestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final StatefulPlaceholderView statefulPlaceholderView;

  /**
   * Nested toolbar binding, built inside bind from the include's root view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentManageInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView,
      @NonNull StatefulPlaceholderView statefulPlaceholderView,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statefulPlaceholderView = statefulPlaceholderView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView so that bind receives the inflated root, not the parent that
    // the inflater would return with a true attach flag.
    View root = inflater.inflate(R.layout.fragment_manage_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageInterestsBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup. With three lookups, a missing statefulPlaceholderView stops the
    // chain before the toolbar is even searched.
    int id;
    missingId: {
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statefulPlaceholderView;
      StatefulPlaceholderView statefulPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (statefulPlaceholderView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // Reached only when all three views exist. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new FragmentManageInterestsBinding((ConstraintLayout) rootView, recyclerView,
          statefulPlaceholderView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
