/*
 * Removes the current user from the given channel's members through a channel client built from
 * its type and id.
 */
package app.chat5

import io.getstream.chat.android.models.Channel
import io.getstream.result.Result

/**
 * Leave channel.
 */
suspend fun ChatActivityRepositoryImpl.leaveChannel(channel: Channel): Boolean {
    val chatClient = chatClientState.value ?: return false
    val user = chatClient.getCurrentUser() ?: return false

    val channelClient = chatClient.channel(channel.type, channel.id)
    val result =
        channelClient.removeMembers(listOf(user.id)).await()

    // Returns false also when no client or user is available.
    return result is Result.Success
}
