package my.bfm.app.player

import android.content.ComponentName
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.MediaSessionRouting
import my.bfm.app.R
import my.bfm.app.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J31: a car's media browser connects to the player service, browses its tree and plays by id and by spoken query. */
@RunWith(AppTestRunner::class)
@Config(shadows = [MediaSessionRouting.RoutedSession::class, MediaSessionRouting.RoutedController::class])
class AndroidAutoTest {

    @Test
    fun guestCarBrowsesTreeAndPlaysByIdAndQuery() {
        AppHarness.boot()
        val auth = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(2_000)
        auth.findViewById<View>(R.id.guestLoginButton).performClick()
        AppHarness.settle(5_000) { shadowOf(auth).peekNextStartedActivity() != null }

        val context = RuntimeEnvironment.getApplication()
        var connected = false
        val browser = MediaBrowserCompat(context, ComponentName(context, PlayerService::class.java),
            object : MediaBrowserCompat.ConnectionCallback() { override fun onConnected() { connected = true } }, null)
        browser.connect()
        assertTrue(AppHarness.settle(5_000) { connected })

        fun children(parent: String): List<MediaBrowserCompat.MediaItem> {
            var items: List<MediaBrowserCompat.MediaItem>? = null
            browser.subscribe(parent, object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) { items = children }
            })
            AppHarness.settle { items != null }
            browser.unsubscribe(parent)
            return items!!
        }
        fun titles(parent: String) = children(parent).map { it.description.title.toString() }

        assertEquals(listOf("On Air", "Latest shows", "Continue listening", "Your playlist"), titles("ROOT"))
        assertEquals(listOf("Listen live"), titles("ON_AIR"))
        val latest = children("LATEST_SHOW")
        assertEquals(listOf("The week in tech", "Building a start-up from scratch", "Markets open higher on rate hopes"),
            latest.map { it.description.title.toString() })
        assertTrue(latest.all { it.isPlayable && it.mediaId!!.startsWith("bfmapp://latest_shows/") })
        // a guest is asked to log in for the personal lists
        assertEquals(listOf("Not signed in"), titles("CONTINUE_LISTENING"))
        assertEquals(listOf("Not signed in"), titles("YOUR_PLAYLIST"))

        val controller = MediaControllerCompat(context, browser.sessionToken)
        val playing = { controller.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) }
        controller.transportControls.playFromMediaId(latest[1].mediaId, null)
        assertTrue(AppHarness.settle { controller.metadata?.description?.title == "Building a start-up from scratch" })

        controller.transportControls.playFromMediaId("MEDIA_ID_REQUIRE_LOGIN", null)
        assertTrue(AppHarness.settle { controller.playbackState?.state == PlaybackStateCompat.STATE_ERROR })

        // A guest's playlist is empty, so "my playlist" falls back to the latest shows, from the first.
        controller.transportControls.playFromSearch("my playlist", null)
        assertTrue(AppHarness.settle { controller.metadata?.description?.title == "The week in tech" })
        controller.transportControls.playFromSearch("the live stream", null)
        assertTrue(AppHarness.settle { playing()?.startsWith("bfmapp://live_stream/") == true })
    }
}
