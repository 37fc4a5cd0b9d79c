/*
 * Holds typed references to the sign-up link screen: a ConstraintLayout root, two text views and
 * the included toolbar wrapped in its own binding. Either inflate overload inflates the layout and
 * funnels into bind. bind finds the three children by id in a fixed order and throws a
 * NullPointerException naming the first absent one instead of returning a partly filled binding.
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

import my.bfm.app.R;

public final class FragmentSignUpLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailSentInfoTextView;

  @NonNull
  public final TextView resendMagicLinkTextView;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentSignUpLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailSentInfoTextView, @NonNull TextView resendMagicLinkTextView,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emailSentInfoTextView = emailSentInfoTextView;
    this.resendMagicLinkTextView = resendMagicLinkTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root, which bind needs;
    // attaching is done separately and only when requested.
    View root = inflater.inflate(R.layout.fragment_sign_up_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookup order decides the error: if both text views are missing, the message names
    // emailSentInfoTextView because it is checked first.
    missingId: {
      id = R.id.emailSentInfoTextView;
      TextView emailSentInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailSentInfoTextView == null) {
        break missingId;
      }

      id = R.id.resendMagicLinkTextView;
      TextView resendMagicLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendMagicLinkTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar child is found as a plain View and gets its own binding, so its inner views
      // are reached through toolbarLayout.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new FragmentSignUpLinkBinding((ConstraintLayout) rootView, emailSentInfoTextView,
          resendMagicLinkTextView, binding_toolbarLayout);
    }
    // Only reached through a break, so id holds the id that failed; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
