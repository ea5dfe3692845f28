/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.channel.state.ChannelState,
 * which no registry serves: a watched channel's messages and members as they change on the
 * stand-in chat server.
 */
package io.getstream.chat.android.client.channel.state

import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.flow.StateFlow

interface ChannelState {
    val cid: String
    val messages: StateFlow<List<Message>>
    val members: StateFlow<List<Member>>
}
