/*
 * A shared no-op callback that accepts a CallbackPayload and does nothing, usable wherever such a
 * handler is required.
 */
package app.chat.ui2

import callbacks.CallbackPayload
import kotlin.jvm.internal.Lambda

class EmptyLambda(arity: Int) : Lambda<Unit>(arity), Function1<CallbackPayload, Unit> {

    override fun invoke(payload: CallbackPayload) {}

    companion object {
        @JvmField
        val instance: EmptyLambda = EmptyLambda(1)
    }
}
