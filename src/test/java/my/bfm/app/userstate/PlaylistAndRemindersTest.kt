/*
 * Tests actions that need an account (add to playlist, set a reminder, the actions sheet and
 * share). Each test starts as a guest, checks the sign-in prompt, signs in and repeats the action,
 * then reloads Home to see the state kept. Results are read from snackbar text, from the drawable
 * resource an icon was created from, and from the intents Robolectric records. The companion's
 * reload is shared with the other user-state tests: it covers the old Home and then opens a new
 * MainActivity.
 */
package my.bfm.app.userstate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Playlist, reminders, the actions sheet and share: from Home, as a guest and then signed in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PlaylistAndRemindersTest {

    @Test
    fun playlistFromAPostAsGuestThenSignedInAndAfterReload() {
        var main = AppHarness.guestOnHome().get()
        // A lambda, so each call finds the button again on the current main, which reload
        // replaces.
        val button = { AppHarness.find<ImageView>(main.window.decorView, R.id.addToPlaylistButton)!! }
        button().performClick()
        assertPrompt(main, "AddToPlaylist")
        AppHarness.signInFromPrompt(main)

        // offline, the add fails with an error and the button stays as it was
        AppHarness.setOnline(false)
        button().performClick()
        assertTrue(AppHarness.settle { "Something went wrong" in text(main) })
        // The icon state is read from the resource its drawable was created from: ic_add_playlist
        // means not added and ic_added_playlist means added.
        assertEquals(R.drawable.ic_add_playlist, shadowOf(button().drawable).createdFromResId)
        AppHarness.setOnline(true)
        AppHarness.passTime(5_000)

        button().performClick()
        assertTrue(AppHarness.settle { "Added to playlist" in text(main) })
        assertEquals(R.drawable.ic_added_playlist, shadowOf(button().drawable).createdFromResId)

        main = reload(main)
        // Checked right away, because reload has already waited for Home's feed.
        assertEquals(R.drawable.ic_added_playlist, shadowOf(button().drawable).createdFromResId)
        button().performClick()
        // The removal message comes while an earlier snackbar may still be up, so the snackbar
        // helper, which moves the clock forward, waits for it.
        assertTrue(snackbar(main, "Removed from playlist"))
        assertEquals(R.drawable.ic_add_playlist, shadowOf(button().drawable).createdFromResId)
    }

    @Test
    fun reminderOnAnEventAsGuestThenSignedInAndAfterReload() {
        var main = AppHarness.guestOnHome().get()
        // remind finds the actionButton by its exact label, so the same control reads "Remind me"
        // or "Cancel reminder" depending on state; it gives null when that label isn't shown.
        val remind = { label: String -> AppHarness.find<TextView>(main.window.decorView, R.id.actionButton) { it.text == label } }
        remind("Remind me")!!.performClick()
        assertPrompt(main, "SetReminder")
        AppHarness.signInFromPrompt(main)

        remind("Remind me")!!.performClick()
        assertTrue(AppHarness.settle { "Reminder set" in text(main) })
        assertTrue(AppHarness.settle { remind("Cancel reminder") != null })

        main = reload(main)
        assertTrue(AppHarness.settle { remind("Cancel reminder") != null })
        remind("Cancel reminder")!!.performClick()
        assertTrue(snackbar(main, "Reminder cancelled"))
        // Both halves must hold in the same check, so the label has switched back and is not just
        // a second button.
        assertTrue(AppHarness.settle { remind("Cancel reminder") == null && remind("Remind me") != null })
    }

    @Test
    fun actionsSheetPromptsAGuestThenSharesAndAddsToPlaylist() {
        val main = AppHarness.guestOnHome().get()
        val sheet = openSheet(main)
        // A guest sees all four entries in the sheet.
        assertTrue(listOf("Add to playlist", "Download", "Share", "Close").all { it in AppHarness.visibleText(sheet) })
        AppHarness.find<View>(sheet, R.id.addToPlaylistWrapper)!!.performClick()
        assertPrompt(main, "AddToPlaylist")
        AppHarness.signInFromPrompt(main)

        AppHarness.find<View>(openSheet(main), R.id.shareWrapper)!!.performClick()
        // Share starts a chooser, and the ACTION_SEND intent travels inside it as EXTRA_INTENT;
        // nextStartedActivity then takes the chooser off the queue.
        assertTrue(AppHarness.settle { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("I'm listening to \"The week in tech\" on BFM. Check out the episode here: https://share.example/?link="))
        // The episode page's address appears URL-encoded inside the shared link, with each slash
        // written as %2F.
        assertTrue(shared, "radio.example%2Fpage%2Fep-201" in shared)

        AppHarness.find<View>(openSheet(main), R.id.addToPlaylistWrapper)!!.performClick()
        assertTrue(AppHarness.settle { "Added to playlist" in text(main) })
        // Adding through the sheet also updates the addToPlaylistButton on Home.
        assertEquals(R.drawable.ic_added_playlist,
            shadowOf(AppHarness.find<ImageView>(main.window.decorView, R.id.addToPlaylistButton)!!.drawable).createdFromResId)
        // The reopened sheet now offers removal instead of adding.
        assertTrue("Remove from playlist" in AppHarness.visibleText(openSheet(main)))
    }

    private fun openSheet(main: Activity): View {
        AppHarness.find<View>(main.window.decorView, R.id.moreButton)!!.performClick()
        // The sheet is taken to be the latest dialog, so any dialog shown after it would be read
        // in its place.
        assertTrue(AppHarness.settle(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun text(a: Activity) = AppHarness.visibleText(a.window.decorView)

    /** Waits for a snackbar after another: the one still up leaves first, by an animation on the device's clock, which this moves on. */
    private fun snackbar(a: Activity, message: String) = AppHarness.settleWhileTimePasses(50) { message in text(a) }

    private fun assertPrompt(from: Activity, type: String) {
        // Settles first so the prompt's activity start has been recorded before peeking.
        AppHarness.settle(1_000)
        val intent = shadowOf(from).peekNextStartedActivity()
        assertEquals(AuthActivity::class.java.name, intent.component!!.className)
        // The flag defaults to false when absent, so a plain start of AuthActivity without the
        // prompt flag fails here.
        assertTrue(intent.getBooleanExtra("EXTRA_SHOWING_AUTH_PROMPT", false))
        assertEquals(type, intent.getSerializableExtra("EXTRA_AUTH_PROMPT_TYPE").toString())
    }

    companion object {
        /**
         * Home opened anew over [replaced] (as after the sign-in check), its page fetched again from the server.
         * The Home it replaces stops, as on a phone, and no longer shows what the app reports.
         */
        fun reload(replaced: Activity): MainActivity {
            AppHarness.cover(replaced)
            // An explicit intent on the application context, so nothing from the replaced
            // activity's intent is carried over.
            val main = AppHarness.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
            assertTrue(AppHarness.settle { "Latest episodes" in AppHarness.visibleText(main.window.decorView) })
            AppHarness.settle(1_000)
            return main
        }
    }
}
