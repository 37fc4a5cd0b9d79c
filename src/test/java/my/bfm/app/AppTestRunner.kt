/*
 * A Robolectric runner that starts StubServer once per JVM and publishes its base URL in the
 * bfm.baseUrl system property. After each test it resets the server's clock and clears its failing
 * paths.
 */
package my.bfm.app

import my.bfm.stubserver.StubServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.time.Clock

/**
 * Robolectric with the stand-in backend: started once per JVM, before any App is created, with the
 * app's base URL pointed at it. The server's classes stay outside the sandbox, so every test
 * shares the one server.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        // Reading the lazy property starts the server as soon as a runner is built, before any
        // test creates App.
        server
    }

    /**
     * The sandbox class loaders leave my.bfm.stubserver to the ordinary loader, so the companion's
     * server is one object for all tests and sandboxes.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("my.bfm.stubserver").build()

    /** What a test sets on the shared server, a fixed clock or paths that fail, lasts for that test only. */
    override fun finallyAfterTest(method: FrameworkMethod) {
        super.finallyAfterTest(method)
        // Back to the real UTC clock, so the next test starts with no fixed time.
        server.clock = Clock.systemUTC()
        server.down.clear()
    }

    companion object {
        val server: StubServer by lazy {
            // The property is set inside the lazy initialiser, so it exists whenever the server
            // does.
            StubServer.start().also { System.setProperty("bfm.baseUrl", it.baseUrl) }
        }
    }
}
