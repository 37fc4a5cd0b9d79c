/*
 * Checks under Robolectric that settings actions log the expected Firebase Analytics events. A
 * shadow on FirebaseAnalytics.logEvent records each event name and parameter bundle in a shared
 * list, then runs the real method. The test drives the settings screen as a guest, signs in, and
 * reads the list back. The list lives in a companion object, so it outlasts each test and is
 * cleared first.
 */
package my.bfm.app

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import my.bfm.app.settings.SettingsPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The events that AnalyticsStore logs along a job reach Firebase Analytics. Under Robolectric the
 * library leaves nothing to read back (it writes no measurement database or preferences), so its
 * logEvent is watched as it is called, and then runs as it is.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [AnalyticsTest.WatchedAnalytics::class])
class AnalyticsTest {

    @Implements(FirebaseAnalytics::class)
    class WatchedAnalytics {
        @field:RealObject
        lateinit var real: FirebaseAnalytics

        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // Appended in call order, which the last()-based assertions below rely on.
            logged += name to params
            // Shadow.directlyOn runs the unshadowed logEvent; calling real.logEvent here would
            // enter this shadow again.
            Shadow.directlyOn<Unit, FirebaseAnalytics>(real, FirebaseAnalytics::class.java, "logEvent",
                ClassParameter.from(String::class.java, name), ClassParameter.from(Bundle::class.java, params))
        }

        companion object {
            val logged = mutableListOf<Pair<String, Bundle?>>()
        }
    }

    @Test
    fun settingsEventsReachFirebaseAnalytics() {
        // The companion list is shared by every test in the JVM, so earlier tests' events are
        // dropped before this one starts.
        WatchedAnalytics.logged.clear()
        val main = SettingsPath.openAsGuest().get()
        val root = main.window.decorView
        fun events() = WatchedAnalytics.logged.map { it.first }
        // The latest screen_view, not the first, carries the page of the settings screen just
        // opened.
        assertEquals("settings", WatchedAnalytics.logged.last { it.first == "screen_view" }.second!!.getString("page"))

        // The Profile row logs by login state: a guest's tap is a login, a signed-in user's a profile visit.
        AppHarness.click(root, "Profile")
        assertEquals("settings_login_select", events().last())
        SettingsPath.signInThroughPrompt(main, "counted@example.com")
        val login = WatchedAnalytics.logged.last { it.first == "account_login" }.second!!
        assertEquals(listOf("counted@example.com", "google"), listOf(login.getString("email"), login.getString("type")))
        AppHarness.settle { "Sign out" in AppHarness.visibleText(root) }
        AppHarness.click(root, "Profile")
        // screen_view entries are skipped, so a screen view logged after the tap does not hide the
        // profile event.
        assertEquals("settings_profile_select", events().filter { it != "screen_view" }.last())
    }
}
