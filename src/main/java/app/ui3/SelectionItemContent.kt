/*
 * Renders one row of a lazy list of note-index items. It looks up the item at the given index,
 * indents it 15 dp, and hands it to IndexSelector with onSelect passed straight through. The
 * operator invoke lets an instance be called like a composable function.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model3.NoteIndexPhrases

class SelectionItemContent(
    val items: ArrayList<NoteIndexSelectionItem>,
    val selectedNoteIndices: List<NoteIndexPhrases>,
    val onSelect: (NoteIndexSelectionItem, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this throws.
        val item = items[index]
        Box(modifier = Modifier.padding(start = 15.dp), contentAlignment = Alignment.TopStart) {
            // Selected when the item's NoteIndexPhrases equals an entry in selectedNoteIndices.
            IndexSelector(
                item = item,
                isSelected = item.noteIndex in selectedNoteIndices,
                onSelect = onSelect,
            )
        }
    }
}
