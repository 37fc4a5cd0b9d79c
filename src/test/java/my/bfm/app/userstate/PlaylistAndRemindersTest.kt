package my.bfm.app.userstate

import android.app.Activity
import android.view.View
import android.widget.ImageView
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J17 playlist, J18 reminders, J21 the actions sheet, J23 share: from Home, as a guest and then signed in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PlaylistAndRemindersTest {

    @Test
    fun playlistFromAPostAsGuestThenSignedIn() {
        val main = guestOnHome()
        val hero = { AppHarness.find<ImageView>(main.window.decorView, R.id.addToPlaylistButton)!! }
        hero().performClick()
        assertPrompt(main)
        AppHarness.signInFromPrompt(main)

        hero().performClick()
        assertTrue(AppHarness.settle { "Added to playlist" in text(main) })
        println("TEXT " + text(main))
        assertEquals(R.drawable.ic_added_playlist, shadowOf(hero().drawable).createdFromResId)
    }

    private fun text(a: Activity) = AppHarness.visibleText(a.window.decorView)

    private fun assertPrompt(from: Activity) {
        AppHarness.settle(1_000)
        val intent = shadowOf(from).peekNextStartedActivity()
        assertEquals(AuthActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("EXTRA_SHOWING_AUTH_PROMPT", false))
    }

    companion object {
        /** The app from its launcher icon, as a guest, on Home with the server's page. */
        fun guestOnHome(): Activity {
            AppHarness.boot()
            val auth = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
            AppHarness.settle(5_000) { AppHarness.find<View>(auth.window.decorView, R.id.guestLoginButton) != null }
            AppHarness.find<View>(auth.window.decorView, R.id.guestLoginButton)!!.performClick()
            AppHarness.settle(5_000) { shadowOf(auth).peekNextStartedActivity() != null }
            val main = AppHarness.followStartedActivity(auth)!!.get()
            AppHarness.settle { "Latest episodes" in AppHarness.visibleText(main.window.decorView) }
            return main
        }
    }
}
