/*
 * Binds the listing screen layout under a ConstraintLayout root. It holds an Epoxy list under
 * swipe-to-refresh, a placeholder view, and two included layouts, a date section header and a
 * toolbar, each wrapped in its own nested binding. Every creation path passes through bind, which
 * looks the views up in a set order and throws on the first missing one. The header's nested
 * binding is created in the middle of that sequence. A fault inside the header layout therefore
 * surfaces before the placeholder, refresh container or toolbar are checked.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import my.bfm.app.R;
import my.bfm.app.ui.shared.StatefulPlaceholderView;

public final class FragmentListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Uses ComponentDateSectionHeaderBinding rather than the ComponentSectionHeaderBinding of the
   * home binding, so the included header must match that binding's layout.
   */
  @NonNull
  public final ComponentDateSectionHeaderBinding sectionHeaderLayout;

  @NonNull
  public final StatefulPlaceholderView statefulPlaceholderView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView,
      @NonNull ComponentDateSectionHeaderBinding sectionHeaderLayout,
      @NonNull StatefulPlaceholderView statefulPlaceholderView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionHeaderLayout = sectionHeaderLayout;
    this.statefulPlaceholderView = statefulPlaceholderView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself. Attaching, when
    // requested, is done below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeaderLayout;
      View sectionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderLayout == null) {
        break missingId;
      }
      // Converting the found view into a nested binding right away means the header's own lookups
      // run before the remaining outer ones.
      ComponentDateSectionHeaderBinding binding_sectionHeaderLayout = ComponentDateSectionHeaderBinding.bind(sectionHeaderLayout);

      id = R.id.statefulPlaceholderView;
      StatefulPlaceholderView statefulPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (statefulPlaceholderView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so it is checked only after the list, header, placeholder
      // and refresh container are all found.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // All lookups succeeded. The cast requires the layout root to be a ConstraintLayout.
      return new FragmentListingBinding((ConstraintLayout) rootView, recyclerView,
          binding_sectionHeaderLayout, statefulPlaceholderView, swipeRefreshLayout,
          binding_toolbarLayout);
    }
    // If only the toolbar include is absent, id holds R.id.toolbarLayout and the message ends in
    // id/toolbarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
