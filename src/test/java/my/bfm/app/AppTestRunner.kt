package my.bfm.app

import my.bfm.stubserver.StubServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with the stand-in backend: started once per JVM, before any App is created, with the
 * app's base URL pointed at it. The server's classes stay outside the sandbox, so every test
 * shares the one server.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        server
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("my.bfm.stubserver").build()

    companion object {
        val server: StubServer by lazy {
            StubServer.start().also { System.setProperty("bfm.baseUrl", it.baseUrl) }
        }
    }
}
