/*
 * Returns whether the current thread's name, as given by WorkerThreads, contains "Firebase
 * Background Thread #". Only threads named that way pass.
 */
package app.threading

import kotlin.jvm.internal.FunctionReferenceImpl
import text.StringOps

class BackgroundThreadPredicate(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any> {
    override fun invoke(): Any {
        val threadName = WorkerThreads.Companion.threadName()
        return StringOps.contains(threadName, "Firebase Background Thread #", false)
    }
}
