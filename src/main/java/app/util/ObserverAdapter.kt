/*
 * Adapts one target object to several callback interfaces, each callback casting target to the
 * type it expects, so only the callbacks matching the wrapped object work and others throw
 * ClassCastException. The kind field picks the handler accept forwards to.
 */
package app.util

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.MessageListFragment
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import java.util.concurrent.CountDownLatch

class ObserverAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) :
    u6.b_2<Any?, Any?>, MessageListView.E_2, sdk.dalnolio.io.d6.e_2<Any?> {
    fun onRecorderStopped() {
        val handler = target as ig.a_2
        val logger = handler.e
        val validator = logger.c
        val priority = bi.d_2.INFO
        val tag = logger.a
        // The message is built and written only when INFO is enabled for this tag.
        if (validator.a(priority, tag)) {
            val text = "[onRecorderStopped] recordingState: " + handler.f.value
            logger.b.a(priority, tag, text, null)
        }
    }

    override fun accept(value: Any?) {
        // Kind 4 selects the first handler; every other kind falls through to the string handler.
        when (kind) {
            4 -> sdk.dalnolio.io.c8.f_2.k(target as sdk.dalnolio.io.c8.f_2, value as sdk.dalnolio.io.c8.g_2)
            else -> sdk.dalnolio.io.p8.a_2.e_2.a(target as sdk.dalnolio.io.p8.a_2.e_2, value as String)
        }
    }

    override fun b(task: u6.j_2<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun c(message: Message, action: tg.q_2) {
        val fragment = target as MessageListFragment
        if (action == tg.c_2.a) {
            fragment.g0().g(Rh.w_2.b_2.d_2(message, false))
        } else if (action == tg.e_2.a) {
            val handlers = fragment.f0()
            val event = rg.d_2(message)
            handlers.b.j(event)
        } else if (action == tg.w_2.a) {
            fragment.g0().g(Rh.w_2.b_2.r_2(message))
        }
    }
}
