/*
 * Calls the DAO's fetchById with the given note id, then has the view model refresh.
 */
package app.diary.callback

import com.solbetor.hcssmobile.diary.DiaryViewModel

class RemoveNoteIndexCoroutine(private val viewModel: DiaryViewModel, private val noteId: Long) {
    suspend fun run() {
        viewModel.localDao.fetchById(noteId)
        viewModel.refresh()
    }
}
