/*
 * Stands in for the Stream Chat Compose SDK's
 * io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel, which no registry
 * serves: the message composer's input and the sending of what it builds to the stand-in chat
 * server, as a message of the channel (or a reply in the thread of parentMessageId).
 */
package io.getstream.chat.android.compose.viewmodel.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.result.call.Call
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MessageComposerViewModel(
    private val chatClient: ChatClient,
    private val channelId: String,
    private val parentMessageId: String?,
) : ViewModel() {
    val input = MutableStateFlow("")

    fun setMessageInput(value: String) {
        input.value = value
    }

    fun buildNewMessage(message: String, attachments: List<Attachment> = emptyList()): Message =
        Message(cid = channelId, text = message.trim(), parentId = parentMessageId, attachments = attachments)

    /** Sends [message] to the channel and clears the input. */
    fun sendMessage(message: Message, callback: Call.Callback<Message> = Call.Callback { }) {
        input.value = ""
        viewModelScope.launch {
            callback.onResult(chatClient.channel(channelId).sendMessage(message).await())
        }
    }
}
