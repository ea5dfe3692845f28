/*
 * Pages message search results for a search string, matching message text by autocomplete inside
 * channels selected by the given filter. Keys are the server's next cursors, so pages only ever
 * append.
 */
package app.chat5

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySortByField.Companion.descByName
import kotlin.math.min

internal class MessageSearchSource(
    private val chatClient: ChatClient,
    private val params: SearchParams,
    private val search: String,
) : PagingSource<String, Message>() {

    /**
     * Both subtypes carry just a channel filter, and load handles them the same way.
     */
    sealed class SearchParams(val filter: FilterObject) {
        class RefreshParams(filter: FilterObject) : SearchParams(filter)
        class AppendParams(filter: FilterObject) : SearchParams(filter)
    }

    companion object {
        /**
         * Results are sorted by relevance, then updatedAt, then id, all descending, so equal
         * scores still come back in a fixed order.
         */
        val DEFAULT_SORT: QuerySortByField<Message> = QuerySortByField
            .descByName<Message>("relevance")
            .descByName("updatedAt")
            .descByName("id")
    }

    /**
     * Returning null makes every refresh restart from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Message>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Message> {
        // Pages are capped at 30. A first load of 90 asks for 30, and a load of 20 asks for 20.
        val limit = min(30, params.loadSize)
        // Empty or whitespace-only text yields one empty page with no next key, so paging stops
        // without a network call.
        if (search.isBlank()) {
            return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
        }
        val filter =
            Filters.autocomplete("text", search)
        return try {
            val result = chatClient.searchMessages(
                channelFilter = this.params.filter,
                messageFilter = filter,
                limit = limit,
                next = params.key,
                sort = if (params.key == null) DEFAULT_SORT else null
            ).await().getOrThrow()
            LoadResult.Page(
                data = result.messages,
                prevKey = null,
                nextKey = result.next
            )
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)

            LoadResult.Error(e)
        }
    }
}
