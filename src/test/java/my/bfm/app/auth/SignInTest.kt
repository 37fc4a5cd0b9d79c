/*
 * Exercises each sign-in route of AuthActivity end to end: email link, Google, Facebook and Apple,
 * plus the guest's playlist prompt and the offline fallback. The third-party screens never run.
 * Each test takes the intent that AuthActivity starts for a result and feeds back a hand-built
 * answer through receiveResult. Success is judged by the onboarding's interests heading and by
 * FirebaseAuth's current user.
 */
package my.bfm.app.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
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
import my.bfm.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** Each way of signing in, from the Auth screen through the post-sign-in check; the guest's prompt; a stale token. */
@RunWith(AppTestRunner::class)
class SignInTest {

    /**
     * The heading of the first onboarding step; seeing it means both the sign-in and the check
     * that follows it passed.
     */
    private val interests = "What are you interested in?"

    /** The answer of Google's account picker: an account whose ID token names [email]. */
    private fun googleResult(email: String): Intent {
        // The sub claim comes from the address's hash, so the same email always gives the same
        // Google subject.
        val claims = """{"sub":"g-${email.hashCode()}","email":"$email"}""".toByteArray()
        // A three-part token: only the middle part, the claims, varies. It is encoded URL-safe
        // with no padding or line breaks, and the outer parts are fixed literals.
        val idToken = "e30." + Base64.encodeToString(claims, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        val account = GoogleSignInAccount.zaa(null, idToken, email, null, null, null, null, Long.MAX_VALUE / 2000, "obfuscated", emptySet<com.google.android.gms.common.api.Scope>())
        // This is the extra that the Google sign-in client reads the account from when the
        // picker's result comes back.
        return Intent().putExtra("googleSignInAccount", account)
    }

    /**
     * A VIEW intent on AuthActivity, as when the user opens the emailed link on the device.
     */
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
        // An address without a dotted domain keeps Continue disabled.
        assertFalse(continueButton.isEnabled)
        // nanoTime makes the address unique for each run, so it cannot collide with accounts made
        // earlier on the server.
        val email = "listener${System.nanoTime()}@mail.example"
        // The surrounding spaces check that the address is trimmed before it is sent and shown.
        emailField.setText(" $email ")
        continueButton.performClick()
        assertTrue(AppHarness.settle { "We sent a sign-in link to $email. Open it on this device to sign in." in text(auth) })
        val firstLink = FirebaseAuth.getInstance().lastSentLink(email)!!

        auth.findViewById<View>(R.id.resendMagicLinkTextView).performClick()
        assertTrue(AppHarness.settle { "A new sign-in link is on its way" in text(auth) })
        val link = FirebaseAuth.getInstance().lastSentLink(email)!!
        // A resend issues a different link, which lets the first one be checked as expired below.
        assertNotEquals(firstLink, link)

        // the first link was replaced by the resent one
        launchLink(firstLink)
        assertTrue(AppHarness.settle { "Link expired" in dialogText() })

        val opened = launchLink(link)
        assertTrue(AppHarness.settle { interests in text(opened) })
        // The link signed in the exact address that was typed, after trimming.
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)

        // on another phone (signed out), Google's account for the same address: the collision dialog
        FirebaseAuth.getInstance().signOut()
        AppHarness.settle(300)
        val prompt = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(500)
        prompt.findViewById<View>(R.id.googleLoginButton).performClick()
        // The Google picker is not shown. The intent it would start is taken and answered with an
        // account for the address that the link sign-in already used.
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
        // An OK result without an account extra still counts as a failure and shows as a dialog.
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
        // The login request is taken out of the started intent, so the answer can carry that same
        // request and reuse its application id and permissions.
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")!!
        // Facebook's answer; its token is past its expiry so the SDK asks Facebook for no profile
        val token = AccessToken("fb-${System.nanoTime()}", request.applicationId, "fb-user", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(1), Date(1), Date(1))
        // createTokenResult ties the token to the original request, and the result goes under the
        // extra key the SDK's login fragment reads.
        val answer = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        shadowOf(auth).receiveResult(started.intent, Activity.RESULT_OK, answer)
        assertTrue(AppHarness.settle { interests in text(auth) })
    }

    @Test
    fun appleSignsInAndAStaleTokenIsRefreshed() {
        val auth = AuthSteps.newUserAtOnboarding()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The server now treats this user's tokens as expired, so the shows step can only load if
        // the app gets past the stale token.
        my.bfm.stubserver.StubServer.current.expireTokens(uid)
        auth.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(AppHarness.settle { "Pick the shows you like" in text(auth) })

        // without a user the same call fails and the screen stays
        FirebaseAuth.getInstance().signOut()
        AppHarness.settle(300)
        auth.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(AppHarness.settle { "Something went wrong" in text(auth) })
        // Nothing was started, so the screen stayed on the interests step.
        assertEquals(null, shadowOf(auth).peekNextStartedActivity())
    }

    /**
     * A tall screen makes the lists lay out more rows, so a playlist button is among the views
     * that exist.
     */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun aGuestsPlaylistTapOpensThePromptThatReturnsAfterSignIn() {
        val main = AppHarness.guestOnHome().get()
        // Depth-first search for the first shown view with the playlist button's id; hidden
        // subtrees are skipped.
        fun shownPlaylistButton(v: View): View? = when {
            !v.isShown -> null
            v.id == R.id.addToPlaylistButton -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownPlaylistButton(v.getChildAt(it)) }
            else -> null
        }
        assertTrue(AppHarness.settle { shownPlaylistButton(main.window.decorView) != null })
        fun openPrompt(): Activity {
            shownPlaylistButton(main.window.decorView)!!.performClick()
            assertTrue(AppHarness.settle { shadowOf(main).peekNextStartedActivity() != null })
            val prompt = AppHarness.followStartedActivity(main)!!.get()
            assertTrue(AppHarness.settle { "Sign in to save shows to your playlist" in text(prompt) })
            return prompt
        }
        // not now: the prompt closes
        val cancelled = openPrompt()
        cancelled.findViewById<View>(R.id.cancelButton).performClick()
        // Cancel finishes the prompt at once, without any wait.
        assertTrue(cancelled.isFinishing)

        val prompt = openPrompt()

        prompt.findViewById<View>(R.id.loginButton).performClick()
        // Tapping sign-in changes the same prompt activity to the sign-in choices; no new activity
        // is followed.
        assertTrue(AppHarness.settle { "Sign in to continue" in text(prompt) })
        prompt.findViewById<View>(R.id.appleLoginButton).performClick()
        // signed in, the prompt closes and the guest is back where she tapped, now signed in
        assertTrue(AppHarness.settle { prompt.isFinishing })
        assertFalse(main.isFinishing)
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
    }

    @Test
    fun aFailedPostSignInCheckLeavesAGuestOnHome() {
        AppHarness.boot()
        val auth = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(500)
        // Going offline makes the check after the Apple sign-in fail.
        AppHarness.setOnline(false)
        auth.findViewById<View>(R.id.appleLoginButton).performClick()
        assertTrue(AppHarness.settle { shadowOf(auth).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        // The failed check leaves no Firebase user, yet MainActivity is still started, so the user
        // goes on as a guest.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}
