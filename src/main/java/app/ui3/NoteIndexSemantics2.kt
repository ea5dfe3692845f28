/*
 * Sets a test tag of the form "NoteIndex: <index>" on a semantics node, taken from the given
 * note's index, so UI tests can look it up.
 */
package app.ui3

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import notes.Note

class NoteIndexSemantics2(
    private val note: Note
): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val localNote = note
            semantics.testTag = "NoteIndex: ${localNote.index}"
    }
}
