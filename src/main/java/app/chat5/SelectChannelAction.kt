/*
 * Forwards a picked channel id and optional message, then calls onComplete once the selection
 * handler returns.
 */
package app.chat5

import io.getstream.chat.android.models.Message

class SelectChannelAction(
    private val onChannelSelected: (String, Message?) -> Unit,
    private val onComplete: () -> Unit
):Function2<String, Message?, Unit> {
    override fun invoke(p1: String, p2: Message?) {
        onChannelSelected(p1,p2)
        onComplete()
    }
}
