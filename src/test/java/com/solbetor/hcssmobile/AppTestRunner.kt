package com.solbetor.hcssmobile

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, with the manifest's content providers installed before the
 * application's onCreate, as Android does (Robolectric 4.18 leaves them out unless asked):
 * FirebaseInitProvider initialises Firebase, which HCSSMobileApp.onCreate uses.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    companion object {
        init {
            // An Android process always has a default uncaught-exception handler; Robolectric
            // installs its likeness only when asked. Without one, the Crashlytics handler that
            // HCSSMobileApp enables ends the whole test JVM on a background thread's exception
            // (Firebase Sessions' lifecycle send to its service, which Robolectric binds to nothing).
            System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = sandbox.javaClass.getMethod("getTestEnvironment").invoke(sandbox)
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    // Each test is a new app process, but EventBus's default bus is a static that Robolectric
    // keeps: the screens a test left started would receive the next test's events.
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val bus = Class.forName("org.greenrobot.eventbus.EventBus", true, bootstrappedMethod.declaringClass.classLoader)
        bus.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // Compose's global snapshot is a static too, and its apply loop runs only on the first
        // test's main looper: state a test left written is applied here, or the next test's
        // Compose rule would wait for it to settle forever.
        val snapshot = Class.forName("androidx.compose.runtime.snapshots.Snapshot", true, bootstrappedMethod.declaringClass.classLoader)
        val companion = snapshot.getField("Companion").get(null)
        companion.javaClass.getMethod("sendApplyNotifications").invoke(companion)
        super.afterTest(method, bootstrappedMethod)
    }
}
