/*
 * Holds typed references to the main screen's views: two fragment containers, the bottom
 * navigation bar and its wrapper, a bottom sheet frame, and an offline placeholder with its text.
 * inflate builds the activity_main tree and hands it to bind, which looks up each required child
 * by ID and stops at the first one absent, throwing an exception that names it. The root
 * CoordinatorLayout is stored twice, as the private root and as the public container field.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import my.bfm.app.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to container, so either reference reaches the same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView activityMainFragment;

  @NonNull
  public final ConstraintLayout activityMainFragmentContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout bottomNavigationViewWrapper;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView offlinePlaceholderText;

  @NonNull
  public final RelativeLayout offlinePlaceholderWrapper;

  @NonNull
  public final FragmentContainerView playerNavHostFragment;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView activityMainFragment,
      @NonNull ConstraintLayout activityMainFragmentContainer,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout bottomNavigationViewWrapper, @NonNull FrameLayout bottomSheet,
      @NonNull CoordinatorLayout container, @NonNull TextView offlinePlaceholderText,
      @NonNull RelativeLayout offlinePlaceholderWrapper,
      @NonNull FragmentContainerView playerNavHostFragment) {
    this.rootView = rootView;
    this.activityMainFragment = activityMainFragment;
    this.activityMainFragmentContainer = activityMainFragmentContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomNavigationViewWrapper = bottomNavigationViewWrapper;
    this.bottomSheet = bottomSheet;
    this.container = container;
    this.offlinePlaceholderText = offlinePlaceholderText;
    this.offlinePlaceholderWrapper = offlinePlaceholderWrapper;
    this.playerNavHostFragment = playerNavHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; each step assigns it first, so a break leaves the
    // missing ID in place for the message below.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing only the first is reported;
      // for example, a missing bottomSheet hides a missing offlinePlaceholderText.
      id = R.id.activityMainFragment;
      FragmentContainerView activityMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityMainFragment == null) {
        break missingId;
      }

      id = R.id.activityMainFragmentContainer;
      ConstraintLayout activityMainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationViewWrapper;
      ConstraintLayout bottomNavigationViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewWrapper == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // container is the root itself rather than a found child, so no ID is set and no break can
      // happen here; the cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.offlinePlaceholderText;
      TextView offlinePlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (offlinePlaceholderText == null) {
        break missingId;
      }

      id = R.id.offlinePlaceholderWrapper;
      RelativeLayout offlinePlaceholderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (offlinePlaceholderWrapper == null) {
        break missingId;
      }

      id = R.id.playerNavHostFragment;
      FragmentContainerView playerNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerNavHostFragment == null) {
        break missingId;
      }

      // Reached only when all eight looked-up views were found; the labeled block skips this
      // return on any break.
      return new ActivityMainBinding((CoordinatorLayout) rootView, activityMainFragment,
          activityMainFragmentContainer, bottomNavigationView, bottomNavigationViewWrapper,
          bottomSheet, container, offlinePlaceholderText, offlinePlaceholderWrapper,
          playerNavHostFragment);
    }
    // Runs only after a break; the resource name of the missing ID goes into the message, so a
    // crash log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
