/*
 * Marks a semantics node with a test tag built from the note's code, so tests can locate it.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.model3.NoteIndexPhrases

class NoteIndexSemantics(private val note: NoteIndexPhrases) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(e: SemanticsPropertyReceiver) {
        e.testTag = "NoteIndex: ${note.code}"
    }
}
