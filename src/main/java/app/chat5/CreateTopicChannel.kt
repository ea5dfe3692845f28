/*
 * Creates a topic channel named after the topic, with the selected users and the current user as
 * members, storing a random channel colour's light and dark hex values as extra data; returns the
 * new cid or null.
 */
package app.chat5

import app.chat.model.ChannelType
import app.chat.ui3.ChannelColor
import app.chat.ui2.StringUtil
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.getstream.result.Result

internal suspend fun CreateTopicChannel(repository: ChatTabRepository, selected: Set<User>, topic: String): String? {
    val chatClient = repository.chatClient
    val user = chatClient.getCurrentUser() ?: return null
    val color = ChannelColor.entries.toTypedArray().random()
    val channelType = ChannelType.TOPIC.text
    val channelId = StringUtil.createUuid("toString(...)")
    val members = selected.map { it.id } + user.id
    val createChannel = repository.chatClient.createChannel(channelType, channelId, members, mapOf(
        Pair("name", topic),
        Pair("defaultChannelColorLight", color.lightAsHex()),
        Pair("defaultChannelColorDark", color.darkAsHex())
    ))
    // A failed create result yields null rather than an exception.
    return (createChannel.await() as? Result.Success<Channel>)?.getOrNull()?.cid
}
