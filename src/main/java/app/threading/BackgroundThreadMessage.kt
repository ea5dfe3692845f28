/*
 * Builds the error message for a failed background-thread check, naming the current thread.
 */
package app.threading

import kotlin.jvm.internal.Lambda

object BackgroundThreadMessage : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "Must be called on a background thread, was called on " + WorkerThreads.Companion.threadName() + "."
    }
}
