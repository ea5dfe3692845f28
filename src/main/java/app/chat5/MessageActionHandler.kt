/*
 * Acts as a function value that routes a message-menu click to one of three callbacks according to
 * the chosen action; any other action does nothing.
 */
package app.chat5

import io.getstream.chat.android.models.Message
import messagemenu.EditMenuAction
import messagemenu.MessageMenuAction
import messagemenu.PinMenuAction
import messagemenu.ReplyMenuAction

/** Maps message action clicks to reply / edit / pin callbacks. */
internal class MessageActionHandler(
    private val onReply: (Message) -> Unit,
    private val onEdit: (Message) -> Unit,
    private val onPin: (Message) -> Unit,
) : (Message, MessageMenuAction) -> Unit {
    override fun invoke(
        message: Message,
        action: MessageMenuAction,
    ) {
        when (action) {
            ReplyMenuAction -> onReply(message)
            EditMenuAction -> onEdit(message)
            PinMenuAction -> {
                // The pin callback receives a new instance made with copy() rather than the
                // clicked message object itself.
                val messageToPin = message.copy()
                onPin(messageToPin)
            }
            else -> {
                // Other actions are ignored here.
            }
        }
    }
}
