/*
 * Starts with a newly signed-in user at Home, reaches Settings through the For You tab, and either
 * signs out or deletes the account through its confirm dialog. assertBackAtSignIn is the shared
 * end check. It requires that the next started activity is the auth screen offering guest access,
 * that FirebaseAuth has no current user, and that the USER_PROFILE key is gone from the app's
 * shared preferences. Deletion is tried offline first, where it must show an error and start
 * nothing, then again online.
 */
package my.bfm.app.settings

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.auth.AuthSteps
import my.bfm.app.auth.AuthSteps.dialogText
import my.bfm.app.auth.AuthSteps.tap
import my.bfm.app.auth.AuthSteps.text
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A signed-in user signs out, or deletes the account, from Settings. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class AccountTest {

    private fun openSettings(main: MainActivity) {
        // Setting selectedItemId switches tabs as a tap would; the settings button is then waited
        // for until that tab's page shows it.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.for_you
        assertTrue(AppHarness.settle { main.findViewById<View>(R.id.settingButton)?.isShown == true })
        main.findViewById<View>(R.id.settingButton).performClick()
        // Delete account appearing marks the signed-in Settings list.
        assertTrue(AppHarness.settle { "Delete account" in text(main) })
    }

    private fun assertBackAtSignIn(main: MainActivity) {
        // peek leaves the intent in place so that followStartedActivity can still take it.
        assertTrue(AppHarness.settle { shadowOf(main).peekNextStartedActivity() != null })
        val auth = AppHarness.followStartedActivity(main)!!.get()
        assertTrue(auth is AuthActivity)
        // This wait is not asserted; it lets the auth screen lay out before its text is read.
        AppHarness.settle(500)
        assertTrue("Continue as guest" in text(auth))
        assertNull(FirebaseAuth.getInstance().currentUser)
        // the signed-out user's profile is no longer kept on the phone
        assertTrue(AppHarness.settle { !main.getSharedPreferences(main.packageName, 0).contains("USER_PROFILE") })
    }

    @Test
    fun signOutReturnsToSignIn() {
        val main = AuthSteps.newUserAtHome()
        openSettings(main)
        tap(main.window.decorView, "Sign out")
        assertTrue(AppHarness.settle { "Sign out?" in dialogText() })
        // The first Sign out was the Settings row; this one is the dialog's button, found in the
        // dialog's own window.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Sign out")
        assertBackAtSignIn(main)
    }

    @Test
    fun deleteAccountFailsOfflineThenDeletesAndSignsOut() {
        val main = AuthSteps.newUserAtHome()
        openSettings(main)
        tap(main.window.decorView, "Delete account")
        assertTrue(AppHarness.settle { main.findViewById<View>(R.id.deleteAccountButton)?.isShown == true })

        AppHarness.setOnline(false)
        main.findViewById<View>(R.id.deleteAccountButton).performClick()
        assertTrue(AppHarness.settle { "Delete your account?" in dialogText() })
        // Offline, the confirmed delete must show the error and start no activity.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        assertTrue(AppHarness.settle { "Could not delete your account" in text(main) })
        assertEquals(null, shadowOf(main).peekNextStartedActivity())

        AppHarness.setOnline(true)
        main.findViewById<View>(R.id.deleteAccountButton).performClick()
        // Here the dialog gets a fixed 300 ms rather than a wait for its text before its Delete is
        // tapped.
        AppHarness.settle(300)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        assertBackAtSignIn(main)
    }
}
