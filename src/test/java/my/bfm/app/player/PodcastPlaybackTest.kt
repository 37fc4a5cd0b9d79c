/*
 * Plays podcasts from Home in Robolectric, with media session routing and an audio clock shadowed
 * in, so playback position moves as the test passes device time. Each test stores its activity in
 * main, and the state, sheet and text helpers read from it on every call. elapsed parses the full
 * player's minutes and seconds into a count of seconds, and ticking waits while time passes in 500
 * ms steps. The first test runs the hero through the mini player, the full player controls and the
 * notification. The second plays a carousel item, steps through its queue, then drives the card's
 * overlay icon with touch events.
 */
package my.bfm.app.player

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.support.v4.media.session.PlaybackStateCompat
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import my.bfm.app.App
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.AudioClock
import my.bfm.app.MediaSessionRouting
import my.bfm.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A guest plays podcasts from Home: the mini player, the full player (expand, collapse), play
 * and pause, skip, seek, speed, the media notification, and a carousel's queue.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [MediaSessionRouting.RoutedSession::class, MediaSessionRouting.RoutedController::class, AudioClock::class])
class PodcastPlaybackTest {

    /**
     * Set at the start of each test; the getters below throw if they are read before that.
     */
    private lateinit var main: Activity
    /**
     * A getter, so each read takes the flow's value at that moment from the app's player service
     * connection.
     */
    private val state get() = (main.application as App).playerServiceConnection.playbackStateInfoFlow.value.playbackStateCompat
    private val sheet get() = main.findViewById<View>(R.id.bottomSheet)
    /**
     * Searches only under the bottom sheet, so it finds the player's views and not views with the
     * same id elsewhere on the page.
     */
    private fun text(id: Int) = sheet.findViewById<TextView>(id).text.toString()
    /** The elapsed time that the full player shows, in seconds; -1 before it shows one. */
    private fun elapsed() = text(R.id.timeElapsedTextView).split(":").let { if (it.size < 2) -1 else it[0].toInt() * 60 + it[1].toInt() }
    /** Waits for [done] while the device's clock moves on: the player's progress ticks every 500 ms of it. */
    private fun ticking(done: () -> Boolean) = AppHarness.settleWhileTimePasses(500, done)

    @Test
    fun heroPlaysWithMiniAndFullPlayerControlsAndNotification() {
        main = AppHarness.guestOnHome().get()
        // The sheet is hidden before anything plays, which shows that the later isShown comes from
        // this tap.
        assertFalse(sheet.isShown)
        // the hero is the page's second play button, after the on-air card's
        AppHarness.shown(main.window.decorView, R.id.playbackControlButton)[1].performClick()
        assertTrue(AppHarness.settle { state.state == PlaybackStateCompat.STATE_PLAYING })
        // This wait is not asserted; it gives the mini player time to fill in its title and
        // subtitle before they are read.
        AppHarness.settle(1_000)
        assertTrue(sheet.isShown)
        assertEquals("Evening Edition", text(R.id.miniPlayerTitleTextView))
        assertEquals("The week in tech", text(R.id.miniPlayerSubtitleTextView))
        // The shadow NotificationManager keeps every posted notification; the media one is picked
        // out by its title extra and waited on for up to 3 s.
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        assertTrue(AppHarness.settle(3_000) {
            notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "The week in tech" }
        })

        // The mini player expands the full player, where the tone plays on as time passes.
        val behavior = BottomSheetBehavior.from(sheet)
        // A tap on the mini player expands the sheet; the state is read from the same
        // BottomSheetBehavior instance that the app attached.
        main.findViewById<View>(R.id.miniPlayer).performClick()
        assertTrue(AppHarness.settle(3_000) { behavior.state == BottomSheetBehavior.STATE_EXPANDED })
        assertEquals("The week in tech", text(R.id.titleTextView))
        // Device time moves 4 s, and then ticking allows for a progress tick that has not yet been
        // drawn before the display must reach 3 s.
        AppHarness.passTime(4_000)
        assertTrue(ticking { elapsed() >= 3 })

        // pause holds the position; play goes on from it
        sheet.findViewById<View>(R.id.playerControlButton).performClick()
        assertTrue(AppHarness.settle { state.state == PlaybackStateCompat.STATE_PAUSED })
        // held is the paused position in seconds; after 5 s of device time the display must still
        // show the same value.
        val held = elapsed()
        AppHarness.passTime(5_000)
        assertEquals(held, elapsed())
        sheet.findViewById<View>(R.id.playerControlButton).performClick()
        assertTrue(AppHarness.settle { state.state == PlaybackStateCompat.STATE_PLAYING })

        // forward and back by ten seconds, then a drag of the seek bar
        sheet.findViewById<View>(R.id.forwardButton).performClick()
        // From held, a forward skip must bring the display to at least held + 10, which ticking
        // waits for because the text only changes on a progress tick.
        assertTrue(ticking { elapsed() >= held + 10 })
        sheet.findViewById<View>(R.id.rewindButton).performClick()
        // Rewind is only checked to fall below held + 10, so any backward step passes.
        assertTrue(ticking { elapsed() < held + 10 })
        val seekBar = sheet.findViewById<SeekBar>(R.id.seekBar)
        // The listener is taken from the shadow and called directly: start tracking, set progress,
        // stop tracking, in the order a finger drag produces.
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(seekBar)
        // Progress 50_000 must show as 50 s, so the bar counts milliseconds; the check below
        // allows up to 52 because play goes on meanwhile.
        seekBar.progress = 50_000
        drag.onStopTrackingTouch(seekBar)
        assertTrue(ticking { elapsed() in 50..52 })

        // speed cycles 1x -> 1.5x -> 2x -> 1x, and the tone plays at it
        sheet.findViewById<View>(R.id.playbackSpeedTextView).performClick()
        assertTrue(AppHarness.settle(3_000) { text(R.id.playbackSpeedTextView) == "1.5x" })
        // The new speed must reach the session's playback state, not just the label.
        assertEquals(1.5f, state.playbackSpeed)
        sheet.findViewById<View>(R.id.playbackSpeedTextView).performClick()
        assertTrue(AppHarness.settle(3_000) { text(R.id.playbackSpeedTextView) == "2x" })
        sheet.findViewById<View>(R.id.playbackSpeedTextView).performClick()
        assertTrue(AppHarness.settle(3_000) { text(R.id.playbackSpeedTextView) == "1x" })

        // The collapse button must bring the sheet back to collapsed.
        main.findViewById<View>(R.id.collapseButton).performClick()
        assertTrue(AppHarness.settle(3_000) { behavior.state == BottomSheetBehavior.STATE_COLLAPSED })
    }

    @Test
    fun carouselItemPlaysWithItsNeighboursQueued() {
        main = AppHarness.guestOnHome().get()
        // after the on-air card's and the hero's come the latest episodes carousel's play buttons
        AppHarness.shown(main.window.decorView, R.id.playbackControlButton)[3].performClick()
        assertTrue(AppHarness.settle { state.state == PlaybackStateCompat.STATE_PLAYING })
        main.findViewById<View>(R.id.miniPlayer).performClick()
        // This wait is not asserted; it lets the full player expand before its title is read.
        AppHarness.settle(2_000)
        assertEquals("Building a start-up from scratch", text(R.id.titleTextView))
        // Previous is shown because the played item has an earlier neighbour in the queue.
        assertTrue(sheet.findViewById<View>(R.id.previousButton).isShown)
        // paused, the position stays under the 3 s past which previous restarts the episode instead
        sheet.findViewById<View>(R.id.playerControlButton).performClick()
        assertTrue(AppHarness.settle { state.state == PlaybackStateCompat.STATE_PAUSED })
        // Next replaces the title with the following item's in the queue.
        sheet.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(AppHarness.settle { text(R.id.titleTextView) == "Markets open higher on rate hopes" })
        sheet.findViewById<View>(R.id.previousButton).performClick()
        assertTrue(AppHarness.settle { text(R.id.titleTextView) == "Building a start-up from scratch" })

        // A finger on the play icon drawn over the paused card's thumbnail resumes it; on the pause icon, pauses it.
        main.findViewById<View>(R.id.collapseButton).performClick()
        // Collapsing first brings the carousel back into view; the helper then finds the card's
        // icon by its thumbnailWrapper parent.
        touchCardIcon()
        assertTrue(AppHarness.settle { state.state == PlaybackStateCompat.STATE_PLAYING })
        touchCardIcon()
        assertTrue(AppHarness.settle { state.state == PlaybackStateCompat.STATE_PAUSED })
    }

    /** A tap as a finger gives it, dispatched to the page's list at the centre of the carousel card's play or pause icon. */
    private fun touchCardIcon() {
        // single() fails unless exactly one shown play button sits directly in a thumbnailWrapper.
        val icon = AppHarness.shown(main.window.decorView, R.id.playbackControlButton).single { (it.parent as View).id == R.id.thumbnailWrapper }
        // last() takes the outermost RecyclerView above the icon, the page's list, so the event
        // goes through that list's whole touch path down to the icon.
        val list = generateSequence(icon.parent) { it.parent }.filterIsInstance<RecyclerView>().last()
        val at = IntArray(2).also { icon.getLocationInWindow(it) }
        val from = IntArray(2).also { list.getLocationInWindow(it) }
        // The coordinates are relative to the list: the icon's window position minus the list's,
        // plus half the icon's size; an icon at x 300 in a list at x 0 with width 48 gives 324.
        val x = (at[0] - from[0] + icon.width / 2).toFloat()
        val y = (at[1] - from[1] + icon.height / 2).toFloat()
        // Down and up share one downTime, with the up 50 ms later, so together they read as a
        // single short tap.
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
