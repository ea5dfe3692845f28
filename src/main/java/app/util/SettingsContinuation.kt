/*
 * Acts as a callback for several interfaces, each method casting target to the type it needs. The
 * two recording callbacks never return normally: both throw after logging or reporting.
 * resolveClass finds a class by name, recursing through outer classes for nested ones, and c
 * answers received settings with an already completed task.
 */
package app.util

import F.d0_2
import android.util.Log

class SettingsContinuation(@JvmField val target: Any?) :
    u6.i_2<M7.d_2?, Any?>, M.c_2<List<*>?> {
    /**
     * Logs completion and then always throws, so this callback never returns normally.
     */
    override fun onSuccess(value: List<*>?) {
        d0_2.a("Recorder", "Encodings end successfully.")
        val recorder = target as Y.t_2
        recorder.u
        throw AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.")
    }

    override fun a(exception: Throwable) {
        val recorder = target as Y.t_2
        G2.h_2.k(
            "In-progress recording shouldn't be null",
            false
        )
        throw NullPointerException()
    }

    fun resolveClass(javaClass: Cj.g_2): mj.e_2? {
        val fqName = javaClass.c()
        val origin = Cj.B_2.SOURCE
        var result: mj.e_2? = null
        if (origin == null) {
            return null
        }
        val outerClass = javaClass.l()
        if (outerClass != null) {
            // Nested classes are looked up in the inner-class scope of their outer class
            val outerDescriptor = resolveClass(outerClass)
            val innerScope = outerDescriptor?.o0()
            val classifier = innerScope?.getContributedClassifier(javaClass.name, uj.d_2.FROM_JAVA_LOADER)
            return if (classifier is mj.e_2) classifier else result
        }
        // Top-level classes are looked up in the package fragment for the parent name of fqName;
        // if none is found the result stays null.
        val packageFragment = Li.v_2.X((target as yj.e_2).a(fqName.e()))
        if (packageFragment != null) {
            val members = packageFragment.z0.d
            result = members.p(javaClass.name, javaClass)
        }
        return result
    }

    override fun c(settings: M7.d_2?): u6.j_2<Any?> {
        // Null settings are logged and answered with an already completed task holding null.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return u6.m.e(null)
        }
        val callback = target as s_2
        u_2.a(callback.s as u_2)
        val controller = callback.s as u_2
        controller.m_2.f(null, controller.e.a)
        controller.q.d(null)
        return u6.m.e(null)
    }
}
