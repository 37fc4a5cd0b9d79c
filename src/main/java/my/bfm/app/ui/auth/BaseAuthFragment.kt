/*
 * Shared base for auth screens that connects Google, Facebook, Apple and email-link sign-in to an
 * AuthViewModel. Subclasses supply the Facebook LoginButton, the view model and the Google client,
 * then call the protected loginWith methods from their UI. Google results return through an
 * activity result launcher registered in onCreate, and Facebook results through onActivityResult
 * and the callback manager; both hand their tokens to the view model. The view model's state is
 * collected while the view is started, which navigates to the link screen after an email is sent
 * and turns each error into a dialog.
 */
package my.bfm.app.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.models.AuthState
import my.bfm.app.ui.shared.BaseFragment
import timber.log.Timber

abstract class BaseAuthFragment<T : ViewBinding> : BaseFragment<T>() {

    abstract val loginButton: LoginButton
    abstract val viewModel: AuthViewModel
    abstract val googleSignInClient: GoogleSignInClient

    /**
     * Registered in onCreate and unregistered in onDestroy, so it is only usable between those two
     * calls.
     */
    private lateinit var googleResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Created lazily on first use in setupFacebookLogin, then shared by the button callback and
     * onActivityResult.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering for activity results has to happen while the fragment is being created, so
        // this runs in onCreate rather than later in a click handler.
        setupGoogleLogin()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFacebookLogin()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the email-sent success and the error states are acted on here; this
                // collector ignores any other state.
                viewModel.state.collect { authState ->
                    when (authState) {
                        is AuthState.Success.EmailSendSuccess -> {
                            // Uses the same action id as AuthFragmentDirections, so navigate fails
                            // if the current destination has no such action.
                            findNavController().navigate(R.id.action_authFragment_to_signUpLinkFragment)
                        }
                        is AuthState.AuthError -> handleErrorState(authState)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        googleResultLauncher.unregister()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the Facebook login activity's result to callbackManager, which then calls the
        // FacebookCallback registered in setupFacebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    protected fun loginWithGoogle() {
        googleResultLauncher.launch(googleSignInClient.signInIntent)
    }

    protected fun loginWithEmail() {
        viewModel.sendSignInLinkToEmail()
    }

    protected fun loginWithFacebook() {
        // Starts the Facebook flow through the button, so setupFacebookLogin must already have run
        // in onViewCreated.
        loginButton.performClick()
    }

    protected fun loginWithApple() {
        viewModel.loginWithApple(requireActivity())
    }

    private fun setupGoogleLogin() {
        googleResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    // A cancelled or failed picker returns here without showing any error.
                    return@registerForActivityResult
                }
                try {
                    // Google Sign In was successful
                    val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).result

                    // An account without an id token is handled like any other failure through
                    // this throw.
                    val idToken = account?.idToken ?: throw NullPointerException("idToken is null!")
                    viewModel.loginWithGoogle(idToken)
                } catch (e: Exception) {
                    handleErrorState(AuthState.AuthError.SocialLoginFailure(e))
                    e.printStackTrace()
                }
            }

    }

    private fun setupFacebookLogin() {
        // Drops any existing Facebook login, so each new view starts from a logged-out state.
        LoginManager.getInstance().logOut()
        // Makes the button start login from this fragment, so the results arrive in this
        // fragment's onActivityResult.
        loginButton.setFragment(this)
        loginButton.setPermissions("email", "public_profile")
        loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                Timber.d("facebook:onSuccess:$result")
                viewModel.loginWithFacebook(result)
            }

            override fun onCancel() {
                // Cancelling shows nothing to the user.
                Timber.d("facebook:onCancel")
            }

            override fun onError(error: FacebookException) {
                Timber.e("facebook:onError", error)
                handleErrorState(AuthState.AuthError.SocialLoginFailure(error))
            }
        })
    }

    /**
     * Logs the underlying error, then shows one dialog per error kind; SocialLoginFailure and any
     * unlisted kind share the same failed-to-log-in text.
     */
    internal fun handleErrorState(errorState: AuthState.AuthError) {
        Timber.e(errorState.underlyingError)
        when (errorState) {
            is AuthState.AuthError.EmailSendFailure -> {
                dialog {
                    title(R.string.title_failed_to_send_link)
                    message(R.string.msg_failed_to_resend_link)
                    positiveButton()
                    show()
                }
            }
            is AuthState.AuthError.SocialLoginFailure -> {
                dialog {
                    title(R.string.title_failed_to_log_in)
                    message(R.string.msg_failed_to_log_in)
                    positiveButton()
                    show()
                }
            }
            is AuthState.AuthError.AccountCollisionError -> {
                dialog {
                    title(R.string.title_collision_error)
                    message(R.string.msg_collision_error)
                    positiveButton()
                    show()
                }
            }
            is AuthState.AuthError.EmailLinkExpiredFailure -> {
                dialog {
                    title(R.string.title_email_link_expired)
                    message(R.string.msg_email_link_expired)
                    positiveButton()
                    show()
                }
            }
            else -> {
                dialog {
                    title(R.string.title_failed_to_log_in)
                    message(R.string.msg_failed_to_log_in)
                    positiveButton()
                    show()
                }
            }
        }
    }
}
