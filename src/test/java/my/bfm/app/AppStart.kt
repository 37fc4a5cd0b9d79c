/*
 * Boots the app from its launcher intent and follows the activity that AuthActivity starts, if
 * any. It then prints that screen's class name and visible text, and the path of a PNG screenshot.
 */
package my.bfm.app

import my.bfm.app.ui.auth.AuthActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: the stand-in backend, then the app from its launcher intent; prints the
 * first screen's text and writes its screenshot to target/app-start.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHarness.boot()
        val activity = AppHarness.launch(AuthActivity::class.java, AppHarness.launcherIntent()).get()
        AppHarness.settle(3_000)
        // When AuthActivity has started nothing within 3 s, AuthActivity itself is the screen
        // reported.
        val shown = AppHarness.followStartedActivity(activity)?.get() ?: activity
        AppHarness.settle(5_000)
        println("SCREEN " + shown.javaClass.simpleName)
        AppHarness.visibleText(shown.window.decorView).forEach { println("  $it") }
        println("SCREENSHOT " + AppHarness.screenshot(shown, File("target/app-start.png")).absolutePath)
    }
}
