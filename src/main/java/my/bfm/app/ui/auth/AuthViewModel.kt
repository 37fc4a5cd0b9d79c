/*
 * Runs the sign-in screen. It keeps the typed email and an auth-prompt flag, passes each sign-in
 * action to UserStore inside viewModelScope, and reports progress and outcomes as AuthState events
 * on a SharedFlow. Separately, a collector started in init watches login status and runs the
 * onboarding post-sign-in check every time the user is logged in, publishing null, Loading or
 * Loaded on a StateFlow. The login methods emit a loading state first, then either a success state
 * or a failure chosen by exception type. The prompt flag is read only when the check runs, so it
 * must be set before login completes to take effect.
 */
package my.bfm.app.ui.auth

import android.app.Activity
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginResult
import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.bfm.app.models.AuthState
import my.bfm.app.models.AuthState.AuthError
import my.bfm.app.models.AuthState.AuthError.EmailResendFailure
import my.bfm.app.models.AuthState.AuthError.EmailSendFailure
import my.bfm.app.models.AuthState.AuthLoading.LoadingDeepLink
import my.bfm.app.models.AuthState.AuthLoading.LoadingEmailSend
import my.bfm.app.models.AuthState.AuthLoading.LoadingSocialLogin
import my.bfm.app.models.PostSignInCheck
import my.bfm.app.models.Result
import my.bfm.app.models.State
import my.bfm.app.services.AnalyticsStore
import my.bfm.app.services.AnalyticsStore.Params
import my.bfm.app.services.NotificationService
import my.bfm.app.services.OnboardingStore
import my.bfm.app.services.UserStore

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val userStore: UserStore,
    private val onboardingStore: OnboardingStore,
    private val analyticsStore: AnalyticsStore,
    private val notificationService: NotificationService,
) : ViewModel() {

    /**
     * Trimmed email from setEmailUserInput. It stays null until that call, and while null,
     * sendSignInLinkToEmail emits nothing at all.
     */
    private var emailUserInput: String? = null

    /**
     * When true, the post-sign-in check is passed PostSignInCheck.Home.value instead of null.
     */
    private var isAuthPrompt = false

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is lost,
     * and emit suspends until current collectors take it.
     */
    private val _state = MutableSharedFlow<AuthState>()
    val state: SharedFlow<AuthState> = _state.asSharedFlow()

    /**
     * Null means logged out or not yet known. Loading and Loaded only appear after a logged-in
     * emission.
     */
    private val _postSignInCheckFlow = MutableStateFlow<State<PostSignInCheck>?>(null)
    val postSignInCheckFlow: StateFlow<State<PostSignInCheck>?> = _postSignInCheckFlow.asStateFlow()

    /**
     * Read through to UserStore on each access rather than cached here.
     */
    val tempSignInLinkEmail get() = userStore.tempSignInLinkEmail

    fun isGuestUser() = userStore.isGuestUser

    init {
        viewModelScope.launch {
            // Emissions are handled one at a time, so a slow post-sign-in check delays handling of
            // the next login-status change.
            userStore.isUserLoggedInFlow().collect { isUserLoggedIn ->
                if (!isUserLoggedIn) {
                    _postSignInCheckFlow.emit(null)
                } else {
                    _postSignInCheckFlow.emit(State.Loading)
                    when (
                        val postSignInCheckResult =
                            onboardingStore.performPostSignInCheck(if (isAuthPrompt) PostSignInCheck.Home.value else null)) {
                        is Result.Failure -> {
                            // A failed check still lands the user on Home, but as a guest.
                            userStore.proceedAsGuest() // fall back to guest when the check fails
                            _postSignInCheckFlow.emit(State.Loaded(PostSignInCheck.Home))
                        }
                        is Result.Success -> {
                            userStore.fetchUserProfile() // fetch the signed-in user's profile
                            _postSignInCheckFlow.emit(State.Loaded(postSignInCheckResult.value))
                        }
                    }
                }
            }
        }
    }

    fun isValidEmailAddress(): Boolean {
        emailUserInput?.let { email ->
            return if (email.isNotBlank()) {
                val matcher = Patterns.EMAIL_ADDRESS.matcher(email)
                matcher.matches()
            } else {
                false
            }
        }
        return false
    }

    fun setIsAuthPrompt(isAuthPrompt: Boolean) {
        this.isAuthPrompt = isAuthPrompt
    }

    fun setEmailUserInput(email: String) {
        emailUserInput = email.trim()
    }

    fun proceedAsGuest() {
        viewModelScope.launch {
            userStore.proceedAsGuest()
            _state.emit(AuthState.Success.LoginSuccess)
            analyticsStore.logAccountContinueAsGuestEvent()
        }
    }

    /**
     * Because failures go through handleFirebaseExceptions, an action-code error from an expired
     * or used link becomes EmailLinkExpiredFailure here.
     */
    fun completeLoginWithEmail(emailLink: String): Job = viewModelScope.launch {
        _state.emit(LoadingDeepLink)
        userStore.completeLoginWithEmail(emailLink).also { result ->
            if (result is Result.Failure) {
                handleFirebaseExceptions(result)
            } else if (result is Result.Success) {
                _state.emit(AuthState.Success.LoginSuccess)
            }
        }
    }

    /**
     * The launched Job finishes immediately, with no state emitted, if no email was entered.
     */
    fun sendSignInLinkToEmail(): Job = viewModelScope.launch {
        emailUserInput?.let { email ->
            _state.emit(LoadingEmailSend)
            userStore.sendSignInLinkToEmail(email).also { result ->
                if (result is Result.Failure) {
                    _state.emit(EmailSendFailure(result.error))
                } else if (result is Result.Success) {
                    _state.emit(AuthState.Success.EmailSendSuccess)
                }
            }
        }
    }

    /**
     * Unlike the first send, no loading state is emitted before the result arrives.
     */
    fun resendSignInLinkToEmail(): Job = viewModelScope.launch {
        userStore.resendSignInLinkToEmail().also { result ->
            if (result is Result.Failure) {
                _state.emit(EmailResendFailure(result.error))
            } else if (result is Result.Success) {
                _state.emit(AuthState.Success.EmailResendSuccess)
            }
        }
    }

    /**
     * The Facebook, Google and Apple logins share one pattern: LoadingSocialLogin, then
     * LoginSuccess or a mapped error.
     */
    fun loginWithFacebook(loginResult: LoginResult): Job = viewModelScope.launch {
        _state.emit(LoadingSocialLogin)
        userStore.loginWithFacebook(loginResult).also { result ->
            if (result is Result.Failure) {
                handleFirebaseExceptions(result)
            } else if (result is Result.Success) {
                _state.emit(AuthState.Success.LoginSuccess)
            }
        }
    }

    fun loginWithGoogle(token: String): Job = viewModelScope.launch {
        _state.emit(LoadingSocialLogin)
        userStore.loginWithGoogle(token).also { result ->
            if (result is Result.Failure) {
                handleFirebaseExceptions(result)
            } else if (result is Result.Success) {
                _state.emit(AuthState.Success.LoginSuccess)
            }
        }
    }

    fun loginWithApple(activity: Activity): Job = viewModelScope.launch {
        _state.emit(LoadingSocialLogin)
        userStore.loginWithApple(activity).also { result ->
            if (result is Result.Failure) {
                handleFirebaseExceptions(result)
            } else if (result is Result.Success) {
                _state.emit(AuthState.Success.LoginSuccess)
            }
        }
    }

    /**
     * Collision is tested before action-code errors. Any other error, including one from the
     * email-link path, is reported as SocialLoginFailure.
     */
    private suspend fun handleFirebaseExceptions(result: Result.Failure) {
        result.error.let { exception ->
            when (exception) {
                is FirebaseAuthUserCollisionException -> {
                    _state.emit(AuthError.AccountCollisionError(exception))
                }
                is FirebaseAuthActionCodeException -> {
                    _state.emit(AuthError.EmailLinkExpiredFailure(exception))
                }
                else -> {
                    _state.emit(AuthError.SocialLoginFailure(exception))
                }
            }
        }
    }

    /**
     * No AuthState is emitted here. The init collector sees the status change and resets the check
     * flow to null.
     */
    fun logOut() = userStore.logOut()

    /**
     * Logs a screen view for the Login page.
     */
    fun trackPage() = analyticsStore.logScreenViewEvent(Params.Page.Login)

    fun resetNotificationBadges() = notificationService.resetNotificationBadges()
}
