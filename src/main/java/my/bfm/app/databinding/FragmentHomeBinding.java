/*
 * Gives the home screen typed access to its views under a ConstraintLayout root. These are an
 * Epoxy list inside a swipe-to-refresh container, a placeholder view, and a section header that is
 * an included layout with its own binding. Construction goes through inflate, which always ends in
 * bind, or through bind directly on an already inflated tree. bind resolves each view in a fixed
 * order and stops at the first gap, reporting its resource name in a NullPointerException.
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

/**
 * The home fragment binding
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * The included header is stored as its own binding, so its child views are reachable as fields
   * of that object.
   */
  @NonNull
  public final ComponentSectionHeaderBinding sectionHeaderLayout;

  /**
   * The ConstraintLayout that wraps the included header, looked up separately from the header
   * itself.
   */
  @NonNull
  public final ConstraintLayout sectionHeaderWrapper;

  @NonNull
  public final StatefulPlaceholderView statefulPlaceholderView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView,
      @NonNull ComponentSectionHeaderBinding sectionHeaderLayout,
      @NonNull ConstraintLayout sectionHeaderWrapper,
      @NonNull StatefulPlaceholderView statefulPlaceholderView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionHeaderLayout = sectionHeaderLayout;
    this.sectionHeaderWrapper = sectionHeaderWrapper;
    this.statefulPlaceholderView = statefulPlaceholderView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters. addView below
    // attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before every lookup so the exception below can name whichever ID was being sought when
    // the chain broke.
    int id;
    missingId: {
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeaderLayout;
      // The include is first found as a plain View and checked for null. Only then is it handed to
      // the header binding's bind, which validates the header's own children.
      View sectionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderLayout == null) {
        break missingId;
      }
      ComponentSectionHeaderBinding binding_sectionHeaderLayout = ComponentSectionHeaderBinding.bind(sectionHeaderLayout);

      id = R.id.sectionHeaderWrapper;
      ConstraintLayout sectionHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderWrapper == null) {
        break missingId;
      }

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

      // Five lookups have passed, one of them nested. The root is cast to ConstraintLayout, which
      // throws if the layout root is of another type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, recyclerView,
          binding_sectionHeaderLayout, sectionHeaderWrapper, statefulPlaceholderView,
          swipeRefreshLayout);
    }
    // Example: with recyclerView present but no view with the sectionHeaderLayout ID, id still
    // holds R.id.sectionHeaderLayout and the message ends with id/sectionHeaderLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
