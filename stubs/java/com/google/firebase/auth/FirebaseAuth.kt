// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, which no registry serves): a
// sign-in service that runs on this machine, in memory, for the life of the process.
package com.google.firebase.auth

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** The provider flow of this stand-in ends within startActivityForSignInWithProvider. */
    val pendingAuthResult: Task<AuthResult>? get() = null

    private val users = mutableMapOf<String, FirebaseUser>()
    private val sentLinks = mutableMapOf<String, String>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        mainHandler.post { listener.onAuthStateChanged(this) }
    }

    /** Records a one-time link for the address; no mail leaves this machine (see lastSentLink). */
    fun sendSignInLinkToEmail(email: String, actionCodeSettings: ActionCodeSettings): Task<Void?> {
        val link = Uri.Builder().scheme("https").authority(AUTH_DOMAIN).path("/__/auth/action")
            .appendQueryParameter("mode", "signIn")
            .appendQueryParameter("oobCode", UUID.randomUUID().toString())
            .also { actionCodeSettings.appendTo(it) }
            .build().toString()
        synchronized(this) { sentLinks[email.lowercase()] = link }
        // The task is already complete when returned here; the SDK's task completes later, once
        // its backend has answered.
        return Tasks.forResult(null)
    }

    /** The last link sent to the address and not yet used; the test hook for the mail never sent. */
    @VisibleForTesting
    fun lastSentLink(email: String): String? = synchronized(this) { sentLinks[email.lowercase()] }

    fun isSignInWithEmailLink(link: String): Boolean {
        val uri = Uri.parse(link)
        return uri.isHierarchical && uri.authority == AUTH_DOMAIN &&
            uri.getQueryParameter("mode") == "signIn" && uri.getQueryParameter("oobCode") != null
    }

    fun signInWithEmailLink(email: String, link: String): Task<AuthResult> = synchronized(this) {
        val key = email.lowercase()
        if (sentLinks[key] != link) {
            return Tasks.forException(FirebaseAuthActionCodeException(
                "The link is not valid for $email: not sent to it, already used or replaced by a newer one."))
        }
        signIn(EMAIL_PROVIDER, key, email).also { if (it.isSuccessful) sentLinks.remove(key) }
    }

    /** A credential's token names its account: a JWT (an ID token) by its sub and email claims, else the token itself. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val claims = try {
            JSONObject(String(Base64.decode(credential.token.split('.')[1], Base64.URL_SAFE)))
        } catch (e: Exception) {
            null
        }
        val subject = claims?.optString("sub").orEmpty().ifEmpty { credential.token }
        return signIn(credential.provider, subject, claims?.optString("email")?.ifEmpty { null })
    }

    /** Signs in the account of this device with the provider; no browser page is opened. */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        return signIn(provider.providerId, deviceId.orEmpty(), null)
    }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    /** Fails for an address that an account of another provider already uses. */
    private fun signIn(provider: String, subject: String, email: String?): Task<AuthResult> = synchronized(this) {
        if (email != null && users.values.any { it.provider != provider && it.email.equals(email, ignoreCase = true) }) {
            return Tasks.forException(FirebaseAuthUserCollisionException(
                "The email address $email is already used by an account of another provider."))
        }
        currentUser = users.getOrPut("$provider:$subject") {
            FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28), email, provider)
        }
        notifyListeners()
        Tasks.forResult(AuthResult())
    }

    private fun notifyListeners() {
        listeners.forEach { listener -> mainHandler.post { listener.onAuthStateChanged(this) } }
    }

    companion object {
        /** The project's auth domain: the host of the sign-in links it sends. */
        const val AUTH_DOMAIN = "signin.example"
        private const val EMAIL_PROVIDER = "emailLink"
        private val default by lazy { FirebaseAuth() }

        /**
         * Works here without any FirebaseApp; the SDK's getInstance throws IllegalStateException
         * when the default FirebaseApp was never initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseAuth = default
    }
}

/** The app reads nothing from a sign-in result but its success. */
class AuthResult internal constructor()
