/*
 * Shared steps for the settings-area tests. openAsGuest goes from launch to the Settings list as a
 * guest, and signInThroughPrompt completes a sign-in activity that an earlier tap started. Sign-in
 * hands a built ID token to AuthFragment's view model, so the app's own result path runs on it
 * without any picker screen. navController gives the main nav host's controller for destination
 * checks.
 */
package my.bfm.app.settings

import android.app.Activity
import android.util.Base64
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import my.bfm.app.AppHarness
import my.bfm.app.R
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.ui.auth.AuthFragment
import my.bfm.app.ui.main.MainActivity
import org.json.JSONObject
import org.robolectric.android.controller.ActivityController

/** The way a user reaches Settings and signs in from there, shared by the settings, profile and push tests. */
object SettingsPath {

    /** From the launcher as a guest: "Continue as guest", the For You tab, its settings button. */
    fun openAsGuest(): ActivityController<MainActivity> {
        val controller = AppHarness.guestOnHome()
        val main = controller.get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.for_you
        // Neither this wait nor the one below is asserted; a caller that needs the list checks for
        // it itself.
        AppHarness.settle(5_000) { main.findViewById<View>(R.id.settingButton)?.isShown == true }
        main.findViewById<View>(R.id.settingButton).performClick()
        AppHarness.settle { "Feedback" in AppHarness.visibleText(main.window.decorView) }
        return controller
    }

    /** The sign-in prompt that [from] started, signed in through AuthFragment's Google result path; it closes itself. */
    fun signInThroughPrompt(from: Activity, email: String) {
        // The !! fails if [from] started no activity, and the cast fails if the started one is not
        // the auth screen.
        val prompt = AppHarness.followStartedActivity(from)!!.get() as AuthActivity
        AppHarness.settle(2_000)
        val host = prompt.supportFragmentManager.findFragmentById(R.id.authNavHostFragment) as NavHostFragment
        // The fragment on screen is the nav host's primary navigation fragment, cast without a
        // check.
        val authFragment = host.childFragmentManager.primaryNavigationFragment as AuthFragment
        authFragment.viewModel.loginWithGoogle(googleIdToken(email))
        // Waits for the prompt to finish itself, which hands control back to the activity that
        // opened it.
        AppHarness.settle { prompt.isFinishing }
    }

    /** An ID token as Google Sign-In hands it over: its claims name the account. */
    private fun googleIdToken(email: String): String {
        val claims = JSONObject().put("sub", "google-$email").put("email", email).toString()
        // Three dot-separated segments, with the JSON claims in the middle as URL-safe, unwrapped
        // Base64, the layout of a JWT.
        return "h." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"
    }

    /**
     * Throws if activityMainFragment is not a NavHostFragment.
     */
    fun navController(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.activityMainFragment) as NavHostFragment).navController
}
