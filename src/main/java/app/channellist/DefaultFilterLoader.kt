package app.channellist

import io.getstream.chat.android.models.Filters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Waits for the first non-null default filter built from the current user
 * and hands it to the view model.
 */
class DefaultFilterLoader(val viewModel: ChannelListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // filterNotNull skips nulls from having no user; first suspends until a user appears, then
        // stops collecting.
        val filter = FilteredFlow(viewModel.chatClient.clientState.user, Filters)
            .filterNotNull()
            .first()
        // Set once; later user changes do not update this filter.
        viewModel.filterState.l(filter)
    }
}
