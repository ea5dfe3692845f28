package app.diary.callback

import app.dao.NoteIndexEntry
import com.solbetor.hcssmobile.diary.DiaryViewModel

class UpdateNoteIndexNoteCoroutine(private val noteId: Long, private val noteText: String, private val viewModel: DiaryViewModel) {
    suspend fun run() {
        // Only id and note are set; every other field takes its default value.
        val noteIndexEntry = NoteIndexEntry(id = noteId, note = noteText)
        viewModel.localDao.syncPhotos(noteIndexEntry)
        viewModel.refresh()
    }
}
