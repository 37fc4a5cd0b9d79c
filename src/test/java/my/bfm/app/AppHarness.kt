/*
 * Drives the app under Robolectric the way a device would. boot resets JVM-wide state (the
 * Firebase Auth sign-in, Material's snackbar queue and the network) and does the host's setup.
 * newPhone and guestOnHome build on boot, and launch records each ActivityController so that
 * cover, recreate and followStartedActivity can drive lifecycles later. settle is the loop behind
 * every wait: it re-announces the network, drains the main looper and polls a condition against
 * the wall clock. passTime, by contrast, moves the device's own clock. The view helpers walk
 * depth-first in child order, which is what "top to bottom" means here.
 */
package my.bfm.app

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.media.MediaBrowserServiceCompat
import my.bfm.app.player.PlayerService
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.UUID

/**
 * Runs the app as the phone's host would: the stand-in backend on a loopback port, then activities
 * started by the intents that the app itself sends.
 */
object AppHarness {

    /**
     * The host's part of a start that Robolectric leaves out: the content providers that the
     * manifest declares (a phone creates them with the process) and the bound player service. The
     * stand-in backend comes from [AppTestRunner].
     */
    fun boot() {
        // The Firebase Auth stand-in lives as long as the JVM: a fresh phone starts signed out.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        // Controllers from an earlier test's activities are forgotten, so cover and recreate see
        // only this test's launches.
        launched.clear()
        // Material's snackbar queue lives as long as the JVM too: on a fresh phone no earlier test's snackbar is up,
        // whose exit (an animation on the device's clock) this test's first snackbar would wait for.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // Resets the network to online; because setOnline clears toldNetwork, every registered
        // callback hears onAvailable again.
        setOnline(true)
        val context = RuntimeEnvironment.getApplication()
        // GET_PROVIDERS fills info.providers from the manifest, and the field is null when none
        // are declared, hence the safe call.
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        @Suppress("UNCHECKED_CAST")
        info.providers?.forEach {
            // Each provider is created and registered under its manifest authority, so content
            // resolver calls to it reach a live instance.
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // The media browser that App connects binds PlayerService: the host creates it and hands its binder over.
        // (created without running the main looper, where App's bind request already waits)
        val service = Robolectric.buildService(PlayerService::class.java).get().apply { onCreate() }
        // Any bindService for PlayerService's component is then answered with this binder, which
        // was built from the service-interface intent that a media browser binds with.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, PlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
    }

    /** The launcher intent that the manifest names, as a phone's launcher sends it. */
    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        // The manifest must declare a launcher activity, or this throws.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** A new install on a phone of its own: nobody signed in, and a device id of its own, by which the Apple sign-in stand-in names its account. */
    fun newPhone() {
        // A random ANDROID_ID per new phone keeps device-keyed accounts from carrying over between
        // tests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        boot()
    }

    /** A [newPhone]: from the launcher icon, "Continue as guest", then Home with the server's page. */
    fun guestOnHome(): ActivityController<MainActivity> {
        newPhone()
        // The 5 s settles below give the guest button time to appear and the tap time to start the
        // next activity.
        val auth = launch(AuthActivity::class.java, launcherIntent()).get()
        settle(5_000) { find<View>(auth.window.decorView, R.id.guestLoginButton) != null }
        find<View>(auth.window.decorView, R.id.guestLoginButton)!!.performClick()
        settle(5_000) { shadowOf(auth).peekNextStartedActivity() != null }
        @Suppress("UNCHECKED_CAST")
        val main = followStartedActivity(auth) as ActivityController<MainActivity>
        // check throws with this message if the home text is not shown within settle's default 15
        // s.
        check(settle { "Latest episodes" in visibleText(main.get().window.decorView) }) { "Home did not show the server's page" }
        return main
    }

    /**
     * Keyed by activity instance, so cover and recreate find the controller for any activity a
     * test holds; only activities started through launch since the last boot are present.
     */
    private val launched = mutableMapOf<Activity, ActivityController<out Activity>>()

    fun <T : Activity> launch(activityClass: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(activityClass, intent).setup().also { launched[it.get()] = it }

    /** What a phone does to [activity] when another activity comes over it: pauses and stops it. */
    fun cover(activity: Activity) {
        // getValue throws for an activity that was not started through launch.
        launched.getValue(activity).pause().stop()
    }

    /** What a phone does to [activity] when the screen turns: a new instance in its place, with its saved state. */
    fun recreate(activity: Activity): Activity {
        // The old instance's entry is removed and the new instance is keyed instead, since
        // recreate returns the same controller holding a new activity.
        val controller = launched.remove(activity)!!.recreate()
        return controller.get().also { launched[it] = controller }
    }

    /**
     * Callbacks already told the current state; each hears once per setOnline, not on every settle
     * pass.
     */
    private val toldNetwork = mutableSetOf<ConnectivityManager.NetworkCallback>()
    private var online = true

    /** The device's network: Wi-Fi, or none; network callbacks hear of each change. */
    fun setOnline(value: Boolean) {
        online = value
        // Clearing first makes every registered callback hear the new state, including those told
        // the old one.
        toldNetwork.clear()
        tellNetwork()
    }

    /** As the system does, tells each registered network callback the current state once. */
    private fun tellNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val network = manager.activeNetwork
        // Wi-Fi capabilities are set on the active network while online and cleared to null while
        // offline, so capability checks agree with the callbacks.
        val capabilities = ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        connectivity.setNetworkCapabilities(network, if (online) capabilities else null)
        // Iterates a copy, so callbacks that register or unregister during the loop do not disturb
        // it.
        for (callback in connectivity.networkCallbacks.toList()) {
            // add returns false for a callback already told, so only callbacks registered since
            // the last change hear anything.
            if (toldNetwork.add(callback)) if (online) callback.onAvailable(network) else callback.onLost(network)
        }
    }

    /** Runs the main looper while background work (network, coroutines) goes on, until [done]. */
    fun settle(timeoutMs: Long = 15_000, done: () -> Boolean = { false }): Boolean {
        // Timed on the wall clock because background threads run in real time, while idle() runs
        // only what is already due without advancing the device's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Callbacks registered by code that just ran on the looper are told the network state
            // on the next pass.
            tellNetwork()
            shadowOf(Looper.getMainLooper()).idle()
            // With the default done, settle always returns false after the full timeout, e.g.
            // settle(1_000) is a plain one-second wait.
            if (done()) return true
            Thread.sleep(25)
        }
        // One last look after the deadline, so work that finished during the final sleep still
        // counts.
        return done()
    }

    /** The next activity that the app started, launched the way the system would. */
    fun followStartedActivity(from: Activity): ActivityController<out Activity>? {
        // nextStartedActivity consumes the intent, so each started activity is followed once; the
        // result is null when nothing was started.
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** Texts of the shown TextViews (buttons included), top to bottom. */
    fun visibleText(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // isShown is false for a hidden view or one under a hidden ancestor, so whole hidden
            // subtrees are skipped.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The first shown view with [id] under [root] that passes [where], top to bottom. */
    fun <T : View> find(root: View, id: Int, where: (T) -> Boolean = { true }): T? {
        @Suppress("UNCHECKED_CAST")
        if (root.id == id && root.isShown && where(root as T)) return root
        // Descends even into hidden groups, but isShown is false under a hidden ancestor, so
        // nothing there matches.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), id, where)?.let { return it }
        return null
    }

    /** The shown views with [id] under [root], top to bottom. */
    fun shown(root: View, id: Int): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Signs in as a user does from the sign-in prompt that [from] started (a guarded tap of a
     * guest): the prompt's sign-in button, then the Apple button of the stand-in Firebase Auth.
     * Returns when the prompt has finished and [from] is in front again.
     */
    fun signInFromPrompt(from: Activity) {
        // Throws if from has started no activity.
        val prompt = followStartedActivity(from)!!.get()
        // a guarded action's prompt opens on its call to action first; the default prompt on the sign-in screen
        settle(2_000) { find<View>(prompt.window.decorView, R.id.loginButton) != null }
        // Safe call: when the prompt opens straight on its sign-in screen, no loginButton appears
        // and this tap is skipped.
        find<View>(prompt.window.decorView, R.id.loginButton)?.performClick()
        settle(2_000) { find<View>(prompt.window.decorView, R.id.appleLoginButton) != null }
        find<View>(prompt.window.decorView, R.id.appleLoginButton)!!.performClick()
        // Waits up to settle's 15 s default for the sign-in to complete and the prompt to finish
        // itself.
        check(settle { prompt.isFinishing }) { "the sign-in prompt did not finish" }
        // One more second, so from can handle the prompt's result.
        settle(1_000)
    }

    /** Lets [ms] of the device's clock pass on the main looper (timeouts, animations, delays). */
    fun passTime(ms: Long) {
        // idleFor advances the main looper's clock and runs tasks that fall due within it; the
        // short settle then lets background work react.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        settle(200)
    }

    /** Like [settle], but each look first lets [stepMs] of the device's clock pass: for what happens only as that clock moves. */
    fun settleWhileTimePasses(stepMs: Long, done: () -> Boolean) = settle { passTime(stepMs); done() }

    /** Taps what shows [text] as a user would: the nearest clickable view around the text. */
    fun click(root: View, text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            // Whole-text match only: a TextView whose text merely contains text is not found.
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: error("\"$text\" is not shown")
        // Climbs parents until one has a click listener, so tapping a row's label clicks the row;
        // the loop stops at a parent that is not a View.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("\"$text\" is not clickable")).performClick()
    }

    fun screenshot(activity: Activity, file: File, width: Int = 1080, height: Int = 2220): File {
        val root = activity.window.decorView.rootView
        // Exact measure specs force the given size (1080×2220 px by default) whatever the
        // configured screen; layout and draw then render it into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
