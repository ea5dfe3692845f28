package app.diary.callback

import app.dao.NoteIndexEntry
import com.solbetor.hcssmobile.diary.DiaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UpdateNoteIndexNoteCoroutine(private val noteId: Long, private val noteText: String, private val viewModel: DiaryViewModel) : suspend (CoroutineScope) -> Unit {
    /** The note watcher (Java) hands it to launch as the block, with no completion of its own yet. */
    constructor(noteId: Long, noteText: String, viewModel: DiaryViewModel, completion: Continuation<*>?) : this(noteId, noteText, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Only id and note are set; every other field takes its default value.
        val noteIndexEntry = NoteIndexEntry(id = noteId, note = noteText)
        viewModel.localDao.syncPhotos(noteIndexEntry)
        viewModel.refresh()
    }
}
