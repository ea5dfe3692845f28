/*
 * Stands in for the Stream Chat SDK state plugin's io.getstream.chat.android.state.extensions
 * (ChatClient.watchChannelAsState, ChatClient.getRepliesAsState), which no registry serves: a
 * channel's state, or a thread's, read again from the stand-in chat server each time its content changes.
 */
package io.getstream.chat.android.state.extensions

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatServer
import io.getstream.chat.android.client.channel.state.ChannelState
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.state.plugin.state.channel.thread.ThreadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

fun ChatClient.watchChannelAsState(
    cid: String,
    messageLimit: Int,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
): StateFlow<ChannelState?> {
    fun messages() = ChatServer.messages[cid].orEmpty().filter { it.parentId == null }.takeLast(messageLimit)
    fun members() = ChatServer.channels[cid]?.members.orEmpty().map { it.copy(user = ChatServer.users[it.user.id] ?: it.user) }
    val state = object : ChannelState {
        override val cid = cid
        override val messages: StateFlow<List<Message>> =
            ChatServer.changes.map { messages() }.stateIn(coroutineScope, SharingStarted.Eagerly, messages())
        override val members: StateFlow<List<Member>> =
            ChatServer.changes.map { members() }.stateIn(coroutineScope, SharingStarted.Eagerly, members())
    }
    return MutableStateFlow(state.takeIf { ChatServer.channels.containsKey(cid) })
}

/** The thread of the message [messageId]: its latest [messageLimit] replies, oldest first. */
fun ChatClient.getRepliesAsState(
    messageId: String,
    messageLimit: Int,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
): ThreadState {
    fun replies() = getReplies(messageId, messageLimit).execute().getOrNull().orEmpty()
    return object : ThreadState {
        override val parentId = messageId
        override val messages: StateFlow<List<Message>> =
            ChatServer.changes.map { replies() }.stateIn(coroutineScope, SharingStarted.Eagerly, replies())
    }
}
