/*
 * Pages channels from the chat client, using the offset as the key. Each load fetches at most 30
 * channels, with one message and up to 30 members each. ChannelQuery supplies the filter, which is
 * either direct and group channels or topic channels where the given user is a member.
 */
package app.chat5

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.chat.model.ChannelType
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters

class ChannelPagingSource(
  private val chatClient: ChatClient,
  private val query: ChannelQuery,
) : PagingSource<Int, Channel>() {

  /**
   * Subtracting the page size from nextKey gives back the page's own offset. For example, a page
   * loaded at 30 with 30 items has nextKey 60, which gives 30. A last page has a null nextKey, so
   * refresh restarts at offset 0.
   */
  override fun getRefreshKey(state: PagingState<Int, Channel>): Int? =
    state.anchorPosition
      ?.let(state::closestPageToPosition)
      ?.let { page -> page.nextKey?.minus(page.data.size) }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Channel> {
    // The size is capped, so an initial loadSize of 90 still asks for 30.
    val limit = minOf(30, params.loadSize)
    val offset = params.key ?: 0
    val request = chatClient.queryChannels(
      QueryChannelsRequest(
        filter = query.filter,
        offset = offset,
        limit = limit,
        messageLimit = 1,
        memberLimit = 30,
      ),
    )

    // A short page ends paging. For example, offset 30 with limit 30 returning 12 gives a null
    // nextKey. An exactly full page leads to one more request, which may come back empty. With
    // prevKey always null, paging only moves forward.
    return try {
      val channels = request.await().getOrThrow()
      LoadResult.Page(
        data = channels,
        prevKey = null,
        nextKey = if (channels.size < limit) null else offset + limit,
      )
    } catch (e: IllegalStateException) {
      LoadResult.Error(e)
    }
  }

  abstract class ChannelQuery(val filter: FilterObject) {

    data class Direct(val userId: String) : ChannelQuery(
      Filters.and(
        Filters.`in`("type", listOf(ChannelType.DIRECT.text, ChannelType.GROUP.text)),
        Filters.`in`("members", listOf(userId)),
      ),
    )

    data class Topic(val userId: String) : ChannelQuery(
      Filters.and(
        Filters.eq("type", ChannelType.TOPIC.text),
        Filters.`in`("members", listOf(userId)),
      ),
    )
  }
}
