/*
 * Builds a MessagesViewModelFactory for channel cid when invoked, passing the message's id and
 * parent id if a message is given. The context must be non-null by then, or the call throws.
 */
package app.chat5

import android.content.Context
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import io.getstream.chat.android.models.Message

internal class MessageThreadFactory(
    private val context: Context?,
    private val cid: String,
    private val message: Message?
) : Function0<Any> {
    override fun invoke(): Any {
        return MessagesViewModelFactory(
            context = context!!,
            channelId = cid,
            messageId = message?.id,
            parentMessageId = message?.parentId
        )
    }
}
