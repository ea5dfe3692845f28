package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model3.NoteIndexPhrases

/**
 * One index of the note-index tree, indented by its depth, followed by its children. A click
 * toggles the index in selectionSet and reports it with its new selected flag.
 */
@Composable
fun NoteIndexBranch(
    item: NoteIndexSelectionItem,
    depth: Int,
    multiSelect: Boolean,
    selectionSet: SnapshotStateList<NoteIndexPhrases>,
    onClick: (NoteIndexPhrases?, Boolean) -> Unit
) {
    val selected = selectionSet.contains(item.noteIndex)
    Column(modifier = Modifier.padding(start = (depth * 16).dp)) {
        IndexRow(item.noteIndex, selected, multiSelect) { index, _ ->
            if (selected) selectionSet.remove(index) else selectionSet.add(index)
            onClick(index, !selected)
        }
    }
    for (child in item.children) {
        NoteIndexBranch(child, depth + 1, multiSelect, selectionSet, onClick)
    }
}
