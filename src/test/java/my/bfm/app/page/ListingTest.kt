/*
 * Checks listing pages opened by URL. It covers the playlist after a signed-in user adds two
 * episodes, the empty state of continue listening, and the upcoming schedule with its date headers
 * and anchored scrolling. The @Before step fixes StubServer's clock, so the schedule and its
 * headers come out the same on every run. The private open helper resolves a relative URL on
 * MainActivity and waits 500 ms for the page.
 */
package my.bfm.app.page

import android.view.View
import androidx.lifecycle.ViewModelProvider
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.models.Page
import my.bfm.app.models.State
import my.bfm.app.models.components.DateSectionHeaderComponent
import my.bfm.app.page.Screens.assertShown
import my.bfm.app.page.Screens.firstVisible
import my.bfm.app.page.Screens.page
import my.bfm.app.page.Screens.shows
import my.bfm.app.page.Screens.tap
import my.bfm.app.ui.listing.ListingFragment
import my.bfm.app.ui.main.MainActivity
import my.bfm.app.ui.page.PageViewModel
import my.bfm.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** The listing pages playlist, continue listening and upcoming shows. */
@RunWith(AppTestRunner::class)
class ListingTest {

    // The stand-in server builds the schedule by the clock, and an airing that began the day before heads the list with
    // that day's date (after midnight, the overnight show): here it is a Wednesday, noon at the station.
    @Before
    fun middayAtTheStation() {
        // Set before each test, ahead of any request, so the first schedule fetch already uses
        // this instant.
        StubServer.current.clock = Clock.fixed(Instant.parse("2025-05-07T04:00:00Z"), ZoneOffset.UTC)
    }

    @Test
    fun playlistListsWhatWasAddedAndContinueListeningSaysWhenItIsEmpty() {
        val main = AppHarness.guestOnHome().get()
        Screens.signIn()
        // Each episode is opened, added, then left with back, so the next URL opens from the same
        // starting page.
        for (episode in listOf("ep-101", "ep-102")) {
            main.open("/pages/$episode")
            assertTrue(main.shows("The Morning Run"))
            main.page().requireView().findViewById<View>(R.id.addToPlaylistButton).performClick()
            assertTrue(main.shows("Added to playlist"))
            main.onBackPressed()
        }
        main.open("/pages/playlist")
        assertTrue(main.shows("Your playlist"))
        // Both added titles must be shown. Their order is not checked here.
        main.assertShown("Markets open higher on rate hopes", "Building a start-up from scratch")
        main.onBackPressed()

        // Nothing started yet: the empty state, not an empty list.
        main.open("/pages/continue_listening")
        assertTrue(main.shows("Nothing here yet"))
        assertTrue(main.page() is ListingFragment)
    }

    @Test
    fun upcomingShowsHaveDateHeadersAndScrollToTheLinkedSlot() {
        val main = AppHarness.guestOnHome().get()
        main.tap("Full schedule")
        assertTrue(main.shows("Upcoming shows"))
        main.assertShown("Today", "Tomorrow")
        val pinned = main.page().requireView().findViewById<View>(R.id.sectionHeaderLayout)
        // At the top of the schedule, the pinned header reads Today.
        assertTrue(AppHarness.settle(3_000) { AppHarness.visibleText(pinned) == listOf("Today") })

        // A link with an anchor opens the schedule at the row before the anchored slot.
        val slots = (ViewModelProvider(main.page())[PageViewModel::class.java].state.value as State.Loaded<Page>).data.components!!
        // With the anchor at index 12, the list is expected to open with index 11 as its first
        // visible row.
        val anchor = slots[12]!!.id
        main.open("/pages/upcoming_shows", anchor)
        // Steps the main looper through 1 s, so the scroll to the anchor can run.
        Screens.passTime(1_000)
        assertTrue(AppHarness.settle(5_000) { main.firstVisible() == 11 })
        // The expected header is the last DateSectionHeaderComponent among indexes 0 to 11, the
        // one above row 11, the first visible row.
        val day = slots.take(12).filterIsInstance<DateSectionHeaderComponent>().last().text
        // Looked up again, since opening the URL put a new page on screen.
        val pinnedNow = main.page().requireView().findViewById<View>(R.id.sectionHeaderLayout)
        assertTrue(AppHarness.settle(3_000) { AppHarness.visibleText(pinnedNow) == listOf(day) })
    }

    /**
     * Resolves a relative URL, optionally scrolled to an anchor, then waits 500 ms for the page to
     * appear.
     */
    private fun MainActivity.open(url: String, anchor: String? = null) {
        resolveRelativeUrl(url, anchor, null)
        AppHarness.settle(500)
    }
}
