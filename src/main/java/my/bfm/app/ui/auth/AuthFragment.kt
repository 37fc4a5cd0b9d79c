/*
 * Builds the sign-in screen: it wires the login, guest and close buttons, feeds typed email into
 * the shared view model, and turns two phrases of the terms text into clickable links. The view
 * model is scoped to the activity, so its email input and state outlive this view and are shared
 * with the activity. After each text change, email validity is read back from the view model to
 * enable the continue controls. A coroutine tied to the view lifecycle collects the view model's
 * state and swaps the loading indicators.
 */
package my.bfm.app.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentAuthBinding
import my.bfm.app.models.AuthState
import my.bfm.app.utils.NonUnderLinedClickableSpan
import my.bfm.app.utils.hideKeyboard
import my.bfm.app.utils.launchUrl

@AndroidEntryPoint
class AuthFragment : Hilt_AuthFragment<FragmentAuthBinding>() {

    @Inject override lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Scoped to the activity rather than the fragment, so state survives view recreation.
     */
    override val viewModel: AuthViewModel by activityViewModels()

    /**
     * Read from binding on each access because binding exists only while the view is inflated.
     */
    override val loginButton: LoginButton
        get() = binding.loginButton

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthBinding
        get() = FragmentAuthBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing extra counts as false, giving the normal title and a hidden close button.
        val showingAuthPrompt =
            requireActivity().intent.getBooleanExtra("EXTRA_SHOWING_AUTH_PROMPT", false)

        binding.linearLayout.setOnClickListener {
            binding.emailEditText.clearFocus()
            binding.root.hideKeyboard()
        }

        binding.googleLoginButton.setOnClickListener { loginWithGoogle() }
        binding.facebookLoginButton.setOnClickListener { loginWithFacebook() }
        binding.appleLoginButton.setOnClickListener { loginWithApple() }
        binding.continueButton.setOnClickListener { loginWithEmail() }

        // Guest login and close both call proceedAsGuest, so dismissing the prompt counts as
        // continuing as a guest.
        binding.guestLoginButton.setOnClickListener { viewModel.proceedAsGuest() }
        binding.closeButton.setOnClickListener { viewModel.proceedAsGuest() }

        binding.closeButton.visibility = if (showingAuthPrompt) View.VISIBLE else View.GONE

        binding.titleTextView.setText(
            if (showingAuthPrompt) {
                R.string.login_page_auth_prompt_title
            } else {
                R.string.login_page_title
            },
        )

        // Sets the initial enabled state, because the watcher below only fires once the text
        // changes.
        updateEmailSectionUI()
        binding.emailEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // The view model is updated first so that updateEmailSectionUI reads the new
                    // input.
                    viewModel.setEmailUserInput(p0.toString())
                    updateEmailSectionUI()
                }
            },
        )

        val privacyPolicy = getString(R.string.privacy_policy)
        val termsAndConditions = getString(R.string.terms_of_service)
        val text = getString(R.string.privacy_policy_and_terms_and_conditions)
        val spannable = SpannableString(text)

        // The full string must contain the phrase, since indexOf returns -1 otherwise and setSpan
        // rejects that range. For example, a phrase of length 14 starting at index 9 spans 9 to
        // 23.
        val startIdxPrivacyPolicy = text.indexOf(privacyPolicy)
        val endIdxPrivacyPolicy = startIdxPrivacyPolicy + privacyPolicy.length

        // Exclusive bounds keep text inserted at either edge out of the link.
        spannable.setSpan(
            object : NonUnderLinedClickableSpan() {
                override fun onClick(view: View) {
                    requireContext().launchUrl("https://www.radio-site.example/privacy-policy")
                }
            },
            startIdxPrivacyPolicy,
            endIdxPrivacyPolicy,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,

        )

        val startIdxTermsAndConditions = text.indexOf(termsAndConditions)
        val endIdxTermsAndConditions = startIdxTermsAndConditions + termsAndConditions.length

        spannable.setSpan(
            object : NonUnderLinedClickableSpan() {
                override fun onClick(view: View) {
                    requireContext().launchUrl("https://www.radio-site.example/terms-and-conditions")
                }
            },
            startIdxTermsAndConditions,
            endIdxTermsAndConditions,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.termsOfServiceTextView.apply {
            // Without LinkMovementMethod, taps never reach the spans' onClick.
            movementMethod = LinkMovementMethod()
            setText(spannable)
        }

        viewModel.trackPage()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so binding is only touched while the view is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeLoadingState() }
            }
        }
    }

    suspend fun observeLoadingState() {
        viewModel.state.collect { state: AuthState ->
            val loadingEmailSend = state is AuthState.AuthLoading.LoadingEmailSend
            val loadingSocialLogin = state is AuthState.AuthLoading.LoadingSocialLogin

            // While an email is sending, the button text is blanked so the progress bar shows in
            // its place. Every other state restores the text.
            binding.continueButton.isClickable = !loadingEmailSend
            binding.continueProgressBar.isVisible = loadingEmailSend
            binding.continueButton.text =
                if (loadingEmailSend) "" else getString(R.string.button_continue)

            // Social login hides the whole form behind the animation, not just one button.
            binding.authContentContainer.isVisible = !loadingSocialLogin
            binding.loadingLottieAnimation.isVisible = loadingSocialLogin
        }
    }

    private fun updateEmailSectionUI() {
        // isEnabled follows email validity, while isClickable follows the loading state, so the
        // two are set independently.
        binding.continueButton.isEnabled = viewModel.isValidEmailAddress()
        binding.emailTextView.isEnabled = viewModel.isValidEmailAddress()
    }
}
