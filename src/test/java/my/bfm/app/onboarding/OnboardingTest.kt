/*
 * Walks a new user through onboarding, starting from AuthActivity: interests are toggled, and the
 * shows step first fails and then loads on Retry. Going back shows the interests again, shows are
 * picked, and MainActivity starts. A second launch then skips onboarding. Each item's tick is read
 * from the toggle image's source drawable through a Robolectric shadow. Each action is followed by
 * AppHarness.settle so that queued work runs before anything is checked.
 */
package my.bfm.app.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.auth.AuthSteps
import my.bfm.app.auth.AuthSteps.tap
import my.bfm.app.auth.AuthSteps.text
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.ui.main.MainActivity
import my.bfm.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A first sign-in picks interests, then shows, and goes on to Home. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class OnboardingTest {

    /** Whether the item titled [title] shows its tick. */
    private fun ticked(root: View, title: String): Boolean {
        // Depth-first search that returns the first TextView whose text equals the title exactly.
        // Unlike Screens.find, it does not skip hidden views.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == title -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Climbs from the title's parent until an ancestor holds selectToggleButton, so the title
        // may sit at any depth inside its item. A title that is not found throws on the !!.
        var item = find(root)!!.parent as View
        while (item.findViewById<View>(R.id.selectToggleButton) == null) item = item.parent as View
        val toggle = item.findViewById<ImageView>(R.id.selectToggleButton)
        // An item counts as ticked only when its drawable was created from ic_rounded_checked. Any
        // other drawable reads as unticked.
        return shadowOf(toggle.drawable).createdFromResId == R.drawable.ic_rounded_checked
    }

    @Test
    fun interestsAndShowsArePickedSentAndLeadHome() {
        val auth = AuthSteps.newUserAtOnboarding()
        val root = auth.window.decorView
        tap(root, "Business")
        tap(root, "Technology")
        // Two taps on Technology leave it unticked, so Business alone is the choice that gets
        // sent.
        tap(root, "Technology") // changed her mind
        // A fixed 300 ms wait lets the toggles redraw before they are read.
        AppHarness.settle(300)
        assertTrue(ticked(root, "Business"))
        assertTrue(!ticked(root, "Technology"))
        // the shows step can't fetch the saved choice at first; retry, once the server answers, brings the shows
        StubServer.current.down += "me/onboarding_shows"
        auth.findViewById<View>(R.id.nextButton).performClick()
        // settle with a condition returns whether the condition came true within its wait, so
        // assertTrue fails the test on a time-out.
        assertTrue(AppHarness.settle { "Something went wrong" in text(auth) })
        StubServer.current.down.clear()
        tap(root, "Retry")
        assertTrue(AppHarness.settle { "Pick the shows you like" in text(auth) && "The Morning Run" in text(auth) })

        // back to the interests: the sent choice comes back ticked
        auth.findViewById<View>(R.id.backButton).performClick()
        // Both conditions are polled together, so the check passes only once the list is back and
        // Business shows its tick again.
        assertTrue(AppHarness.settle { "Business" in text(auth) && ticked(root, "Business") })
        assertTrue(!ticked(root, "Technology"))
        auth.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(AppHarness.settle { "The Morning Run" in text(auth) })

        tap(root, "The Morning Run")
        tap(root, "Evening Edition")
        AppHarness.settle(300)
        assertTrue(ticked(root, "The Morning Run") && ticked(root, "Evening Edition"))
        auth.findViewById<View>(R.id.nextButton).performClick()
        // peek leaves the intent queued, so followStartedActivity can still launch it.
        assertTrue(AppHarness.settle { shadowOf(auth).peekNextStartedActivity() != null })
        assertTrue(AppHarness.followStartedActivity(auth)!!.get() is MainActivity)

        // the onboarding is done: a later start goes straight to Home
        val again = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        // Nothing is tapped here, so the fresh AuthActivity must start MainActivity by itself.
        // nextStartedActivity consumes the intent, and only the class name is compared.
        assertTrue(AppHarness.settle { shadowOf(again).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
