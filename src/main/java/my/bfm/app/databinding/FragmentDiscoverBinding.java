/*
 * Binds the discover page's title, Epoxy list and placeholder view, which bind checks in that
 * order. inflate builds the tree detached, attaches it only if asked, and passes the root to bind.
 * bind either returns a fully populated binding or throws a NullPointerException that carries the
 * first missing id's name.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import my.bfm.app.R;
import my.bfm.app.ui.shared.StatefulPlaceholderView;

/**
 * Binding for fragment_discover. The placeholder id is spelled statefulPlaceHolderView, as in
 * fragment_search.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Field and id keep the capital H, so code reaching the placeholder through this binding must
   * use this spelling rather than statefulPlaceholderView.
   */
  @NonNull
  public final StatefulPlaceholderView statefulPlaceHolderView;

  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pageTitle,
      @NonNull EpoxyRecyclerView recyclerView,
      @NonNull StatefulPlaceholderView statefulPlaceHolderView) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.recyclerView = recyclerView;
    this.statefulPlaceHolderView = statefulPlaceHolderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, which bind needs to
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        // A missing title stops the lookups at once, so the list and placeholder are never
        // searched.
        break missingId;
      }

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

      // Only reached with all three children non-null.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, pageTitle, recyclerView,
          statefulPlaceHolderView);
    }
    // For a missing placeholder the message ends with id/statefulPlaceHolderView, matching the
    // spelling in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
