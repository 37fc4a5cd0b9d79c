/*
 * Opens Settings as a guest, checks the rows, then follows each external row. Robolectric's
 * package manager is set up so that only a browser can take https links, and Feedback is tried
 * first with no store app and then with one. Next, the guest's Profile row must start the auth
 * prompt. Signing in through it must switch the list to the signed-in rows. Profile, Sign out and
 * Delete account must then each reach their screen or dialog.
 */
package my.bfm.app.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Every settings row reaches its target, for a guest and then for the same user signed in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SettingsTest {

    @Test
    fun everyRowReachesItsTarget() {
        val main = SettingsPath.openAsGuest().get()
        val root = main.window.decorView
        val guestRows = AppHarness.visibleText(root)
        // The message argument prints the rows found when any expected row is missing.
        assertTrue(guestRows.toString(), guestRows.containsAll(listOf("Settings", "Profile", "Sign in / Sign up", "Instagram", "Facebook", "Twitter",
            "Terms of Service", "Privacy Policy", "Contact us", "Feedback", "Rate us", "Version 3.4.0 (1585)")))
        assertFalse("Sign out" in guestRows)

        // The phone has a browser, but neither the social apps nor the Play Store: each falls back.
        val app = RuntimeEnvironment.getApplication()
        // With checkActivities on, starting an intent that nothing resolves throws, as on a
        // device, instead of being recorded silently.
        shadowOf(app).checkActivities(true)
        // Registers an activity under a new package with a VIEW filter for one scheme, so that
        // intents with that scheme resolve to it.
        fun install(name: String, scheme: String) = shadowOf(app.packageManager).apply {
            val component = ComponentName("org.example.$name", "$name.Main")
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
        install("browser", "https")
        // nextStartedActivity consumes the recorded intent, so each call sees only what its own
        // tap started; null means nothing started.
        fun opened(row: String): String? {
            AppHarness.click(root, row)
            AppHarness.settle(500)
            return shadowOf(main).nextStartedActivity?.dataString
        }
        assertEquals("https://instagram.com/samplestation", opened("Instagram"))
        assertEquals("https://www.facebook.com/SampleStation", opened("Facebook"))
        assertEquals("https://twitter.com/samplestation", opened("Twitter"))
        assertEquals("https://www.station.example/terms-and-conditions", opened("Terms of Service"))
        assertEquals("https://www.station.example/privacy-policy", opened("Privacy Policy"))
        assertEquals("https://www.station.example/contact-us", opened("Contact us"))
        // With no app for market links, the Feedback row starts nothing and shows the message
        // instead.
        assertEquals(null, opened("Feedback"))
        assertTrue("The Play Store is not installed on this device." in AppHarness.visibleText(root))
        install("market", "market")
        assertEquals("market://details?id=${app.packageName}", opened("Feedback"))

        // A guest's Profile row opens the sign-in prompt; once signed in it opens the profile.
        AppHarness.click(root, "Profile")
        // peek leaves the intent for signInThroughPrompt to follow.
        val prompt = shadowOf(main).peekNextStartedActivity()
        assertEquals(AuthActivity::class.java.name, prompt.component!!.className)
        // The auth screen is started as a prompt, marked by this boolean extra.
        assertTrue(prompt.getBooleanExtra("EXTRA_SHOWING_AUTH_PROMPT", false))
        SettingsPath.signInThroughPrompt(main, "listener@example.com")
        assertTrue(AppHarness.settle { "Sign out" in AppHarness.visibleText(root) })
        assertTrue(AppHarness.visibleText(root).containsAll(listOf("Edit", "Delete account", "Version 3.4.0 (1585)")))

        val nav = SettingsPath.navController(main)
        AppHarness.click(root, "Profile")
        assertTrue(AppHarness.settle { "listener@example.com" in AppHarness.visibleText(root) })
        assertEquals(R.id.profileFragment, nav.currentDestination!!.id)
        // navigateUp goes back to the Settings list; the wait for Sign out is not asserted.
        nav.navigateUp()
        AppHarness.settle { "Sign out" in AppHarness.visibleText(root) }

        AppHarness.click(root, "Sign out")
        AppHarness.settle(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && "Sign out?" in AppHarness.visibleText(dialog.window!!.decorView))
        // The dialog is dismissed, so sign-out is only shown here, never carried out.
        dialog.dismiss()

        AppHarness.click(root, "Delete account")
        // Fixed wait before the destination is read; no text is awaited.
        AppHarness.settle(1_000)
        assertEquals(R.id.deleteAccountFragment, nav.currentDestination!!.id)
    }
}
