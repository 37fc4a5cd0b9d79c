// Stand-in for com.google.firebase.auth.AuthCredential, GoogleAuthProvider, FacebookAuthProvider
// and OAuthProvider (firebase-auth, which no registry serves): credentials carry the provider's
// token to FirebaseAuth.signInWithCredential; OAuthProvider names the provider of a sign-in flow.
package com.google.firebase.auth

open class AuthCredential internal constructor(internal val provider: String, internal val token: String)

object GoogleAuthProvider {
    /**
     * The access token is ignored here, while the SDK's credential carries it beside the ID token.
     */
    @JvmStatic
    fun getCredential(idToken: String, accessToken: String?): AuthCredential =
        AuthCredential("google.com", idToken)
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

class OAuthProvider private constructor(internal val providerId: String) {

    class Builder internal constructor(private val providerId: String) {
        /** Asked of the provider; the device account of this stand-in has no email or name to give. */
        var scopes: List<String> = emptyList()

        fun build(): OAuthProvider = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}
