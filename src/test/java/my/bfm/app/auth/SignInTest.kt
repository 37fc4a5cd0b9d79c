package my.bfm.app.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.auth.AuthSteps.dialogText
import my.bfm.app.auth.AuthSteps.text
import my.bfm.app.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** J2-J5: each way of signing in, from the Auth screen to the post-sign-in check; J36: a stale token. */
@RunWith(AppTestRunner::class)
class SignInTest {

    private val interests = "What are you interested in?"

    /** The answer of Google's account picker: an account whose ID token names [email]. */
    private fun googleResult(email: String): Intent {
        val claims = """{"sub":"g-${email.hashCode()}","email":"$email"}""".toByteArray()
        val idToken = "e30." + Base64.encodeToString(claims, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        val account = GoogleSignInAccount.zaa(null, idToken, email, null, null, null, null, Long.MAX_VALUE / 2000, "obfuscated", emptySet<com.google.android.gms.common.api.Scope>())
        return Intent().putExtra("googleSignInAccount", account)
    }

    private fun launchLink(link: String): Activity =
        AppHarness.launch(AuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()

    @Test
    fun emailLinkIsSentResentAndOpensTheOnboarding() {
        AppHarness.boot()
        val auth = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(500)
        val emailField = auth.findViewById<EditText>(R.id.emailEditText)
        val continueButton = auth.findViewById<View>(R.id.continueButton)
        emailField.setText("listener@mail")
        assertFalse(continueButton.isEnabled)
        val email = "listener${System.nanoTime()}@mail.example"
        emailField.setText(" $email ")
        continueButton.performClick()
        assertTrue(AppHarness.settle { "We sent a sign-in link to $email. Open it on this device to sign in." in text(auth) })
        val firstLink = FirebaseAuth.getInstance().lastSentLink(email)!!

        auth.findViewById<View>(R.id.resendMagicLinkTextView).performClick()
        assertTrue(AppHarness.settle { "A new sign-in link is on its way" in text(auth) })
        val link = FirebaseAuth.getInstance().lastSentLink(email)!!
        assertNotEquals(firstLink, link)

        // the first link was replaced by the resent one
        launchLink(firstLink)
        assertTrue(AppHarness.settle { "Link expired" in dialogText() })

        val opened = launchLink(link)
        assertTrue(AppHarness.settle { interests in text(opened) })
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)

        // Google's account for the same address: the collision dialog
        val prompt = AppHarness.launch(AuthActivity::class.java, Intent().putExtra("EXTRA_SHOWING_AUTH_PROMPT", true)).get()
        AppHarness.settle(500)
        prompt.findViewById<View>(R.id.googleLoginButton).performClick()
        val request = shadowOf(prompt).nextStartedActivityForResult
        shadowOf(prompt).receiveResult(request.intent, Activity.RESULT_OK, googleResult(email))
        assertTrue(AppHarness.settle { "Account already exists" in dialogText() })
    }

    @Test
    fun googleSignsInFromThePickersAnswer() {
        AppHarness.boot()
        val auth = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(500)
        auth.findViewById<View>(R.id.googleLoginButton).performClick()
        var request = shadowOf(auth).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", request.intent.component!!.className)
        // an answer without an account
        shadowOf(auth).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertTrue(AppHarness.settle { "Sign in failed" in dialogText() })

        auth.findViewById<View>(R.id.googleLoginButton).performClick()
        request = shadowOf(auth).nextStartedActivityForResult
        val email = "g${System.nanoTime()}@mail.example"
        shadowOf(auth).receiveResult(request.intent, Activity.RESULT_OK, googleResult(email))
        assertTrue(AppHarness.settle { interests in text(auth) })
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun facebookSignsInFromTheLoginActivitysAnswer() {
        AppHarness.boot()
        val auth = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(500)
        auth.findViewById<View>(R.id.facebookLoginButton).performClick()
        val started = shadowOf(auth).nextStartedActivityForResult
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")!!
        // Facebook's answer; its token is past its expiry so the SDK asks Facebook for no profile
        val token = AccessToken("fb-${System.nanoTime()}", request.applicationId, "fb-user", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(1), Date(1), Date(1))
        val answer = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        shadowOf(auth).receiveResult(started.intent, Activity.RESULT_OK, answer)
        assertTrue(AppHarness.settle { interests in text(auth) })
    }

    @Test
    fun appleSignsInAndAStaleTokenIsRefreshed() {
        val auth = AuthSteps.newUserAtOnboarding()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        my.bfm.stubserver.StubServer.current.expireTokens(uid)
        auth.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(AppHarness.settle { "Pick the shows you like" in text(auth) })

        // without a user the same call fails and the screen stays
        FirebaseAuth.getInstance().signOut()
        AppHarness.settle(300)
        auth.findViewById<View>(R.id.nextButton).performClick()
        AppHarness.settle(2_000)
        println("J36 after sign-out: " + text(auth) + " / " + dialogText())
        assertEquals(null, shadowOf(auth).peekNextStartedActivity())
    }
}
