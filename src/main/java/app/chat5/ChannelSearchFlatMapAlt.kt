/*
 * Sends the collector a paged stream of topic channels that match one search string. Each call
 * builds a Pager of 10-item pages from TopicChannelsQueryFactory, cached in the view model's
 * scope. With no client or no current user, a single empty PagingData is emitted instead.
 */
package app.chat5

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ChannelSearchFlatMapAlt(private val viewModel: ChannelSelectionViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PagingData<Channel>>, searchString: String) {
        collector.emitAll(
            viewModel.repository.clientState.value?.let { client ->
                client.getCurrentUser()?.let { user ->
                    Pager(PagingConfig(10), null, TopicChannelsQueryFactory(client, user, searchString))
                        .flow
                        .cachedIn(viewModel.viewModelScope)
                }
            } ?: flowOf(PagingData.empty())
        )
    }
}
