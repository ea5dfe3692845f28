/*
 * Fills a lazy list from paging items, with one row per item keyed through ChannelCidOrTabMapper
 * and drawn by ChannelItemRenderer, plus a trailing loading row.
 */
package app.chat5

import io.getstream.chat.android.models.User
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

class ChatListContent(
    private val state:LazyPagingItems<*>,
    private val user: User,
    private val onRemove: (User) -> Unit,
    private val onAdd: (User) -> Unit,
):Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val size = state.itemCount
        val channelCidOrTabMapper
                = ChannelCidOrTabMapper(0)
        val key = state.itemKey(channelCidOrTabMapper)
        p1.items(size,key, itemContent  = ChannelItemRenderer(state,user,onRemove,onAdd))
        val dataStatus= state.loadState.append
        // Only the append state is checked, so the loading row appears while a next page loads but
        // not during an initial refresh.
        if (dataStatus is LoadState.Loading) p1.item( content = ComposableSingletons.itemLambda)
    }
}
