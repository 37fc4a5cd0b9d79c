/*
 * Tells the user a sign-in link was emailed, shows the address in bold, and lets them ask for the
 * link to be sent again. The AuthViewModel is scoped to the activity, so this screen reads the
 * email and state that the ViewModel holds. A tap opens a dialog at once and then asks the
 * ViewModel to resend. The result comes back through the state flow as a snackbar on success or a
 * dialog on failure.
 */
package my.bfm.app.ui.signuplink

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentSignUpLinkBinding
import my.bfm.app.models.AuthState
import my.bfm.app.models.SnackbarData
import my.bfm.app.ui.auth.AuthViewModel
import my.bfm.app.ui.shared.BaseFragment
import my.bfm.app.utils.applySpanOnlyFor

class SignUpLinkFragment : BaseFragment<FragmentSignUpLinkBinding>() {
    private val authViewModel: AuthViewModel by activityViewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpLinkBinding
        get() = FragmentSignUpLinkBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setupWithNavController(findNavController())
        }

        // The dialog opens before the resend call is made. The real outcome is reported separately
        // by observeState.
        binding.resendMagicLinkTextView.setOnClickListener {
            dialog {
                title(R.string.title_magic_link_resent)
                message(R.string.msg_magic_link_resent)
                positiveButton()
                show()
            }
            authViewModel.resendSignInLinkToEmail()
        }

        // A null email still goes into the format string. The let below then skips the bold
        // styling.
        val emailSentMessage = SpannableString(getString(R.string.magic_link_sent, authViewModel.tempSignInLinkEmail))
        authViewModel.tempSignInLinkEmail?.let {
            // Applies bold only to the email text inside the formatted message.
            emailSentMessage.applySpanOnlyFor(it, null, StyleSpan(Typeface.BOLD))
        }
        binding.emailSentInfoTextView.text = emailSentMessage

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // started again on the next start, so the UI is not updated while the fragment is
            // stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
            }
        }
    }

    private suspend fun observeState() {
        // Only the two resend outcomes cause a visible reaction. Every other auth state falls into
        // the empty else branch.
        authViewModel.state.collect { state ->
            when (state) {
                is AuthState.Success.EmailResendSuccess -> {
                    showSnackbar(SnackbarData(getString(R.string.resend_link_success), R.drawable.ic_check_outline_outline))
                }

                is AuthState.AuthError.EmailResendFailure -> {
                    dialog {
                        title(R.string.title_failed_to_resend_link)
                        message(R.string.msg_failed_to_resend_link)
                        positiveButton()
                        show()
                    }
                }
                else -> {}
            }
        }
    }
}
