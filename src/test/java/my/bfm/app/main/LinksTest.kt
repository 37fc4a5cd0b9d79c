/*
 * Checks how URLs reach screens. External links enter through AuthActivity and are forwarded to
 * MainActivity, while in-app links go through resolveRelativeUrl.
 * NavigationUtils.resolveRelativeUri is also tested on its own for its path rules. Another test
 * switches connectivity through AppHarness and checks the offline strip, the bottom sheet's peek
 * height and recovery through Retry.
 */
package my.bfm.app.main

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.models.PageIdentifier
import my.bfm.app.page.Screens.page
import my.bfm.app.page.Screens.shows
import my.bfm.app.page.Screens.tap
import my.bfm.app.page.Screens.texts
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.ui.content.ContentFragment
import my.bfm.app.ui.discover.DiscoverFragment
import my.bfm.app.ui.home.HomeFragment
import my.bfm.app.ui.main.MainActivity
import my.bfm.app.utils.NavigationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Deep links and in-app links, the offline strip and the network error. */
@RunWith(AppTestRunner::class)
class LinksTest {

    /**
     * AuthActivity gets the link as a VIEW intent and must already have started MainActivity,
     * which is followed without waiting and then given half a second to load.
     */
    private fun openLink(url: String): MainActivity {
        val auth = AppHarness.launch(AuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).get()
        val main = AppHarness.followStartedActivity(auth)!!.get() as MainActivity
        AppHarness.settle(500)
        return main
    }

    @Test
    fun linksOpenTheirContentTabOrNothing() {
        // A guest session comes first, so later links are forwarded instead of stopping at
        // sign-in.
        AppHarness.guestOnHome().get()
        val main = openLink("https://www.radio.example/page/ep-102")
        assertTrue(main.shows("The Morning Run"))
        assertTrue(main.page() is ContentFragment)
        assertTrue("01:30" in main.texts()) // ep-102's length

        // in-app links: a tab, then a path that is no page (left alone)
        main.resolveRelativeUrl("/pages/discover", null, null)
        assertTrue(AppHarness.settle(3_000) { main.page() is DiscoverFragment })
        assertEquals(R.id.discover, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        // Two segments after /pages resolve to nothing, so the Discover tab stays.
        main.resolveRelativeUrl("/pages/show-morning/episodes", null, null)
        AppHarness.settle(500)
        assertTrue(main.page() is DiscoverFragment)

        // a link without an id stays on Home; one to an id the server does not know shows the error with Retry
        val home = openLink("https://www.radio.example/")
        assertTrue(home.shows("Latest episodes"))
        assertTrue(home.page() is HomeFragment)
        val unknown = openLink("https://www.radio.example/page/no-such-page")
        assertTrue(unknown.shows("Something went wrong"))
        assertTrue("Retry" in unknown.texts())
    }

    @Test
    fun withoutANetworkTheStripShowsAndRequestsFailWithTheNetworkError() {
        val main = AppHarness.guestOnHome().get()
        val sheet = BottomSheetBehavior.from(main.findViewById<View>(R.id.bottomSheet))
        val online = sheet.peekHeight
        AppHarness.setOnline(false)
        assertTrue(main.shows("You are offline"))
        // While offline, the strip's height is added to the sheet's peek height; back online, the
        // first value returns.
        assertEquals(online + main.resources.getDimensionPixelSize(R.dimen.offlinePlaceholderHeight), sheet.peekHeight)
        main.findViewById<View>(R.id.discover).performClick()
        assertTrue(main.shows("No connection"))
        // Discover never loaded, so its search hint is absent.
        assertFalse("Search episodes, shows and topics" in main.texts())

        AppHarness.setOnline(true)
        // The strip hides only some time after connectivity returns, so this wait has a longer
        // bound.
        assertTrue(AppHarness.settle(3_000) { "You are offline" !in main.texts() })
        assertEquals(online, sheet.peekHeight)
        // The page is reloaded through Retry, after which the search hint shows.
        main.tap("Retry")
        assertTrue(main.shows("Search episodes, shows and topics"))
    }

    @Test
    fun navigateUrlsResolveByTheirExactPath() {
        // Reads the pageIdentifier argument of the resolved navigation, or gives null when the URL
        // resolves to nothing.
        fun listing(url: String) = NavigationUtils.resolveRelativeUri(url, null)?.arguments?.getParcelable<PageIdentifier>("pageIdentifier")
        assertEquals(PageIdentifier.Playlist, listing("/pages/playlist"))
        assertEquals(PageIdentifier.ContinueListening, listing("/pages/continue_listening"))
        assertEquals(PageIdentifier.UpcomingShows, listing("/pages/upcoming_shows"))
        // /pages/interests maps to a global action instead of a listing argument.
        assertEquals(R.id.action_global_manageInterestsFragment, NavigationUtils.resolveRelativeUri("/pages/interests", null)!!.actionId)

        // Any other single segment is taken as a content id, and the second argument travels as
        // componentId.
        val content = NavigationUtils.resolveRelativeUri("/pages/ep-101", "row-7")!!
        assertEquals(R.id.action_global_contentFragment, content.actionId)
        assertEquals("ep-101", content.arguments.getString("id"))
        assertEquals("row-7", content.arguments.getString("componentId"))

        // tabs are switched by MainActivity, not navigated to; anything but /pages/<one segment> is ignored
        for (url in listOf("/pages/home", "/pages/discover", "/pages/for_you", "/pages/a/b", "/pages/a b", "pages/ep-101", "https://x.example/pages/ep-101"))
            // Covers tab paths, two segments, a space, a path without the leading slash and an
            // absolute URL.
            assertNull(url, NavigationUtils.resolveRelativeUri(url, null))
        // Tab paths are still recognised by the pattern checks, although resolveRelativeUri
        // ignores them.
        assertTrue(NavigationUtils.isForYouPattern("/pages/for_you"))
        assertFalse(NavigationUtils.isHomePattern("/pages/discover"))
    }
}
