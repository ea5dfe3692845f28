/*
 * Returns true only when the caller is not on the main Looper's thread, so checks pass only off
 * the main thread.
 */
package app.threading

import android.os.Looper
import kotlin.jvm.internal.FunctionReferenceImpl

class MainThreadPredicate(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any> {
    override fun invoke(): Any {
        return !Looper.getMainLooper().isCurrentThread
    }
}
