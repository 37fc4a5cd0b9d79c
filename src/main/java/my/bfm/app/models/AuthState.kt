/*
 * Closed hierarchy of authentication states in loading, success and error branches, so a when over
 * AuthState can be exhaustive without an else. Loading and success states are singleton objects
 * and carry no data.
 */
package my.bfm.app.models

sealed class AuthState {
    sealed class AuthLoading : AuthState() {
        object LoadingSocialLogin : AuthLoading()
        object LoadingEmailSend : AuthLoading()
        object LoadingDeepLink : AuthLoading()
    }

    sealed class Success : AuthState() {
        object LoginSuccess : Success()
        object EmailSendSuccess : Success()
        object EmailResendSuccess : Success()
    }

    /**
     * Every failure subclass passes its cause up, so handlers can read underlyingError without
     * knowing the exact subclass.
     */
    sealed class AuthError(val underlyingError: Throwable) : AuthState() {
        class SocialLoginFailure(error: Throwable) : AuthError(error)
        class EmailSendFailure(error: Throwable) : AuthError(error)
        class EmailResendFailure(error: Throwable) : AuthError(error)
        class EmailLinkExpiredFailure(error: Throwable) : AuthError(error)
        class AccountCollisionError(error: Throwable) : AuthError(error)
    }
}
