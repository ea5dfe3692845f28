/*
 * Handles a click on a phrase row in the note index dialog. A row whose matchCount does not equal
 * 0 goes to removeNote, and any other row selects the phrase through the view model.
 */
package app.diary.callback

import android.view.View
import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import app.model3.NoteIndexPhrases
import kotlinx.coroutines.launch

class NoteIndexClickListener(private val holder: DiaryNoteIndexDialog.NoteIndexAdapter.PhraseViewHolder, private val dialog: DiaryNoteIndexDialog, private val note: NoteIndexPhrases) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!holder.matchCount.equals(0))
            removeNote(dialog, note)
        else
            dialog.viewModel.selectNoteIndexPhrase(note)
    }

    private fun removeNote(dialog: DiaryNoteIndexDialog, entry: NoteIndexPhrases?) {
        dialog.viewModel.viewModelScope.launch {
            // Without a diary id the lookup uses -1, and the view model is refreshed in either
            // case.
            val id: Long = dialog.viewModel.diary.value?.id ?: -1L
            entry?.let {
                //delete noteIndex
                dialog.viewModel.localDao.findByIdAndName(id, it.guid)
            }
            dialog.viewModel.refresh()
        }
    }
}
