package my.bfm.app.userstate

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.userstate.PlaylistAndRemindersTest.Companion.guestOnHome
import my.bfm.app.userstate.PlaylistAndRemindersTest.Companion.reload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J15 follow and unfollow (Discover's collections, a show's header), J16 manage interests from For You. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class FollowAndInterestsTest {

    @Test
    fun followInDiscoverShowsOnTheShowPageAndUnfollowThere() {
        var main = guestOnHome()
        tab(main, R.id.discover)
        assertTrue(AppHarness.settle { followButton(main, "Follow") != null })
        followButton(main, "Follow")!!.performClick()
        AppHarness.settle(1_000)
        val prompt = shadowOf(main).peekNextStartedActivity()
        assertEquals(AuthActivity::class.java.name, prompt.component!!.className)
        assertEquals("FollowShow", prompt.getSerializableExtra("EXTRA_AUTH_PROMPT_TYPE").toString())
        AppHarness.signInFromPrompt(main)

        assertTrue(AppHarness.settle { followButton(main, "Follow") != null })
        val show = followButton(main, "Follow")!!
        val showName = (show.parent.parent as View).findViewById<TextView>(R.id.titleTextView).text
        show.performClick()
        assertTrue(AppHarness.settle { followButton(main, "Following") != null })

        // the show's own page carries the follow in its header, after a reload too
        main = reload()
        tab(main, R.id.discover)
        assertTrue(AppHarness.settle { followButton(main, "Following") != null })
        (AppHarness.find<TextView>(main.window.decorView, R.id.titleTextView) { it.text == showName }!!.parent as View).performClick()
        assertTrue(AppHarness.settle { AppHarness.find<TextView>(main.window.decorView, R.id.followButton) { it.text == "Following" } != null })
        AppHarness.find<TextView>(main.window.decorView, R.id.followButton)!!.performClick()
        assertTrue(AppHarness.settle { AppHarness.find<TextView>(main.window.decorView, R.id.followButton) { it.text == "Follow" } != null })
    }

    private fun followButton(main: Activity, label: String) =
        AppHarness.find<TextView>(main.window.decorView, R.id.followButton) { it.text == label }

    private fun tab(main: Activity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        AppHarness.settle(2_000)
    }
}
