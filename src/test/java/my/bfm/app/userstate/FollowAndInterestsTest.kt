/*
 * Tests following and unfollowing shows and choosing interests, on a 411dp by 2000dp screen so
 * more of each list is laid out at once. Each test starts as a guest on Home and switches tabs
 * through tab(). Each test signs in through the auth prompt the app launches, then finds views
 * anywhere in the window by id and text. Persistence is checked with reload from
 * PlaylistAndRemindersTest, which returns a new activity that must be used from then on. Holding
 * the lock on StubServer.current around a click keeps the follow request pending, so the busy
 * state can be observed.
 */
package my.bfm.app.userstate

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.userstate.PlaylistAndRemindersTest.Companion.reload
import my.bfm.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Follow and unfollow (Discover's collections, a show's header), and managing interests from For You. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class FollowAndInterestsTest {

    @Test
    fun followInDiscoverShowsOnTheShowPageAndUnfollowThere() {
        // var because reload hands back a different activity later in the test.
        var main = AppHarness.guestOnHome().get()
        tab(main, R.id.discover)
        assertTrue(AppHarness.settle { followButton(main, "Follow") != null })
        followButton(main, "Follow")!!.performClick()
        AppHarness.settle(1_000)
        // peekNextStartedActivity reads the started intent without removing it from the queue.
        val prompt = shadowOf(main).peekNextStartedActivity()
        assertEquals(AuthActivity::class.java.name, prompt.component!!.className)
        // The prompt type is a serializable extra, compared through its string form.
        assertEquals("FollowShow", prompt.getSerializableExtra("EXTRA_AUTH_PROMPT_TYPE").toString())
        AppHarness.signInFromPrompt(main)

        assertTrue(AppHarness.settle { followButton(main, "Follow") != null })
        val show = followButton(main, "Follow")!!
        // The row's title sits two parents above the button; it is saved to reopen the same show
        // after the reload.
        val showName = (show.parent.parent as View).findViewById<TextView>(R.id.titleTextView).text
        // while the follow is on its way (the server held), the busy button takes no second tap
        synchronized(StubServer.current) {
            show.performClick()
            // Inside the lock the follow is still pending, so the button must have become
            // unclickable.
            assertTrue(AppHarness.settle(3_000) { busyFollowButton(main) })
        }
        // Once the lock is released the request completes and the label becomes Following.
        assertTrue(AppHarness.settle { followButton(main, "Following") != null })

        // the show's own page carries the follow in its header, after a reload too
        main = reload(main)
        // The reloaded activity needs Discover chosen again; Following there shows the follow
        // survived the reload.
        tab(main, R.id.discover)
        assertTrue(AppHarness.settle { followButton(main, "Following") != null })
        (AppHarness.find<TextView>(main.window.decorView, R.id.titleTextView) { it.text == showName }!!.parent as View).performClick()
        // The window's visible text is the failure message, so a miss shows what was on screen.
        assertTrue(AppHarness.visibleText(main.window.decorView).toString(), AppHarness.settle { AppHarness.find<TextView>(main.window.decorView, R.id.followButton) { it.text == "Following" } != null })
        synchronized(StubServer.current) {
            // Unfollowing from the show's header goes through the same pending, unclickable state.
            followButton(main, "Following")!!.performClick()
            assertTrue(AppHarness.settle(3_000) { busyFollowButton(main) })
        }
        assertTrue(AppHarness.visibleText(main.window.decorView).toString(), AppHarness.settle { followButton(main, "Follow") != null })
    }

    @Test
    fun interestsChosenAcrossTabsAreSavedOnLeaving() {
        val main = AppHarness.guestOnHome().get()
        tab(main, R.id.for_you)
        // The guest button launches the auth prompt; the one-second wait lets it start before
        // signing in from it.
        AppHarness.find<View>(main.window.decorView, R.id.guestCtaButton)!!.performClick()
        AppHarness.settle(1_000)
        AppHarness.signInFromPrompt(main)
        assertTrue(AppHarness.visibleText(main.window.decorView).toString(), AppHarness.settle { "Choose interests" in AppHarness.visibleText(main.window.decorView) })
        AppHarness.find<TextView>(main.window.decorView, R.id.actionButton) { it.text == "Choose interests" }!!.performClick()
        assertTrue(AppHarness.settle { "Your interests" in AppHarness.visibleText(main.window.decorView) })
        val root = main.window.decorView
        // Returns the row holding the title, or null while that title is not laid out.
        val item = { name: String -> AppHarness.find<TextView>(root, R.id.titleTextView) { it.text == name }?.parent as View? }
        // Selection is read from the resource the toggle's drawable was made from; it throws on a
        // missing row, so it is only called after item finds one.
        val checked = { name: String -> shadowOf(item(name)!!.findViewById<ImageView>(R.id.selectToggleButton).drawable).createdFromResId == R.drawable.ic_rounded_checked }
        val tabs = AppHarness.find<TabLayout>(root, R.id.tabLayout)!!
        assertTrue(AppHarness.settle { item("The Morning Run") != null })
        item("The Morning Run")!!.performClick()
        assertTrue(AppHarness.settle(2_000) { checked("The Morning Run") })
        // Tab 1 holds Technology, so the selection must span both tabs.
        tabs.getTabAt(1)!!.select()
        assertTrue(AppHarness.settle { item("Technology") != null })
        item("Technology")!!.performClick()
        assertTrue(AppHarness.settle(2_000) { checked("Technology") })
        tabs.getTabAt(0)!!.select()
        // Back on tab 0, The Morning Run is still checked and Evening Edition untouched, so the
        // selection survives tab switches.
        assertTrue(AppHarness.settle { item("The Morning Run") != null && checked("The Morning Run") && !checked("Evening Edition") })

        // leaving saves the whole selection: a snackbar, then For You built from it, after a reload too
        val toolbar = AppHarness.find<Toolbar>(root, R.id.toolbarLayout)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick() // up
        // The up button is the toolbar's first ImageButton child. On failure, the message adds the
        // latest dialog's text to the window's text.
        assertTrue(AppHarness.visibleText(root).toString() + ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.visibleText(it) },
            AppHarness.settle { "Your interests were updated" in AppHarness.visibleText(root) })
        assertTrue(AppHarness.settle { "Because you follow" in AppHarness.visibleText(root) })
        // For You must still be built from the saved interests on a fresh activity.
        val again = reload(main)
        tab(again, R.id.for_you)
        assertTrue(AppHarness.settle { "Because you follow" in AppHarness.visibleText(again.window.decorView) })
    }

    /**
     * Returns the first follow button whose text equals the label exactly, or null.
     */
    private fun followButton(main: Activity, label: String) =
        AppHarness.find<TextView>(main.window.decorView, R.id.followButton) { it.text == label }

    /**
     * Busy means any follow button in the window is not clickable.
     */
    private fun busyFollowButton(main: Activity) =
        AppHarness.find<View>(main.window.decorView, R.id.followButton) { !it.isClickable } != null

    private fun tab(main: Activity, id: Int) {
        // Setting selectedItemId runs the same selection path as tapping the tab. The two-second
        // settle after it has no condition.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        AppHarness.settle(2_000)
    }
}
