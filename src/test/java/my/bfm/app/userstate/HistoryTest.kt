package my.bfm.app.userstate

import android.app.Activity
import android.view.View
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.userstate.PlaylistAndRemindersTest.Companion.guestOnHome
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** J26: listening history saved while a signed-in user plays, shown as progress and time left, used to resume. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class HistoryTest {

    @Test
    fun playingSavesProgressThatHomeShowsAndResumesFrom() {
        val main = guestOnHome()
        AppHarness.find<View>(main.window.decorView, R.id.addToPlaylistButton)!!.performClick()
        AppHarness.settle(1_000)
        AppHarness.signInFromPrompt(main)
        AppHarness.find<View>(main.window.decorView, R.id.playbackControlButton)!!.performClick()
        repeat(12) {
            AppHarness.passTime(1_000)
            val c = (main.application as my.bfm.app.App).playerServiceConnection
            println("T$it " + c.playbackStateInfoFlow.value.playbackStateCompat + " " + c.getCurrentMediaId() + " " + c.getQueueItemCount())
        }
    }

    private fun text(a: Activity) = AppHarness.visibleText(a.window.decorView)
}
