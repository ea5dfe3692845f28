/*
 * Loads the current user's channel list and keeps listening for message events. load initializes
 * the repository, then suspends collecting every non-null client from clientFlow. For each client,
 * if a user is signed in, it queries up to 30 direct, group or topic channels with that user as a
 * member, newest lastMessageAt first, and stores them in selectedChannels. Each client then gets a
 * ChannelEventListener for new and read messages.
 */
package app.chat5

import app.chat.model.ChannelType
import app.chat6.ChannelQueryPager
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.querysort.QuerySortByField
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

internal class ChannelSelectionLoader(private val viewModel: ChannelSelectionViewModel) {
    suspend fun load() {
        // Initialization is awaited in full before any client is collected.
        viewModel.repository.initialize()
        viewModel.repository.clientFlow.filterNotNull().collect(ChannelListCollector(viewModel))
    }

    private class ChannelListCollector(private val viewModel: ChannelSelectionViewModel) : FlowCollector<ChatClient> {
        override suspend fun emit(value: ChatClient) {
            val c = value
            // With no current user the query is skipped, but the event subscription below still
            // runs.
            viewModel.userState.currentUser.value?.let { user ->
                val types = arrayOf(ChannelType.DIRECT.text, ChannelType.GROUP.text, ChannelType.TOPIC.text)
                val request = QueryChannelsRequest(
                    filter = Filters.and(
                        Filters.`in`("type", types.asList()),
                        Filters.`in`("members", listOf(user.id))
                    ),
                    limit = 30,
                    querySort = QuerySortByField.descByName<Channel>("lastMessageAt")
                )
                // Replaces the channel list atomically, querying again if it changed meanwhile
                do {
                    val old = viewModel.selectedChannels.value
                    val got = ChannelQueryPager.loadChannelsPage(request, c)
                } while (!viewModel.selectedChannels.compareAndSet(old, got))
            }
            // This runs for every emitted client, so each new client gets its own listener.
            c.subscribeFor("message.new", "message.read", listener = ChannelEventListener(viewModel, c))
        }
    }
}
