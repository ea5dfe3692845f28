/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.channel.ChannelClient,
 * which no registry serves: calls on one channel of the stand-in chat server.
 */
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.result.call.Call

/**
 * Only these five calls of the SDK's ChannelClient are here; the SDK's class also offers watch,
 * query, update and many others.
 */
class ChannelClient internal constructor(
    val channelType: String,
    val channelId: String,
    private val client: ChatClient,
) {
    val cid: String get() = "$channelType:$channelId"

    fun addMembers(memberIds: List<String>, systemMessage: Message? = null): Call<Channel> =
        client.addMembers(channelType, channelId, memberIds, systemMessage)

    fun removeMembers(memberIds: List<String>, systemMessage: Message? = null): Call<Channel> =
        client.removeMembers(channelType, channelId, memberIds, systemMessage)

    fun sendMessage(message: Message): Call<Message> = client.sendMessage(channelType, channelId, message)

    fun sendReaction(reaction: Reaction, enforceUnique: Boolean = false): Call<Reaction> =
        client.sendReaction(reaction, enforceUnique, cid)

    fun delete(): Call<Channel> = client.deleteChannel(channelType, channelId)
}
