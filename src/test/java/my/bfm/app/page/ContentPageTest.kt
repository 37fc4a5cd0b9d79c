/*
 * Opens content pages of every kind, both by taps and through
 * NavigationResolver.resolveRelativeUrl, and checks the texts each shows and what its buttons
 * start. For a guest, actions that need an account start an activity whose intent carries an
 * AuthPromptType extra rather than acting. The tests also cover a show's description sheet, shown
 * as a dialog, and paging: a topic's list grows by one item on scrolling to its bottom and then
 * stops growing.
 */
package my.bfm.app.page

import android.content.Intent
import android.view.View
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.models.AuthPromptType
import my.bfm.app.page.Screens.assertShown
import my.bfm.app.page.Screens.list
import my.bfm.app.page.Screens.page
import my.bfm.app.page.Screens.shows
import my.bfm.app.page.Screens.tap
import my.bfm.app.page.Screens.texts
import my.bfm.app.ui.content.ContentFragment
import my.bfm.app.ui.contentinfo.ContentInfoFragment
import my.bfm.app.ui.shared.NavigationResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Content pages of every kind with their components' taps, the info sheet, and paging by `next`. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ContentPageTest {

    @Test
    fun eachKindOfContentOpensWithItsComponentsAndTheirTapsAct() {
        val main = AppHarness.guestOnHome().get()
        // podcast, from Home's hero
        main.tap("The week in tech")
        assertTrue(main.shows("Producer: Mei Ng"))
        main.assertShown("Evening Edition", "The week in tech", "By Chris Wong", "Phones, chips and the apps everyone talked about this week.")
        // the show's header row: its playlist button asks a guest to sign in; the row opens the show
        main.page().requireView().findViewById<View>(R.id.addToPlaylistButton).performClick()
        val prompt = shadowOf(main).nextStartedActivity
        // The serializable extra must equal the enum constant, which tells which prompt the guest
        // sees.
        assertEquals(AuthPromptType.AddToPlaylist, prompt.getSerializableExtra("EXTRA_AUTH_PROMPT_TYPE"))
        main.tap("Evening Edition")
        assertTrue(main.shows("SHOW"))
        main.assertShown("Evening Edition", "The day's stories in technology and enterprise, with the people behind them.", "Follow", "Studio session: Jane Doe on payments")
        // video, from the show's list
        main.tap("Studio session: Jane Doe on payments")
        assertTrue(main.shows("By Chris Wong"))
        main.assertShown("Evening Edition", "Studio session: Jane Doe on payments")

        // MainActivity serves as the NavigationResolver, so relative page URLs open directly. The
        // second argument is the anchor, which is none here.
        val links = main as NavigationResolver
        links.resolveRelativeUrl("/pages/art-401", null, null)
        assertTrue(main.shows("Five numbers to watch this week"))
        main.assertShown("By Ana Lee")
        links.resolveRelativeUrl("/pages/topic-tech", null, null)
        assertTrue(main.shows("TOPIC"))
        main.assertShown("Technology", "Gadgets, software and the internet.")
        links.resolveRelativeUrl("/pages/guest-jane", null, null)
        assertTrue(main.shows("GUEST"))
        main.assertShown("Jane Doe", "Jane Doe founded a payments start-up and speaks about building companies.")
        links.resolveRelativeUrl("/pages/evt-501", null, null)
        assertTrue(main.shows("Tech meetup, live on air"))
        // A guest may open the tickets link: it starts an ACTION_VIEW intent with the event's URL,
        // not a sign-in prompt.
        main.tap("Get tickets")
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.radio.example/events/evt-501", browser.dataString)
        // A reminder needs an account, so the guest gets the SetReminder prompt and the event page
        // stays on screen.
        main.tap("Remind me")
        assertEquals(AuthPromptType.SetReminder, shadowOf(main).nextStartedActivity.getSerializableExtra("EXTRA_AUTH_PROMPT_TYPE"))
        assertTrue(main.page() is ContentFragment)
    }

    @Test
    fun aShowsDescriptionOpensInItsInfoSheet() {
        val main = AppHarness.guestOnHome().get()
        main.findViewById<View>(R.id.discover).performClick()
        assertTrue(main.shows("The Morning Run"))
        main.tap("The Morning Run")
        assertTrue(main.shows("SHOW"))
        // Tapping the description text opens the info sheet.
        main.tap("Business news, markets and interviews to start the working day.")
        // The settle result is not asserted. If no dialog appears, the use of sheet below fails
        // instead.
        AppHarness.settle(3_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        // An exact list, so the sheet shows the title and description and no other text.
        assertEquals(listOf("The Morning Run", "Business news, markets and interviews to start the working day."), AppHarness.visibleText(sheet.window!!.decorView))
        sheet.findViewById<View>(R.id.closeButton).performClick()
        AppHarness.settle(1_000)
        assertFalse(sheet.isShowing)
        // Closing the sheet leaves the content page on screen, not an info destination.
        assertFalse(main.page() is ContentInfoFragment)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aLongListLoadsItsNextPageAtTheBottomAndStopsAtTheLast() {
        val main = AppHarness.guestOnHome().get()
        main.findViewById<View>(R.id.discover).performClick()
        assertTrue(main.shows("Topics"))
        main.tap("Topics")
        assertTrue(main.shows("Business"))
        main.tap("Business")
        assertTrue(main.shows("TOPIC"))
        assertEquals(3, main.list().adapter!!.itemCount) // the header and the first page's two episodes
        // 10 000 px goes far past the content, so the bottom is reached and the next page is
        // requested. The count goes from 3 to 4.
        main.list().scrollBy(0, 10_000)
        assertTrue(AppHarness.settle(5_000) { main.list().adapter!!.itemCount == 4 })
        // A second scroll to the bottom must not request again. After 1 s the count is still 4, so
        // one more episode was the last.
        main.list().scrollBy(0, 10_000)
        assertTrue(main.shows("Markets open higher on rate hopes"))
        AppHarness.settle(1_000)
        assertEquals(4, main.list().adapter!!.itemCount)
    }
}
