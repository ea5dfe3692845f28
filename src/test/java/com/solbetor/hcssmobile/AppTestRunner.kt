package com.solbetor.hcssmobile

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, with the manifest's content providers installed before the
 * application's onCreate, as Android does (Robolectric 4.18 leaves them out unless asked):
 * FirebaseInitProvider initialises Firebase, which HCSSMobileApp.onCreate uses.
 * Firebase Sessions sends each activity's lifecycle to its bound SessionLifecycleService, which
 * Robolectric connects to a null binder; the send fails on a Firebase thread, and Crashlytics'
 * handler, with no handler before it, would exit the JVM: the test process prints the error.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    companion object {
        init {
            // An Android process always has a default uncaught-exception handler; Robolectric
            // installs its likeness only when asked. Without one, the Crashlytics handler that
            // HCSSMobileApp enables ends the whole test JVM on a background thread's exception.
            System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Exception in thread \"" + thread.name + "\"")
            e.printStackTrace()
        }
        val environment = sandbox.javaClass.getMethod("getTestEnvironment").invoke(sandbox)
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
