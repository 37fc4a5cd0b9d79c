/*
 * Drives the Home screen in Robolectric as a guest, with the clock fixed before each test so that
 * the stub server's schedule puts one show on air. The test taps the on-air card's play button. It
 * then waits on the player service connection's playback state flow for playing, and on the bottom
 * sheet for the show's title, and taps again to stop. Last, it opens the card's info sheet and
 * checks that the sheet's own button toggles the stream and swaps its play and stop drawables in
 * step.
 */
package my.bfm.app.player

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import my.bfm.app.App
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.MediaSessionRouting
import my.bfm.app.R
import my.bfm.app.ui.onairinfo.OnAirInfoFragment
import my.bfm.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** The Home page's on-air card plays and stops the live stream, with the current show in the mini player; its info sheet plays and stops too. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [MediaSessionRouting.RoutedSession::class, MediaSessionRouting.RoutedController::class])
class LiveStreamTest {

    // The stand-in server builds its schedule by the real clock, so the show on air changes with the hour:
    // here it is a Wednesday, 18:30 at the station, when Evening Edition is on air.
    @Before
    fun eveningEditionOnAir() {
        // Runs before each test, so the Home page loaded afterwards already gets its schedule from
        // this fixed instant rather than from the moving real time.
        StubServer.current.clock = Clock.fixed(Instant.parse("2025-05-07T10:30:00Z"), ZoneOffset.UTC)
    }

    @Test
    fun onAirCardAndInfoSheetPlayAndStopTheLiveStream() {
        val main = AppHarness.guestOnHome().get()
        val connection = (main.application as App).playerServiceConnection
        // A lambda, so each call reads the flow's current value; the settle loops below would
        // never see a change if the state were read once up front.
        val state = { connection.playbackStateInfoFlow.value.playbackStateCompat.state }
        val sheet = main.findViewById<View>(R.id.bottomSheet)

        // the on-air card comes first on Home
        val onAirPlay = AppHarness.shown(main.window.decorView, R.id.playbackControlButton)[0]
        onAirPlay.performClick()
        assertTrue(AppHarness.settle { state() == PlaybackStateCompat.STATE_PLAYING })
        // Checks that it is the live stream playing, not just any item in STATE_PLAYING.
        assertTrue(connection.isPlayingLiveStream)
        // the current show, from the home page's on-air component
        assertTrue(AppHarness.settle(5_000) { sheet.isShown && "Evening Edition" in AppHarness.visibleText(sheet) })

        // a second tap stops it
        onAirPlay.performClick()
        // Only not-playing is asserted, so paused, stopped or no state all pass.
        assertTrue(AppHarness.settle { state() != PlaybackStateCompat.STATE_PLAYING })

        // The card opens the info sheet, whose button plays and then stops the stream.
        (onAirPlay.parent.parent as View).let { card -> generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }
        // The click above walks from the button's grandparent up to the first ancestor with a
        // click listener, which is taken to be the card; this wait is not asserted and only gives
        // the info sheet time to attach.
        AppHarness.settle(2_000)
        // The info sheet is a child fragment of the main nav host's current fragment; single()
        // fails if none or more than one is attached, and requireView() fails if it has no view
        // yet.
        val info = main.supportFragmentManager.findFragmentById(R.id.activityMainFragment)!!.childFragmentManager.fragments
            .filterIsInstance<OnAirInfoFragment>().single().requireView()
        assertTrue("Evening Edition" in AppHarness.visibleText(info))
        val button = info.findViewById<ImageView>(R.id.playbackControlButton)
        // The drawable's shadow records the resource it was created from, so the icon is compared
        // by resource id rather than by pixels.
        assertEquals(R.drawable.ic_rounded_play_yellow, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        // The button must be shown as well as the state playing before its drawable is read.
        assertTrue(AppHarness.settle { state() == PlaybackStateCompat.STATE_PLAYING && button.isShown })
        assertEquals(R.drawable.ic_rounded_stop_yellow, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        assertTrue(AppHarness.settle { state() != PlaybackStateCompat.STATE_PLAYING })
        assertEquals(R.drawable.ic_rounded_play_yellow, shadowOf(button.drawable).createdFromResId)
    }
}
