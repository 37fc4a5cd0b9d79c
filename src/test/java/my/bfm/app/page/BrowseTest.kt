/*
 * Drives the main screen as a guest through Robolectric, one fresh harness activity per test,
 * starting on Home. Tests switch bottom-navigation tabs by clicking their item views and check
 * results through the on-screen text that the Screens helpers read. Connectivity
 * (AppHarness.setOnline) and sign-in (Screens.signIn) are set by static calls part-way through a
 * test. Their order therefore matters: the app must be back online before Retry is tapped, and
 * signed in before the followed-shows feed can appear.
 */
package my.bfm.app.page

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.page.Screens.assertShown
import my.bfm.app.page.Screens.list
import my.bfm.app.page.Screens.page
import my.bfm.app.page.Screens.shows
import my.bfm.app.page.Screens.tap
import my.bfm.app.page.Screens.texts
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.ui.content.ContentFragment
import my.bfm.app.ui.search.SearchFragment
import my.bfm.app.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Home, Discover, search and For You. */
@RunWith(AppTestRunner::class)
class BrowseTest {

    @Test
    fun homeFeedHasStickySectionHeadersAndRecoversFromANetworkError() {
        val main = AppHarness.guestOnHome().get()
        main.assertShown("Full schedule", "Latest episodes")
        // A header without a link takes no taps, in the list and pinned.
        assertFalse((AppHarness.find<TextView>(main.list(), R.id.titleTextView) { it.text == "Latest episodes" }!!.parent as View).isClickable)
        // Scrolling to row 3 lays out the rows below the first screen, so the talk title further
        // down the feed becomes visible text.
        main.list().scrollToPosition(3)
        assertTrue(main.shows("Building a start-up from scratch"))

        // Scrolled into the events, the Events header stays pinned on top.
        (main.list().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(5, 0)
        // After placing row 5 at the very top, a one-pixel scroll makes the list report real
        // movement with the event rows at the top.
        main.list().scrollBy(0, 1)
        // The pinned header must read exactly the one-element list, so any extra text in the
        // wrapper, such as a link label, fails the check.
        val pinned = main.page().requireView().findViewById<View>(R.id.sectionHeaderWrapper)
        assertTrue(AppHarness.settle(3_000) { AppHarness.visibleText(pinned) == listOf("Events") })
        // A header without a link is not clickable when pinned either, as it is in the list.
        assertFalse(pinned.findViewById<View>(R.id.clickWrapper).isClickable)

        // Pulled to refresh without a network: the error placeholder; Retry once back online brings the feed.
        AppHarness.setOnline(false)
        // SwipeRefreshLayout keeps its listener in the private mListener field, and
        // setRefreshing(true) does not call it. The listener is read by reflection and onRefresh
        // is called directly, as a pull gesture would.
        val swipe = main.page().requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(main.shows("No connection"))
        // After the failed refresh, the spinner must already be stopped rather than left running
        // over the placeholder.
        assertFalse(swipe.isRefreshing)
        AppHarness.setOnline(true)
        main.tap("Retry")
        // Both conditions must hold: the placeholder is gone and Trending, part of the loaded
        // feed, is present.
        assertTrue(AppHarness.settle(5_000) { "No connection" !in main.texts() && "Trending" in main.texts() })
    }

    @Test
    fun discoverShowsItsTitleSearchBarAndTabs() {
        val main = AppHarness.guestOnHome().get()
        main.findViewById<View>(R.id.discover).performClick()
        assertTrue(main.shows("The Morning Run"))
        main.assertShown("Discover", "Search episodes, shows and topics", "Shows", "Topics", "Guests", "Evening Edition")

        main.tap("Topics")
        assertTrue(main.shows("Technology"))
        assertTrue("Business" in main.texts())

        // Tapping the tab that is already shown keeps the page.
        main.findViewById<View>(R.id.discover).performClick()
        // This settle has no condition; it only gives the reselect time to act before the check
        // that the Topics content is still shown.
        AppHarness.settle(500)
        assertTrue("Technology" in main.texts())
    }

    @Test
    fun searchListsResultsOpensOneAndSaysWhenNothingMatches() {
        val main = AppHarness.guestOnHome().get()
        main.findViewById<View>(R.id.discover).performClick()
        assertTrue(main.shows("Search episodes, shows and topics"))
        main.tap("Search episodes, shows and topics")
        assertTrue(main.page() is SearchFragment)
        val field = main.findViewById<EditText>(R.id.editText)

        // A blank query is not sent.
        field.setText("   ")
        // onEditorAction with IME_ACTION_SEARCH runs the same action as the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHarness.settle(1_000)
        assertEquals(0, main.list().adapter!!.itemCount)
        // The empty adapter alone would also match a search that found nothing, so the missing No
        // results text is what shows no search ran.
        assertFalse("No results" in main.texts())

        field.setText("jane")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(main.shows("Studio session: Jane Doe on payments"))
        // A single query of jane returns several items, including titles that do not contain the
        // word.
        main.assertShown("Building a start-up from scratch", "Tech meetup, live on air")
        main.tap("Studio session: Jane Doe on payments")
        assertTrue(AppHarness.settle { main.page() is ContentFragment && "Studio session: Jane Doe on payments" in main.texts() })

        // Going back returns to the search page with its earlier results kept.
        main.onBackPressed()
        assertTrue(main.shows("Studio session: Jane Doe on payments"))
        field.setText("zzzz")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(main.shows("No results"))
        assertTrue("Try another word." in main.texts())
        // A query with no match replaces the earlier results instead of adding to them.
        assertFalse("Studio session: Jane Doe on payments" in main.texts())
    }

    @Test
    fun forYouAsksAGuestToSignInAndShowsASignedInUserWhatTheyFollow() {
        val main = AppHarness.guestOnHome().get()
        main.findViewById<View>(R.id.for_you).performClick()
        assertTrue(main.shows("Your personal feed"))
        main.tap("Sign in / Sign up")
        // nextStartedActivity takes the queued intent off the shadow's list.
        val prompt = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, prompt.component!!.className)
        // The extra defaults to false here, so only an intent that sets it passes.
        assertTrue(prompt.getBooleanExtra("EXTRA_SHOWING_AUTH_PROMPT", false))

        // Signed in but following nothing yet: the server's invitation instead of a feed.
        Screens.signIn()
        // The same activity, with no reload, must switch from the guest prompt to the server's
        // invitation once signed in.
        assertTrue(main.shows("Nothing followed yet"))
        assertFalse("Your personal feed" in main.texts())

        main.findViewById<View>(R.id.discover).performClick()
        assertTrue(main.shows("The Morning Run"))
        main.tap("Follow")
        // The button's label flips in place after the tap.
        assertTrue(main.shows("Following"))
        main.findViewById<View>(R.id.for_you).performClick()
        // For You is now built from the single follow made on Discover.
        assertTrue(main.shows("Because you follow The Morning Run"))
        main.assertShown("For You", "Building a start-up from scratch")

        main.page().requireView().findViewById<View>(R.id.settingButton).performClick()
        // The settings button lives in the For You page's own view, not in the activity's toolbar.
        assertTrue(AppHarness.settle(3_000) { main.page() is SettingsFragment })
    }
}
