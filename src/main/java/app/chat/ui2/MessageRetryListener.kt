/*
 * Provides a retry callback that always throws, a consumer forwarding its argument to
 * GuidesManager.i, and a factory passing a color wrapped in v_2 plus a B1_2 to l_2.q.
 */
package app.chat.ui2

import Oh.l_2
import T0.B1_2
import T0.z0_2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import m1.v_2
import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.d6.e_2

class MessageRetryListener() : MessageListView.z_2, e_2 {

    // No retry handler is configured, so every retry request fails.
    override fun b(message: Message) {
        error("onMessageRetryHandler must be set.")
    }

    override fun accept(message: Any?) {
        // A non-null argument that is not a Boolean throws ClassCastException.
        GuidesManager.i(message as Boolean?)
    }

    companion object {
        @JvmStatic
        fun create(
            primaryColor: Long,
            onPrimaryColor: B1_2
        ): z0_2 {
            return l_2.q(
                v_2(primaryColor),
                onPrimaryColor
            )
        }
    }
}
