/*
 * Holds direct references to the onboarding layout's root ConstraintLayout and six required
 * descendants, so a screen can reach them without repeated lookups. Both inflate overloads end in
 * the three-argument form, which inflates without attaching, adds the root to the parent on
 * request, then hands it to bind. bind resolves each view in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import my.bfm.app.R;
import my.bfm.app.ui.shared.StatefulPlaceholderView;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RelativeLayout buttonRelativeLayout;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final StatefulPlaceholderView statefulPlaceholderView;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; each
   * public field is therefore non-null.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull RelativeLayout buttonRelativeLayout,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull TextView headerTextView,
      @NonNull MaterialButton nextButton, @NonNull StatefulPlaceholderView statefulPlaceholderView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonRelativeLayout = buttonRelativeLayout;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.headerTextView = headerTextView;
    this.nextButton = nextButton;
    this.statefulPlaceholderView = statefulPlaceholderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; the parent, when given, still supplies layout params, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id set to the absent view; later
    // views are never looked up.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonRelativeLayout;
      RelativeLayout buttonRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonRelativeLayout == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.statefulPlaceholderView;
      StatefulPlaceholderView statefulPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (statefulPlaceholderView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException after all six lookups succeed.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, backButton,
          buttonRelativeLayout, epoxyRecyclerView, headerTextView, nextButton,
          statefulPlaceholderView);
    }
    // getResourceName gives the package:type/entry form, so with backButton missing the message
    // ends in :id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
