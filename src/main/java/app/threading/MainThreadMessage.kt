/*
 * Builds the error message for code run on the main thread, naming that thread.
 */
package app.threading

import kotlin.jvm.internal.Lambda

object MainThreadMessage : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "Must not be called on a main thread, was called on " + WorkerThreads.Companion.threadName() + "."
    }
}
