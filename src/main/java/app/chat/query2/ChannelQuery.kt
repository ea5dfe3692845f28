/*
 * Fetches one page of channels through the client's API and turns a failed call into an empty
 * list.
 */
package app.chat.query2

import chat.common.ChatClient
import chat.request.QueryChannelsRequest
import chat.result.RecorderResult
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject

/**
 * 查询频道的相关功能
 */
object ChannelQuery {
    /**
     * 查询频道列表
     */
    suspend fun queryChannels(
        client: ChatClient,
        filter: FilterObject,
        offset: Int,
        limit: Int
    ): List<Channel> {
        // Message and member limits are fixed at zero, so only the filter and the paging vary
        // between calls.
        val request = QueryChannelsRequest(
            filter = filter,
            offset = offset,
            limit = limit,
            messageLimit = 0,
            memberLimit = 0
        )

        val channels = client.api.queryChannels(request).await()

        // Callers see the same empty list for a failure and for a filter with no matches.
        return when (channels) {
            is RecorderResult.Success -> channels.value
            is RecorderResult.Failure -> emptyList()
        }
    }
}
