/*
 * Takes a signed-in user to a video page at the bottom of Home's list and plays the YouTube page's
 * part by hand. It calls onYouTubeIFrameAPIReady, then feeds ready, duration, state and
 * current-second callbacks to the web view's listeners. The app's response is read from the
 * javascript URL the web view loaded last: loadVideo on the inline page and cueVideo in full
 * screen, each with a start second. The full-screen player is found through the library's
 * registered network callbacks by reflection, because it isn't shown in the view tree.
 */
package my.bfm.app.video

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.content.ContextWrapper
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.ui.videoplayer.FullScreenPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A video page's inline YouTube player loads the video, the full-screen player resumes at the
 * second reached, and the second saved on pause is where the page starts next time. The YouTube page in the web view is not reachable here,
 * so the test plays its part: the player's callbacks (ready, state, current second, full screen).
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class VideoTest {

    @Test
    fun inlinePlayerSavesOnPauseAndFullScreenResumes() {
        val main = AppHarness.guestOnHome().get()

        // history is kept for a signed-in user: signed in from the prompt of a guest's playlist tap
        AppHarness.find<View>(main.window.decorView, R.id.addToPlaylistButton)!!.performClick()
        AppHarness.signInFromPrompt(main)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        fun openVideoPage(): WebViewYouTubePlayer {
            // Scrolls to the last item, where the video row sits, then clicks the nearest ancestor
            // of its title that has a click listener.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            AppHarness.settle(2_000)
            val pick = textView(main.window.decorView, "Studio session: Jane Doe on payments")
            // A null pick gives an empty sequence, so first throws, just as it does when no
            // ancestor is clickable.
            generateSequence(pick) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            // This settle's result isn't asserted; the !! on return fails instead when no web
            // player has shown.
            AppHarness.settle { webPlayer(main.window.decorView) != null }
            AppHarness.settle(1_000)
            return webPlayer(main.window.decorView)!!
        }
        /** Back to the list, then the video page again, its player ready. */
        fun reopenVideoPage(): WebViewYouTubePlayer {
            (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            AppHarness.settle(2_000)
            return openVideoPage().also { ready(it) }
        }
        val web = openVideoPage()
        ready(web)
        // Read after ready; the second argument is the start second, 0.0 on a first visit.
        assertEquals("javascript:loadVideo('M7lc1UVf-VE',0.0)", shadowOf(web).lastLoadedUrl)
        listeners(web).forEach { it.onVideoDuration(player(web), 240f) }
        listeners(web).forEach { it.onStateChange(player(web), PlayerState.PLAYING) }
        // Reported as 42.4, it comes back below as 42.0, a whole second.
        listeners(web).forEach { it.onCurrentSecond(player(web), 42.4f) }
        // The pause comes after the second has been reported, because the second is saved on
        // pause.
        listeners(web).forEach { it.onStateChange(player(web), PlayerState.PAUSED) }
        AppHarness.settle(2_000)

        // The web view's full-screen button opens the full-screen player, which resumes at second 42, paused.
        shadowOf(web).webChromeClient!!.onShowCustomView(View(main), object : WebChromeClient.CustomViewCallback { override fun onCustomViewHidden() {} })
        AppHarness.settle(1_000)
        val full = AppHarness.followStartedActivity(main)!!.get()
        assertTrue(full is FullScreenPlayerActivity)
        AppHarness.settle(1_000)
        // Keeps the last library web view whose context, unwrapped through ContextWrapper base
        // contexts, is the full-screen activity itself, which leaves out the inline page's player.
        val fullWeb = youTubeWebViews(full).last { v -> generateSequence(v.context) { (it as? ContextWrapper)?.baseContext }.any { it === full } }
        ready(fullWeb)
        assertEquals("javascript:cueVideo('M7lc1UVf-VE',42.0)", shadowOf(fullWeb).lastLoadedUrl)
        full.finish()
        AppHarness.settle(1_000)

        // The second reached was saved on pause: the page opened again starts there.
        val again = reopenVideoPage()
        assertEquals("javascript:loadVideo('M7lc1UVf-VE',42.0)", shadowOf(again).lastLoadedUrl)

        // Paused back at its start, the video is saved at 0, not as watched to its end.
        listeners(again).forEach { it.onVideoDuration(player(again), 240f) }
        listeners(again).forEach { it.onCurrentSecond(player(again), 0f) }
        listeners(again).forEach { it.onStateChange(player(again), PlayerState.PAUSED) }
        AppHarness.settle(2_000)
        // After the pause at 0 the next visit starts at 0.0, not at the 42.0 saved before.
        assertEquals("javascript:loadVideo('M7lc1UVf-VE',0.0)", shadowOf(reopenVideoPage()).lastLoadedUrl)
    }

    /** The YouTube page has loaded in the web view and the player is ready. */
    private fun ready(web: WebViewYouTubePlayer) {
        // Order matters: API ready, a settle, then onReady on each listener; the app's load call
        // is recorded after this.
        web.onYouTubeIFrameAPIReady()
        AppHarness.settle(500)
        listeners(web).forEach { it.onReady(player(web)) }
        AppHarness.settle(1_000)
    }

    /**
     * toList copies the set, so a loop walks a fixed list even if a callback changes the
     * listeners.
     */
    private fun listeners(web: WebViewYouTubePlayer) = web.listeners.toList()

    /** The YouTube web views that wait for the network, shown or not (the full-screen one is not). */
    private fun youTubeWebViews(activity: Activity): List<WebViewYouTubePlayer> {
        // Reads a declared field by name through reflection, with access checks lifted.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        // Keeps the network callbacks registered from the library's package, reads each one's
        // enclosing observer, calls its getListeners and takes each listener's enclosing view's
        // web player. This depends on these exact internal member names.
        return shadowOf(manager).networkCallbacks.filter { it.javaClass.name.startsWith("com.pierfrancescosoffritti") }.flatMap { callback ->
            val observer = callback.field("this\$0")
            (observer.javaClass.getMethod("getListeners").invoke(observer) as List<*>).map { listener ->
                val view = listener!!.field("this\$0")
                view.javaClass.getMethod("getWebViewYouTubePlayer\$core_release").invoke(view) as WebViewYouTubePlayer
            }
        }
    }

    /** The player that the web view's page drives, as its bridge hands it to the listeners. */
    private fun player(web: WebViewYouTubePlayer) = WebViewYouTubePlayer::class.java.getMethod("getInstance").invoke(web) as YouTubePlayer

    /**
     * Depth-first; returns the first shown WebViewYouTubePlayer, or null.
     */
    private fun webPlayer(root: View): WebViewYouTubePlayer? {
        if (root is WebViewYouTubePlayer && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) webPlayer(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun textView(root: View, text: String): View? {
        // Matches a shown TextView whose full text equals text exactly, depth-first, or returns
        // null.
        if (root is android.widget.TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
