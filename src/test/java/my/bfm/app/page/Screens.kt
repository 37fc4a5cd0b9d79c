/*
 * Shared steps for the page tests: finding views in the current destination, reading visible text,
 * tapping by text and moving time. Every page lookup goes through the first child fragment of the
 * main NavHostFragment, so it follows whatever destination is on screen after navigation. Waiting
 * is left to AppHarness.settle, which runs pending work and polls a condition.
 */
package my.bfm.app.page

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import my.bfm.app.AppHarness
import my.bfm.app.R
import my.bfm.app.ui.main.MainActivity
import org.robolectric.shadows.ShadowLooper
import java.util.UUID
import java.util.concurrent.TimeUnit

/** Steps of the browse jobs' tests, done as a user does them: taps on shown texts, the app's own screens. */
object Screens {

    /** Signs in with a new account of the Firebase Auth stand-in; the app hears of it through its auth listener. */
    fun signIn() {
        // A fresh random token on each call makes every sign-in a new account.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-${UUID.randomUUID()}", null))
        AppHarness.settle(1_000)
    }

    /** The destination shown in the main nav host. */
    fun MainActivity.page(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.activityMainFragment) as NavHostFragment).childFragmentManager.fragments[0]

    /**
     * Resolved from the page on each call, so it follows navigation.
     */
    fun MainActivity.list(): RecyclerView = page().requireView().findViewById(R.id.recyclerView)

    /**
     * Yields -1 (RecyclerView.NO_POSITION) when no item is visible.
     */
    fun MainActivity.firstVisible(): Int = (list().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    fun MainActivity.texts(): List<String> = AppHarness.visibleText(window.decorView)

    /** Waits until [text] is shown on this screen. */
    fun MainActivity.shows(text: String): Boolean = AppHarness.settle(10_000) { text in texts() }

    /** Fails unless all [texts] are shown, telling what is. */
    fun MainActivity.assertShown(vararg texts: String) {
        val shown = texts()
        // The error names the missing texts and lists everything that is shown.
        if (!shown.containsAll(texts.toList())) throw AssertionError("${texts.filter { it !in shown }} not shown in $shown")
    }

    /** Taps the shown text, as a finger does: the nearest view that takes clicks gets it. */
    fun tap(root: View, text: String) {
        // find matches only exact text on shown views. If nothing matches, error throws with the
        // visible texts.
        var v: View? = find(root, text) ?: error("\"$text\" is not shown: ${AppHarness.visibleText(root)}")
        // Climbs until a view has a click listener or is clickable. If no ancestor qualifies, v
        // becomes null and the !! below throws.
        while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHarness.settle(300)
    }

    fun MainActivity.tap(text: String) = tap(window.decorView, text)

    /** Lets delayed work (the app's pauses, scroll animations) run: the clock moves on by [ms]. */
    fun passTime(ms: Long) {
        // Moves in 50 ms steps, so the remainder is dropped. For example, 1 000 gives 20 steps,
        // 120 gives 2 steps (100 ms), and anything below 50 does nothing.
        repeat((ms / 50).toInt()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            AppHarness.settle(10)
        }
    }

    private fun find(v: View, text: String): View? {
        // A hidden view's whole subtree is skipped, even if its children are themselves visible.
        if (!v.isShown) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
