/*
 * Draws a group's index row only when the group has children, showing its checked state from
 * selectedIndices. The SelectionToggle is remembered without a key, so it stays bound to the first
 * list passed in.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model3.NoteIndexPhrases

@Composable
fun GroupHeaderItem(parent: NoteIndexSelectionItem, selectedIndices: SnapshotStateList<NoteIndexPhrases>, selectionMode: MutableState<Boolean>) {
    parent.children.takeIf { it.isNotEmpty() }?.let {
        val isSelectionMode = selectionMode.value
        val isSelected = selectedIndices.contains(parent.noteIndex)
        val onCheckedChange = remember {
            SelectionToggle(
                selectedIndices
            )
        }
        IndexRow(parent.noteIndex, isSelectionMode, isSelected, onCheckedChange)
    }
}
