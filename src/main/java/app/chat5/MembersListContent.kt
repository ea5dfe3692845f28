/*
 * Fills a lazy list with one row per search result, keyed through ItemKeyMapper and drawn by
 * SearchResultRenderer.
 */
package app.chat5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import io.getstream.chat.android.models.User
import app.chat.ui3.SearchController

class MembersListContent(
    private val viewModel: SearchController,
    private val state: LazyPagingItems<*>,
    private val user: User
):Function1<LazyListScope, Unit>{
    override fun invoke(p1: LazyListScope) {
        // The count and keys come from viewModel.messages, and the state parameter only reaches
        // the renderer.
        val size = viewModel.messages.itemCount
        val key = viewModel.messages.itemKey(ItemKeyMapper(0))
         p1.items(count = size, key=key, itemContent=SearchResultRenderer(viewModel,state,user))
    }


}
