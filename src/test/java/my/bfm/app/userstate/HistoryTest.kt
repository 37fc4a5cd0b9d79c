/*
 * Plays episodes as a new signed-in user and checks that progress survives a reload: as "<1 min
 * left" and Continue listening on Home, as the elapsed time when played again, and as "Played"
 * after seeking near the end. Playback state is read from the app's player service connection, and
 * AppHarness.passTime moves time forward. The shadows in @Config replace the media session, its
 * controller and an audio clock. The play helper finds a play button by the title its list item
 * shows.
 */
package my.bfm.app.userstate

import android.app.Activity
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import my.bfm.app.App
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.AudioClock
import my.bfm.app.MediaSessionRouting
import my.bfm.app.R
import my.bfm.app.auth.AuthSteps
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user's listening is saved every five seconds, shows on Home as time left, and playing again resumes there. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [MediaSessionRouting.RoutedSession::class, MediaSessionRouting.RoutedController::class, AudioClock::class])
class HistoryTest {

    @Test
    fun listeningIsSavedShownAndResumed() {
        var main: Activity = AuthSteps.newUserAtHome()
        assertTrue(AppHarness.settle { "Latest episodes" in text(main) })
        // A lambda, so each call reads the flow's current value rather than one snapshot.
        val state = { (main.application as App).playerServiceConnection.playbackStateInfoFlow.value.playbackStateCompat.state }
        // the hero, "The week in tech" (75 s)
        play(main, "The week in tech")
        assertTrue(AppHarness.settle { state() == PlaybackStateCompat.STATE_PLAYING })
        // Five separate steps of 5_000 rather than one of 25_000, so each five-second save has its
        // own turn.
        repeat(5) { AppHarness.passTime(5_000) }
        main.findViewById<View>(R.id.miniPlayerControlButton).performClick()
        assertTrue(AppHarness.settle { state() == PlaybackStateCompat.STATE_PAUSED })
        AppHarness.passTime(5_000) // paused, the position is saved too

        // Home anew: the saved position, from the server, as time left and in Continue listening
        main = PlaylistAndRemindersTest.reload(main)
        assertTrue(text(main).toString(), "<1 min left" in text(main) && "Continue listening" in text(main))

        // another episode, then the hero again: it goes on where it was left
        play(main, "Building a start-up from scratch")
        play(main, "The week in tech")
        main.findViewById<View>(R.id.miniPlayer).performClick()
        AppHarness.settle(2_000)
        // The comparison is on strings; it works because both sides use the same zero-padded
        // "mm:ss" form, e.g. "00:25" >= "00:15".
        assertTrue(elapsed(main), elapsed(main) >= "00:15")

        // Within its last 30 s an episode counts as played, and plays again from the start.
        val seekBar = main.findViewById<SeekBar>(R.id.seekBar)
        // Start tracking, set progress, stop tracking, in the order of a real drag, so a listener
        // that acts on stop sees the new position.
        shadowOf(seekBar).onSeekBarChangeListener.run { onStartTrackingTouch(seekBar); seekBar.progress = 60_000; onStopTrackingTouch(seekBar) }
        AppHarness.passTime(5_000)
        main = PlaylistAndRemindersTest.reload(main)
        assertTrue(text(main).toString(), "Played" in text(main))
        play(main, "Building a start-up from scratch")
        play(main, "The week in tech")
        main.findViewById<View>(R.id.miniPlayer).performClick()
        AppHarness.settle(2_000)
        // "00:02" leaves room for the little time that passed after play began.
        assertTrue(elapsed(main), elapsed(main) <= "00:02")
    }

    /**
     * Reads timeElapsedTextView inside bottomSheet, the full player that opens when miniPlayer is
     * tapped.
     */
    private fun elapsed(main: Activity) = main.findViewById<View>(R.id.bottomSheet).findViewById<TextView>(R.id.timeElapsedTextView).text.toString()

    private fun text(a: Activity) = AppHarness.visibleText(a.window.decorView)

    /** Taps the first shown play button whose list item shows [title]. */
    private fun play(main: Activity, title: String) {
        // Depth-first over shown views only; a playbackControlButton is kept when its list item
        // (the ancestor whose parent is a RecyclerView) shows the title, and a button outside any
        // RecyclerView makes first throw.
        fun walk(v: View): View? = when {
            !v.isShown -> null
            v.id == R.id.playbackControlButton ->
                v.takeIf { generateSequence(v) { it.parent as? View }.first { it.parent is RecyclerView }.let { title in AppHarness.visibleText(it) } }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        // The !! throws when no shown item with that title has a play button.
        walk(main.window.decorView)!!.performClick()
        AppHarness.settle(2_000)
    }
}
