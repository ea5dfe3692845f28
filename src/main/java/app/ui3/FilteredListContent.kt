/*
 * Builds a lazy list of job items whose code or description contains the current search text,
 * ignoring case, and renders each through FilteredItemRenderer.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class FilteredListContent(
    val searchQuery: MutableState<String>,
    val itemContent: (JobSelectionItem, Boolean) -> Unit,
    val items: List<JobSelectionItem>,
    val selectedItems: List<JobSelectionItem>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val filteredItems = ArrayList<JobSelectionItem>()
        for (element in items) {
            val code = element.code
            val defaultIndex = DEFAULT_INDEX
            // Description is checked only when the code misses, and an empty query keeps every
            // item; e.g. query "ab" keeps code "XAB1".
            if (!code.contains(searchQuery.value, ignoreCase = true)) {
                val value = searchQuery.value
                val description = element.description
                if (!description.contains(value, ignoreCase = true)) {
                    continue
                }
            }
            filteredItems.add(element)
        }
        val size = filteredItems.size
        // This content-type function reads the item at each index and returns null, so every row
        // gets the same content type.
        val contentType = EffectLambda(0, NoOpLambda, filteredItems)
        val renderer = FilteredItemRenderer(filteredItems, selectedItems, itemContent)
        lazyListScope.items(size, null, contentType) { index -> renderer(this, index) }
    }
}
