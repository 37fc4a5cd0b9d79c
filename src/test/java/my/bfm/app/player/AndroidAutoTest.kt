/*
 * Connects a MediaBrowserCompat to PlayerService, reads the browse tree through subscriptions, and
 * drives playback with a MediaControllerCompat built on the browser's session token. The guest
 * test checks the root and its children, the sign-in placeholder in the personal lists, and
 * playing by media id and by search query. The signed-in test first builds a playlist and
 * listening history through the phone UI, then checks those lists in the tree and what each play
 * request starts. The shadows listed in @Config are installed for the session, the controller and
 * AudioClock.
 */
package my.bfm.app.player

import android.content.ComponentName
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.AudioClock
import my.bfm.app.MediaSessionRouting
import my.bfm.app.R
import my.bfm.app.auth.AuthSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A car's media browser connects to the player service, browses its tree and plays by id and by spoken query, as a guest and signed in. */
@RunWith(AppTestRunner::class)
@Config(shadows = [MediaSessionRouting.RoutedSession::class, MediaSessionRouting.RoutedController::class, AudioClock::class])
class AndroidAutoTest {

    @Test
    fun guestCarBrowsesTreeAndPlaysByIdAndQuery() {
        AppHarness.guestOnHome()

        val context = RuntimeEnvironment.getApplication()
        val browser = connect()
        // Local helpers bound to this one browser connection.
        fun children(parent: String) = children(browser, parent)
        fun titles(parent: String) = children(parent).map { it.description.title.toString() }

        // The root's children must be exactly these four titles, in this order.
        assertEquals(listOf("On Air", "Latest shows", "Continue listening", "Your playlist"), titles("ROOT"))
        assertEquals(listOf("Listen live"), titles("ON_AIR"))
        val latest = children("LATEST_SHOW")
        assertEquals(listOf("The week in tech", "Building a start-up from scratch", "Markets open higher on rate hopes"),
            latest.map { it.description.title.toString() })
        // Every latest item must be playable, with a media id under the latest_shows prefix.
        assertTrue(latest.all { it.isPlayable && it.mediaId!!.startsWith("bfmapp://latest_shows/") })
        // a guest is asked to log in for the personal lists
        assertEquals(listOf("Not signed in"), titles("CONTINUE_LISTENING"))
        assertEquals(listOf("Not signed in"), titles("YOUR_PLAYLIST"))

        val controller = MediaControllerCompat(context, browser.sessionToken)
        val playing = { controller.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) }
        // Plays the second latest item. Success is seen only through the controller's metadata
        // title.
        controller.transportControls.playFromMediaId(latest[1].mediaId, null)
        assertTrue(AppHarness.settle { controller.metadata?.description?.title == "Building a start-up from scratch" })

        // For a guest, this id must put the session into STATE_ERROR.
        controller.transportControls.playFromMediaId("MEDIA_ID_REQUIRE_LOGIN", null)
        assertTrue(AppHarness.settle { controller.playbackState?.state == PlaybackStateCompat.STATE_ERROR })

        // A guest's playlist is empty, so "my playlist" falls back to the latest shows, from the first.
        controller.transportControls.playFromSearch("my playlist", null)
        assertTrue(AppHarness.settle { controller.metadata?.description?.title == "The week in tech" })
        // The live stream is recognised from the media id's prefix, not from the title.
        controller.transportControls.playFromSearch("the live stream", null)
        assertTrue(AppHarness.settle { playing()?.startsWith("bfmapp://live_stream/") == true })
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun signedInCarBrowsesAndPlaysContinueListeningAndPlaylist() {
        // on the phone: a new user adds two episodes to the playlist and listens to the hero for 20 s
        val main = AuthSteps.newUserAtHome()
        val home = main.window.decorView
        assertTrue(AppHarness.settle { "Latest episodes" in AppHarness.visibleText(home) })
        // cardOf climbs from a view to the ancestor whose parent is a RecyclerView, which is the
        // list item. itemOf reads that item's visible texts.
        val cardOf = { v: View -> generateSequence(v) { it.parent as? View }.first { it.parent is RecyclerView } }
        val itemOf = { v: View -> AppHarness.visibleText(cardOf(v)) }
        // from the Trending carousel (ranked "1", "2", ...), scrolled to the episode if needed
        val trending = cardOf(AppHarness.find<View>(home, R.id.addToPlaylistButton) { itemOf(it)[0] == "1" }!!).parent as RecyclerView
        for (title in listOf("Building a start-up from scratch", "Markets open higher on rate hopes")) {
            val add = { AppHarness.find<View>(trending, R.id.addToPlaylistButton) { title in itemOf(it) } }
            // Tries scroll positions 0, 1 and 2, stopping as soon as the button for this title is
            // bound.
            for (i in 0..2) { if (add() != null) break; trending.scrollToPosition(i); AppHarness.settle(500) }
            add()!!.performClick()
            assertTrue(AppHarness.settle { "Added to playlist" in AppHarness.visibleText(home) })
            // Lets delayed work from the add run before the next step.
            AppHarness.passTime(5_000)
        }
        AppHarness.find<View>(home, R.id.playbackControlButton) { "The week in tech" in itemOf(it) }!!.performClick()
        AppHarness.settle(2_000)
        // Four 5 s steps give the 20 s of listening that the continue-listening entry is expected
        // to keep.
        repeat(4) { AppHarness.passTime(5_000) }
        AppHarness.settle(1_000)

        val browser = connect()
        val continueListening = children(browser, "CONTINUE_LISTENING")
        assertEquals(listOf("The week in tech" to "bfmapp://continue_listening/ep-201"),
            continueListening.map { it.description.title.toString() to it.mediaId })
        val playlist = children(browser, "YOUR_PLAYLIST")
        // Items are listed in the order they were added: the first added comes first.
        assertEquals(listOf("Building a start-up from scratch" to "bfmapp://your_playlist/ep-102",
            "Markets open higher on rate hopes" to "bfmapp://your_playlist/ep-101"),
            playlist.map { it.description.title.toString() to it.mediaId })

        // each plays by its id, and by a spoken query; every step changes what plays
        val controller = MediaControllerCompat(RuntimeEnvironment.getApplication(), browser.sessionToken)
        // Waits for both the title and STATE_PLAYING, so metadata alone does not pass.
        val plays = { title: String -> AppHarness.settle { controller.metadata?.description?.title == title &&
            controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING } }
        controller.transportControls.playFromMediaId(playlist[1].mediaId, null)
        assertTrue(plays("Markets open higher on rate hopes"))
        // Starting one playlist item must queue the whole playlist, in the listed order.
        assertEquals(playlist.map { it.description.title }, controller.queue.map { it.description.title }) // the whole list is queued
        // continue listening starts the episode from the beginning, not at the saved 20 s
        controller.transportControls.playFromMediaId(continueListening[0].mediaId, null)
        assertTrue(plays("The week in tech"))
        // The position is below 5 000 ms, far below the 20 s that were saved.
        assertTrue(controller.playbackState.position < 5_000)
        controller.transportControls.playFromSearch("my playlist", null)
        // "my playlist" starts from the first item, not from the item played earlier.
        assertTrue(plays("Building a start-up from scratch"))
        controller.transportControls.playFromSearch("continue listening", null)
        assertTrue(plays("The week in tech"))
    }

    /**
     * Waits up to 5 s for onConnected to set the flag. The test fails if it never does.
     */
    private fun connect(): MediaBrowserCompat {
        val context = RuntimeEnvironment.getApplication()
        var connected = false
        val browser = MediaBrowserCompat(context, ComponentName(context, PlayerService::class.java),
            object : MediaBrowserCompat.ConnectionCallback() { override fun onConnected() { connected = true } }, null)
        browser.connect()
        assertTrue(AppHarness.settle(5_000) { connected })
        return browser
    }

    /**
     * Subscribes, keeps the first onChildrenLoaded result, and unsubscribes afterwards, so later
     * calls for the same parent start fresh.
     */
    private fun children(browser: MediaBrowserCompat, parent: String): List<MediaBrowserCompat.MediaItem> {
        var items: List<MediaBrowserCompat.MediaItem>? = null
        browser.subscribe(parent, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) { items = children }
        })
        // The settle result is not asserted. If the children never arrive, items!! throws below.
        AppHarness.settle { items != null }
        browser.unsubscribe(parent)
        return items!!
    }
}
