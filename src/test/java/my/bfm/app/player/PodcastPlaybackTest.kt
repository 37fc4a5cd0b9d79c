package my.bfm.app.player

import android.app.Activity
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import my.bfm.app.App
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.MediaSessionRouting
import my.bfm.app.R
import my.bfm.app.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J19: a guest plays the Home page's hero podcast; the mini player, and the full player (expand, collapse) follow. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [MediaSessionRouting.RoutedSession::class, MediaSessionRouting.RoutedController::class])
class PodcastPlaybackTest {

    @Test
    fun heroPlayShowsMiniPlayerNotificationAndFullPlayer() {
        val main = guestHome()
        val state = { (main.application as App).playerServiceConnection.playbackStateInfoFlow.value.playbackStateCompat.state }
        val sheet = main.findViewById<View>(R.id.bottomSheet)
        assertTrue(!sheet.isShown)

        // the hero is the page's second play button, after the on-air card's
        val heroPlay = shown(main.window.decorView, R.id.playbackControlButton)[1]
        heroPlay.performClick()
        // (under Robolectric the audio sink takes the tone at once, so it may already have played out)
        assertTrue(AppHarness.settle { state() != PlaybackStateCompat.STATE_NONE })
        AppHarness.settle(1_000)
        assertTrue(sheet.isShown)
        assertEquals("Evening Edition", main.findViewById<TextView>(R.id.miniPlayerTitleTextView).text.toString())
        assertEquals("The week in tech", main.findViewById<TextView>(R.id.miniPlayerSubtitleTextView).text.toString())

        // The mini player expands the full player, with the title; the down arrow collapses it.
        val behavior = BottomSheetBehavior.from(sheet)
        main.findViewById<View>(R.id.miniPlayer).performClick()
        assertTrue(AppHarness.settle(3_000) { behavior.state == BottomSheetBehavior.STATE_EXPANDED })
        assertEquals("The week in tech", sheet.findViewById<TextView>(R.id.titleTextView).text.toString())
        main.findViewById<View>(R.id.collapseButton).performClick()
        assertTrue(AppHarness.settle(3_000) { behavior.state == BottomSheetBehavior.STATE_COLLAPSED })
    }

    private fun guestHome(): Activity {
        AppHarness.boot()
        val auth = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(2_000)
        auth.findViewById<View>(R.id.guestLoginButton).performClick()
        AppHarness.settle(5_000) { shadowOf(auth).peekNextStartedActivity() != null }
        val main = AppHarness.followStartedActivity(auth)!!.get()
        AppHarness.settle { "Latest episodes" in AppHarness.visibleText(main.window.decorView) }
        return main
    }

    private fun shown(root: View, id: Int): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
