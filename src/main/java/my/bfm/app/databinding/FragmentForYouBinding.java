/*
 * Binds the for-you page: title, settings button, refreshable Epoxy list, placeholder, and an
 * included guest call-to-action that gets a binding of its own. bind walks the children in a fixed
 * order and turns the include's root into a LayoutGuestLoginCtaBinding before moving on. Any
 * missing child of this layout aborts the binding with a NullPointerException that names the id.
 * inflate only builds the tree, optionally attaches it, and delegates to bind.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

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
 * Binding for fragment_for_you; guestCtaLayout is the included layout_guest_login_cta shown to
 * guests instead of the feed.
 */
public final class FragmentForYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; its root is the included layout, reached through
   * guestCtaLayout.getRoot().
   */
  @NonNull
  public final LayoutGuestLoginCtaBinding guestCtaLayout;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ImageButton settingButton;

  @NonNull
  public final StatefulPlaceholderView statefulPlaceholderView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentForYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGuestLoginCtaBinding guestCtaLayout, @NonNull TextView pageTitleTextView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ImageButton settingButton,
      @NonNull StatefulPlaceholderView statefulPlaceholderView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.guestCtaLayout = guestCtaLayout;
    this.pageTitleTextView = pageTitleTextView;
    this.recyclerView = recyclerView;
    this.settingButton = settingButton;
    this.statefulPlaceholderView = statefulPlaceholderView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guestCtaLayout;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call.
      View guestCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestCtaLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind leaves this method
      // before pageTitleTextView is checked.
      LayoutGuestLoginCtaBinding binding_guestCtaLayout = LayoutGuestLoginCtaBinding.bind(guestCtaLayout);

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settingButton;
      ImageButton settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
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

      // All six children were found; the nested binding is stored in place of the include's root
      // view.
      return new FragmentForYouBinding((ConstraintLayout) rootView, binding_guestCtaLayout,
          pageTitleTextView, recyclerView, settingButton, statefulPlaceholderView,
          swipeRefreshLayout);
    }
    // Reports the first failed id; for an absent include that is guestCtaLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
