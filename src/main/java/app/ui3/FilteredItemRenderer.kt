/*
 * Composes one lazy-list row: it takes the item at the given index and draws it with the selected
 * or plain job layout.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class FilteredItemRenderer(
    val items: ArrayList<JobSelectionItem>,
    val selectedItems: List<JobSelectionItem>,
    val itemContent: (JobSelectionItem, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Selection is checked with equals, so an equal copy counts as selected.
        if (selectedItems.contains(item)) {
            SelectedJobItem(item, itemContent)
        } else {
            JobItem(item, itemContent)
        }
    }
}
