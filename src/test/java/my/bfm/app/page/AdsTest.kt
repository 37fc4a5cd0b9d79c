/*
 * Checks the two ad slots for a guest on Home. Scrolled into view, the page's ad component must
 * hold an AdView. The player sheet's adContainerView must fill after the player expands, hide when
 * closed, stay empty after a collapse, and stay empty when offline. Time is moved with the main
 * looper's idleFor, so delayed ad work runs without real waiting.
 */
package my.bfm.app.page

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import java.time.Duration
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.MediaSessionRouting
import my.bfm.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's ad component shows the ad of its unit id; the expanded player shows the playing podcast's ad, until closed or collapsed, and none when its request fails. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [MediaSessionRouting.RoutedSession::class, MediaSessionRouting.RoutedController::class])
class AdsTest {

    @Test
    fun pageAdAndPlayerAdLoadByUnitIdOrHide() {
        val main = AppHarness.guestOnHome().get()

        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to the last item binds the ad component. AppHarness.shown then yields only the
        // containers on screen.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(AppHarness.settle(5_000) { AppHarness.shown(list, R.id.adContainerView).any { (it as ViewGroup).getChildAt(0) is AdView } })
        // Back at the top, the hero's play buttons are on screen for the lookup below.
        list.scrollToPosition(0)
        AppHarness.settle(1_000)

        val sheet = main.findViewById<View>(R.id.bottomSheet)
        val playerAd = sheet.findViewById<ViewGroup>(R.id.adContainerView)
        // Opens the sheet from the mini player and idles 11 s, just past the 10 s delay. The last
        // settle only waits for the ad and asserts nothing.
        fun expandAndWait() {
            main.findViewById<View>(R.id.miniPlayer).performClick()
            AppHarness.settle(2_000)
            // the player's ad comes 10 s after it is fully open
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            AppHarness.settle(2_000) { playerAd.isShown }
        }
        // Index 1 picks the second play button in the order AppHarness.shown returns them.
        AppHarness.shown(main.window.decorView, R.id.playbackControlButton)[1].performClick() // the hero podcast
        AppHarness.settle { sheet.isShown }
        expandAndWait()
        assertTrue(playerAd.isShown)
        assertTrue(playerAd.getChildAt(0) is AdView)
        main.findViewById<View>(R.id.closeAdButton).performClick()
        assertFalse(playerAd.isShown)

        // Closing the ad asks for the next one in 15 s, but collapsing the player first stops that countdown.
        main.findViewById<View>(R.id.collapseButton).performClick()
        AppHarness.settle(2_000)
        // 20 s runs past the 15 s countdown, so a countdown still running would have refilled the
        // slot by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        AppHarness.settle(2_000)
        // isVisible is used here rather than isShown, since a collapsed sheet makes isShown false
        // whatever the ad view itself is.
        assertFalse(playerAd.isVisible)
        assertEquals(0, playerAd.childCount)

        // With the network gone when the player's ad request fires, there is no ad unit: no ad, the player stays up.
        AppHarness.setOnline(false)
        expandAndWait()
        assertTrue(main.findViewById<View>(R.id.collapseButton).isShown)
        assertFalse(playerAd.isShown)
        assertEquals(0, playerAd.childCount)
    }
}
