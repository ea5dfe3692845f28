/*
 * Flips the selection of a note index: a checked value of true removes it from selectedIndices,
 * while false or null adds it.
 */
package app.ui3

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model3.NoteIndexPhrases

class SelectionToggle(private val selectedIndices: SnapshotStateList<NoteIndexPhrases>) :
    Function2<NoteIndexPhrases, Boolean?, Unit> {
    override fun invoke(index: NoteIndexPhrases, checked: Boolean?) {
        val isChecked = checked == true
        if (isChecked) selectedIndices.remove(index) else selectedIndices.add(index)
    }
}
