/*
 * Exposes the views of an authentication layout rooted at a NestedScrollView, including an email
 * field, several login buttons, a progress bar and an animation view, as nineteen public final
 * fields plus the private root. inflate builds the tree and defers to bind. bind fetches each
 * child by id in alphabetical order of the id names and casts each to its declared widget class.
 * The root is cast and the binding constructed only when all nineteen lookups succeed; the first
 * absent id becomes the message of a NullPointerException. The holder does no event wiring or
 * validation.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.bfm.app.R;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton appleLoginButton;

  @NonNull
  public final LinearLayout authContentContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ProgressBar continueProgressBar;

  /**
   * The edit text and its input layout are resolved as separate lookups, so bind fails if either
   * id is absent, however they are nested.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final LinearLayout emailFieldWrapper;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final MaterialButton facebookLoginButton;

  @NonNull
  public final MaterialButton googleLoginButton;

  @NonNull
  public final MaterialButton guestLoginButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LottieAnimationView loadingLottieAnimation;

  /**
   * The field name differs from its id, login_button, which is the name bind looks it up under and
   * the name an error message would report.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout socialLoginButtonsWrapper;

  @NonNull
  public final TextView termsOfServiceTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Argument order matches the lookup order in bind; swapping two arguments of the same type, such
   * as the MaterialButtons, would compile but wire the wrong views.
   */
  private FragmentAuthBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton appleLoginButton, @NonNull LinearLayout authContentContainer,
      @NonNull ImageButton closeButton, @NonNull MaterialButton continueButton,
      @NonNull ProgressBar continueProgressBar, @NonNull TextInputEditText emailEditText,
      @NonNull LinearLayout emailFieldWrapper, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextView emailTextView, @NonNull MaterialButton facebookLoginButton,
      @NonNull MaterialButton googleLoginButton, @NonNull MaterialButton guestLoginButton,
      @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView loadingLottieAnimation,
      @NonNull LoginButton loginButton, @NonNull ImageView logoImageView,
      @NonNull LinearLayout socialLoginButtonsWrapper, @NonNull TextView termsOfServiceTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appleLoginButton = appleLoginButton;
    this.authContentContainer = authContentContainer;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.continueProgressBar = continueProgressBar;
    this.emailEditText = emailEditText;
    this.emailFieldWrapper = emailFieldWrapper;
    this.emailTextInputLayout = emailTextInputLayout;
    this.emailTextView = emailTextView;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.guestLoginButton = guestLoginButton;
    this.linearLayout = linearLayout;
    this.loadingLottieAnimation = loadingLottieAnimation;
    this.loginButton = loginButton;
    this.logoImageView = logoImageView;
    this.socialLoginButtonsWrapper = socialLoginButtonsWrapper;
    this.termsOfServiceTextView = termsOfServiceTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the scroll view bind received, which is the view to attach or to return as a screen's
   * content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params from the XML are dropped; the three-argument
    // overload keeps them when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through with id set to the failed lookup; a layout
    // lacking only termsOfServiceTextView passes seventeen checks, breaks on the eighteenth, and
    // never checks titleTextView.
    missingId: {
      id = R.id.appleLoginButton;
      MaterialButton appleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (appleLoginButton == null) {
        break missingId;
      }

      id = R.id.authContentContainer;
      LinearLayout authContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (authContentContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueProgressBar;
      ProgressBar continueProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (continueProgressBar == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // A plain EditText under this id would pass the lookup but fail the narrowing cast to
      // TextInputEditText with ClassCastException.
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailFieldWrapper;
      LinearLayout emailFieldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldWrapper == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.facebookLoginButton;
      MaterialButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.googleLoginButton;
      MaterialButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.guestLoginButton;
      MaterialButton guestLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingLottieAnimation;
      // The assignment casts to the animation widget class, so the layout must declare that class
      // or a subclass under this id.
      LottieAnimationView loadingLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottieAnimation == null) {
        break missingId;
      }

      id = R.id.login_button;
      // The cast needs the layout to declare this exact login widget class or a subclass, not just
      // any button.
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.socialLoginButtonsWrapper;
      LinearLayout socialLoginButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.termsOfServiceTextView;
      TextView termsOfServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all nineteen children are found; the NestedScrollView cast is the final
      // check and throws ClassCastException for a different root type.
      return new FragmentAuthBinding((NestedScrollView) rootView, appleLoginButton,
          authContentContainer, closeButton, continueButton, continueProgressBar, emailEditText,
          emailFieldWrapper, emailTextInputLayout, emailTextView, facebookLoginButton,
          googleLoginButton, guestLoginButton, linearLayout, loadingLottieAnimation, loginButton,
          logoImageView, socialLoginButtonsWrapper, termsOfServiceTextView, titleTextView);
    }
    // id was assigned just before the lookup that failed, so getResourceName renders that view's
    // id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
