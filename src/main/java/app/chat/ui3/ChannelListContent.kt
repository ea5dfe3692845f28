/*
 * Acts as a LazyListScope function that emits one ChannelOptionItemContent per option, giving each
 * the shared modifier and click callback.
 */
package app.chat.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier

public class ChannelListContent(
    private val items: List<ChannelOptionItem>,
    private val modifier: Modifier,
    private val onClick: (ChannelOptionItem) -> Unit,
) : (LazyListScope) -> Unit {
    public override fun invoke(scope: LazyListScope) {
        scope.items(
            items = items,
            contentType = NullInvoker2,
        ) { item ->
            ChannelOptionItemContent(item, modifier, onClick)
        }
    }
}
