/*
 * Finds or creates a direct or group channel whose members are the given users plus the current
 * user, returning its cid, or null when there is no current user or a Stream call fails.
 */
package app.chat5

import app.chat.model.ChannelType
import app.chat.ui2.StringUtil
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.result.Result

internal suspend fun CreateDirectChannelCoroutine(repository: ChatTabRepository, userIds: Set<User>): String? {
    val user = repository.chatClient.getCurrentUser()
    if (user == null) return null
    // One user gives DIRECT; any other count, including zero or three, gives GROUP.
    val channelType = if (userIds.size == 1) ChannelType.DIRECT else ChannelType.GROUP
    val filter = Filters.eq("type", channelType.text)
    val filters = Filters.and(filter, Filters.eq("members", userIds.map { it.id } + user.id))
    // Only the first match is requested (offset 0, limit 1), so an existing channel with these
    // members is reused instead of a new one being made.
    val query = repository.chatClient.queryChannels(QueryChannelsRequest(filters, 0, 1)).await()
    val success = query as? Result.Success<List<Channel>> ?: return null
    val channels = success.getOrNull() ?: return null
    return if (channels.isNotEmpty()) {
        channels.first().cid
    } else {
        val channelType2 = channelType.text
        val uuid = StringUtil.createUuid("toString(...)")
        val create = repository.chatClient.createChannel(channelType2, uuid, userIds.map { it.id } + user.id, emptyMap()).await()
        val success2 = create as? Result.Success<Channel> ?: return null
        val createChannel = success2.getOrNull() ?: return null
        createChannel.cid
    }
}
