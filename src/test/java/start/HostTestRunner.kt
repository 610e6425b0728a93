package start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Robolectric, with the manifest's content providers installed before Application.onCreate as
 * Android installs them (FirebaseInitProvider, androidx.startup's InitializationProvider...).
 * Robolectric keeps that off by default and has no public switch for it.
 */
open class HostTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /** Android ends the app when a thread dies of an exception; here the running test fails with it instead. */
    private val crashes = ConcurrentLinkedQueue<Throwable>()
    /**
     * Whether the test's app is up. Outside that, Robolectric has torn the app down (its ActivityThread is null), so
     * background work left over from a test that dies then shows the teardown, not the app.
     */
    @Volatile private var running = false

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        crashes.clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); if (running) crashes += e }
        val environment = sandbox.javaClass.getMethod("getTestEnvironment").invoke(sandbox)
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        running = true
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        running = false
        super.afterTest(method, bootstrappedMethod)
        crashes.poll()?.let { throw AssertionError("the app crashed: an uncaught exception ended a thread", it) }
    }
}
