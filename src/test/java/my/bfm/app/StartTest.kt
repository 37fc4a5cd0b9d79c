/*
 * Drives a fresh app through its first and second launch under Robolectric. It boots the app,
 * opens AuthActivity from the launcher intent, taps the guest button and follows the MainActivity
 * that sign-in starts, then checks that Home is shown. It then relaunches AuthActivity and checks
 * that it forwards straight to MainActivity. AppHarness holds the shared state, so boot must come
 * before the first launch, and settle lets queued work and server replies finish before each
 * assertion.
 */
package my.bfm.app

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A new install starts on sign-in; a guest lands on Home with the server's page, and a later start skips sign-in. */
@RunWith(AppTestRunner::class)
class StartTest {

    @Test
    fun guestReachesHomeAndLaterStartsSkipSignIn() {
        AppHarness.boot()
        val auth = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(2_000)
        assertTrue(AppHarness.visibleText(auth.window.decorView).contains("Continue as guest"))

        auth.findViewById<View>(R.id.guestLoginButton).performClick()
        // The predicate ends the wait, bounded at 5000, as soon as the guest tap has queued the
        // next activity; followStartedActivity then launches that queued intent.
        AppHarness.settle(5_000) { shadowOf(auth).peekNextStartedActivity() != null }
        val main = AppHarness.followStartedActivity(auth)!!.get()
        assertTrue(main is MainActivity)
        val bottomNavigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertTrue(bottomNavigation.isShown)
        assertEquals(R.id.home, bottomNavigation.selectedItemId)
        // the stand-in server's home page: its on-air card and first section header
        assertTrue(AppHarness.settle { "Latest episodes" in AppHarness.visibleText(main.window.decorView) })

        // A later start of the same guest goes straight on to MainActivity.
        val again = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(1_000)
        // No tap is made here: the guest session saved by the first run is enough for AuthActivity
        // to forward to MainActivity on its own.
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
