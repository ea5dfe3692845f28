/*
 * Callback that adds a note to the detail holder's selectedNotes set or removes it, depending on
 * the Boolean flag.
 */
package photo.detail

import app.model3.NoteIndexPhrases

class NoteSelectionHandler(private val detailView: PhotoDetailViewHolder): (NoteIndexPhrases, Boolean)->Unit {
    override fun invoke(noteIndex: NoteIndexPhrases, added: Boolean) {
       if (added) detailView.selectedNotes.add(noteIndex) else detailView.selectedNotes.remove(noteIndex)
    }
}
