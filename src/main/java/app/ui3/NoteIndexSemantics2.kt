package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import notes.Note

class NoteIndexSemantics2(
    private val note: Note
): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val localNote = note
            // For a note with index 3 this passes "NoteIndex: 3".
            K1.A_2.j(semantics, "NoteIndex: ${localNote.index}")
    }
}
