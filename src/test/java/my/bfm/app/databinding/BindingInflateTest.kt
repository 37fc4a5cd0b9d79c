/*
 * Finds every generated ViewBinding class on the class path and calls its static inflate method
 * through reflection. Each failure is collected as one line naming the binding and its root cause,
 * so a single run lists every broken layout. The host is a themed AppCompatActivity with a
 * FragmentFactory that replaces start destinations with empty fragments, so nav hosts in activity
 * layouts can start.
 */
package my.bfm.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import java.io.File
import my.bfm.app.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates every layout through its binding class, as the screens do, so that a layout that lacks a
 * view its binding binds, or holds it under another type, fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // an AppCompatActivity on the app theme: its inflater makes the views the screens get, and it
        // hosts the NavHostFragments that the activity layouts declare
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity's inflater resolves the app's theme
        // attributes.
        controller.get().setTheme(R.style.Theme_BFM)
        // the nav hosts of the activity layouts open their start screens at once: a plain Fragment
        // stands in for those, as only the layouts are checked here
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // NavHostFragment stays real so the layout's nav graph loads; its start destinations
            // become bare Fragments whose own views never run.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == NavHostFragment::class.java.name) super.instantiate(classLoader, className) else Fragment()
        }
        val activity = controller.setup().get()
        val inflater = activity.layoutInflater
        // A parent that supplies layout params: with attach false it stays empty, while a merge
        // root is attached to it.
        val parent = FrameLayout(activity)

        // this package lies in both the main and the test classes: list the class files of each
        val bindings = javaClass.classLoader!!.getResources("my/bfm/app/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }.filter { it.endsWith("Binding.class") }.distinct()
            .map { Class.forName("my.bfm.app.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
        // The class files are listed from directories on disk, and distinct drops names found in
        // both roots. This floor makes a scan that finds few or no classes fail rather than pass
        // with nothing checked.
        assertTrue("found ${bindings.size} binding classes", bindings.size >= 71)

        // The cause chain is followed to its last link, so each line names the inflater's real
        // error rather than the reflection wrapper.
        val failures = bindings.mapNotNull { type ->
            runCatching {
                val binding = runCatching {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, false)
                }.getOrElse { // a <merge> root: inflate(inflater, parent)
                    // Only a missing method falls back. An error thrown inside inflate arrives
                    // wrapped by invoke and is rethrown.
                    if (it !is NoSuchMethodException) throw it
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                } as ViewBinding
                assertNotNull(binding.root)
            }.exceptionOrNull()?.let { "${type.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
