/*
 * Shared helpers that read what a screen shows and walk a new user through sign-in and onboarding.
 * text and dialogText flatten the visible text into one string for substring checks, and tap finds
 * a label and clicks it. newUserAtHome builds on newUserAtOnboarding, and each step waits through
 * AppHarness.settle for the next screen's text before it taps again.
 */
package my.bfm.app.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import my.bfm.app.AppHarness
import my.bfm.app.R
import my.bfm.app.ui.auth.AuthActivity
import org.junit.Assert.assertTrue
import my.bfm.app.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The steps of signing in that the tests of sign-in, onboarding, sign-out, account deletion and sessions share. */
object AuthSteps {

    fun text(activity: Activity) = AppHarness.visibleText(activity.window.decorView).joinToString("\n")

    /** What the dialog on top shows, or "" when none is shown. */
    fun dialogText(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { AppHarness.visibleText(it.window!!.decorView).joinToString("\n") }.orEmpty()

    /** Taps the shown view whose text is [label], as a user would: its innermost view that takes taps. */
    fun tap(root: View, label: String) {
        // Searches depth first in child order and skips hidden subtrees, so the first shown
        // TextView whose text equals the label exactly is the match.
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == label -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = checkNotNull(find(root)) { "no \"$label\" shown" }
        // A label is often a TextView inside a clickable row, so the loop climbs parents until one
        // has a click listener and stops at the root; performClick is still called there even if
        // nothing listens.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** A new user signs in with Apple from the first start and lands on the interests step of the onboarding. */
    fun newUserAtOnboarding(): AuthActivity {
        // each test runs on another phone: Apple signs in the phone's account
        AppHarness.newPhone()
        val auth = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(500)
        auth.findViewById<View>(R.id.appleLoginButton).performClick()
        // The text Business appearing marks the interests step as loaded.
        assertTrue(AppHarness.settle { "Business" in text(auth) })
        return auth
    }

    /** A new user goes through the onboarding without picking anything and lands on Home. */
    fun newUserAtHome(): MainActivity {
        val auth = newUserAtOnboarding()
        auth.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(AppHarness.settle { "Pick the shows you like" in text(auth) })
        // The Next on the shows step ends onboarding and starts MainActivity, which is followed
        // below.
        auth.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(AppHarness.settle { shadowOf(auth).peekNextStartedActivity() != null })
        return AppHarness.followStartedActivity(auth)!!.get() as MainActivity
    }
}
