/*
 * Feeds hand-built Firebase messages into BFMFirebaseMessagingService and follows each
 * notification it posts to the activity its content intent launches. The local tap helper builds
 * the message, waits for a notification with a matching title, launches the component saved in its
 * PendingIntent and follows the activity that starts next. The cases run in order on one guest
 * session: content, web link, live stream and an unknown type. Token registration comes last,
 * before and after signing in.
 */
package my.bfm.app.notifications

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.RemoteMessage
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.services.BFMFirebaseMessagingService
import my.bfm.app.settings.SettingsPath
import my.bfm.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Messages become notifications whose tap opens content, a web link or the live stream; new tokens reach the backend. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PushTest {

    @Test
    fun notificationsOpenTheirScreenAndANewTokenIsRegistered() {
        val main = SettingsPath.openAsGuest().get()
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // One service instance is created and reused for every message and token below.
        val service = Robolectric.buildService(BFMFirebaseMessagingService::class.java).create().get()

        /** A message as Firebase hands it over; its notification tapped, and the activity that the tap starts. */
        fun tap(title: String, vararg data: Pair<String, String>): MainActivity {
            val message = Bundle().apply {
                // The title also serves as the message id, so each message is distinct and its
                // notification can be found by title.
                putString("google.message_id", title)
                putString("gcm.n.e", "1")
                putString("gcm.notification.title", title)
                putString("gcm.notification.body", "Tap to open")
                // The data pairs go in as plain string extras beside the notification fields.
                data.forEach { (key, value) -> putString(key, value) }
            }
            service.onMessageReceived(RemoteMessage(message))
            lateinit var posted: Notification
            assertTrue(AppHarness.settle {
                // Matched by title, because several notifications may be posted by this point.
                notifications.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == title }?.also { posted = it } != null
            })
            // savedIntent is the Intent that the PendingIntent wraps; its component decides which
            // activity the tap launches.
            val intent = shadowOf(posted.contentIntent).savedIntent
            @Suppress("UNCHECKED_CAST")
            val launched = AppHarness.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent).get()
            // That activity is expected to hand off to MainActivity, which is then followed.
            AppHarness.settle(3_000) { shadowOf(launched).peekNextStartedActivity() != null }
            return AppHarness.followStartedActivity(launched)!!.get() as MainActivity
        }

        val content = tap("New episode", "type" to "content", "id" to "ep-101")
        assertTrue(AppHarness.settle { "Markets open higher on rate hopes" in AppHarness.visibleText(content.window.decorView) })
        assertEquals(R.id.contentFragment, SettingsPath.navController(content).currentDestination!!.id)

        val web = tap("Read more", "type" to "web_link", "web_link_url" to "https://www.station.example/news")
        AppHarness.settle(1_000)
        // A web link starts an outside view of the URL instead of an in-app screen.
        assertEquals("https://www.station.example/news", shadowOf(web).nextStartedActivity.dataString)
        // the screen turned: the tap was handled once, the link doesn't open again
        val turned = AppHarness.recreate(web)
        AppHarness.settle(1_000)
        assertNull(shadowOf(turned).nextStartedActivity)

        val live = tap("We are live", "type" to "livestream")
        // The livestream type is shown by expanding the player sheet.
        assertTrue(AppHarness.settle { BottomSheetBehavior.from(live.findViewById(R.id.bottomSheet)).state == BottomSheetBehavior.STATE_EXPANDED })

        // A type this app doesn't know opens the app on Home and nothing more.
        val unknown = tap("Something else", "type" to "quiz", "id" to "ep-101")
        AppHarness.settle(2_000)
        assertEquals(R.id.home, unknown.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        // The id is ignored for an unknown type: no content screen opens and nothing else is
        // started.
        assertTrue(SettingsPath.navController(unknown).currentDestination!!.id != R.id.contentFragment)
        assertNull(shadowOf(unknown).nextStartedActivity)

        // A guest's new token is kept off the backend; a signed-in user's is registered.
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        service.onNewToken("device-1")
        AppHarness.settle(1_000)
        // The registered token is read back from the preferences file named after the package; a
        // guest's token is not stored there.
        assertNull(prefs.getString("DEVICE_TOKEN", null))
        AppHarness.click(main.window.decorView, "Profile")
        // Signing in through Profile's prompt makes the next token belong to a user, so it is
        // registered.
        SettingsPath.signInThroughPrompt(main, "push@example.com")
        service.onNewToken("device-2")
        assertTrue(AppHarness.settle { prefs.getString("DEVICE_TOKEN", null) == "device-2" })
    }
}
