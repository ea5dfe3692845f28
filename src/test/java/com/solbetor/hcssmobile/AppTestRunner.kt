package com.solbetor.hcssmobile

import android.app.Instrumentation
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.Process
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Named
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Robolectric as the app's host, with the manifest's content providers installed before the
 * application's onCreate, as Android does (Robolectric 4.18 leaves them out unless asked):
 * FirebaseInitProvider initialises Firebase, which HCSSMobileApp.onCreate uses.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass, injector) {

    companion object {
        init {
            // An Android process always has a default uncaught-exception handler; Robolectric
            // installs its likeness only when asked. Without one, the Crashlytics handler that
            // HCSSMobileApp enables ends the whole test JVM on a background thread's exception.
            System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
        }

        // Each test's environment is an AppTestEnvironment (below).
        private val injector = defaultInjector().bind(AndroidSandbox.TestEnvironmentSpec::class.java,
            AndroidSandbox.TestEnvironmentSpec(AppTestEnvironment::class.java)).build()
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

/**
 * Robolectric's test environment, with Firebase Sessions' service bound as on Android. Firebase
 * binds its SessionLifecycleService from a background thread while Firebase starts, and Robolectric
 * hands a bind it wasn't told of a null binder: each lifecycle message Firebase then sends threw a
 * NullPointerException at Messenger.send, which the next Compose test's runTest rethrew as its own.
 * The bind gets a messenger (whose handler drops the messages), set on the instrumentation before
 * the application and Firebase are created.
 */
class AppTestEnvironment @Inject constructor(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {

    private var packageName = ""

    override fun setUpApplicationState(tmpDirName: String?, config: ConfigurationStrategy.Configuration, appManifest: AndroidManifest) {
        packageName = appManifest.packageName
        super.setUpApplicationState(tmpDirName, config, appManifest)
    }

    override fun pickInstrumentation(): Instrumentation = super.pickInstrumentation().also {
        // the intent SessionLifecycleServiceBinderImpl binds with (its action is the process id)
        val service = ComponentName(packageName, "com.google.firebase.sessions.SessionLifecycleService")
        val intent = Intent().setComponent(service).setAction(Process.myPid().toString()).setPackage(packageName)
        ShadowInstrumentation::class.java.getDeclaredMethod("setComponentNameAndServiceForBindServiceForIntent",
            Intent::class.java, ComponentName::class.java, IBinder::class.java).apply { isAccessible = true }
            .invoke(Shadow.extract<ShadowInstrumentation>(it), intent, service, Messenger(Handler(Looper.getMainLooper())).binder)
    }
}
