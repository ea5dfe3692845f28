/*
 * Stands in for the Stream Chat Compose SDK's
 * io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory, which no registry
 * serves: makes the view models of one channel's (or one thread's) message screen.
 */
package io.getstream.chat.android.compose.viewmodel.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient

class MessagesViewModelFactory(
    private val context: Context,
    private val chatClient: ChatClient = ChatClient.instance(),
    private val channelId: String,
    private val messageId: String? = null,
    private val parentMessageId: String? = null,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageComposerViewModel::class.java -> MessageComposerViewModel(chatClient, channelId, parentMessageId) as T
        else -> throw IllegalArgumentException("MessagesViewModelFactory can only create MessageComposerViewModel")
    }
}
