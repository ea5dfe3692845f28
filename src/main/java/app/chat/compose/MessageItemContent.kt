/*
 * Composes one lazy-list row from messages[index] inside a Box. For l_2 messages whose j equals
 * j_2.a, the Box reports size changes to LayoutState through AudioProgressCallback kind 0. The
 * scroll callbacks run during composition, so each fires whenever its row composes while listState
 * is scrolling. Row 0 triggers onGoToTop and, outside a thread, reports the id of the first l_2 in
 * items. The last row of items triggers onBottom unless the list is reversed.
 */
package app.chat.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import tg.j_2
import tg.l_2
import tg.m

class MessageItemContent(
    private val messages: List<m>,
    private val state: LayoutState,
    private val itemContent: @Composable (m) -> Unit,
    private val listState: LazyListState,
    private val onGoToTop: () -> Unit,
    private val reversed: Boolean, private val items: List<m>,
    private val onBottom: () -> Unit,
    private val isThread: Boolean,
    private val onMessageIdVisible: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(view: LazyItemScope, index: Int) {
        val uiModel = messages[index]
        var modifier: Modifier = Modifier
        if (uiModel is l_2) {
            if (uiModel.j == j_2.a) {
                modifier = modifier.onSizeChanged(AudioProgressCallback(state, 0))
            }
        }
        Box(modifier = modifier) {
            itemContent(uiModel)

            if (index == 0 && listState.isScrollInProgress) {
                onGoToTop()
            }
            if (!reversed) {
                // index comes from messages but is compared with items.lastIndex.
                if (index == items.lastIndex &&
                    !items.isEmpty() && listState.isScrollInProgress) {
                    onBottom()
                }
            }

            val first = items.firstOrNull { it is l_2 } as? l_2
            if (!isThread && index == 0 && !items.isEmpty() && listState.isScrollInProgress) {
                first?.a?.let { msg -> msg.id?.let { onMessageIdVisible(it) } }
            }
        }
    }
}
