/*
 * Saves the view model's current diary as a new revision and copies the note index entries of the
 * previous record onto it. The old id is kept before the id is cleared, because the copy loop
 * reads the entries by that old id.
 */
package app.diary.callback

import app.dao.AddDiaryNoteIndex
import app.injection2.NetworkUtils
import app.model3.EntityNoteIndexPhraseJoin
import com.solbetor.hcssmobile.diary.DiaryViewModel

class CreateRevisionCoroutine(private val viewModel: DiaryViewModel) {
    suspend fun run() {
        val diary = viewModel.diary.value ?: return
        val oldId: Long = diary.id ?: -1L
        diary.id = null
        diary.revision++
        diary.lastEditTimeStamp = System.currentTimeMillis()
        diary.lastSyncTimeStamp = 0
        diary.readyToSend = 0L
        // Whatever update returns, cast to Long?, becomes the revision's id; a null id falls back
        // to -1 below.
        diary.id = viewModel.localDao.update(diary) as Long?
        viewModel.diary.value = diary
        val id: Long = diary.id ?: -1L
        // Now need to inherit the old note index entries
        @Suppress("UNCHECKED_CAST")
        for (entry in viewModel.localDao.getListByJob(oldId) as ArrayList<EntityNoteIndexPhraseJoin>) {
            val diaryNoteIndex = AddDiaryNoteIndex(NetworkUtils.EntityType.Diary.ordinal.toLong(),
                    id, NetworkUtils.getTimestamp(), viewModel.jobId, entry.guid, entry.note)
            viewModel.localDao.saveAll(diaryNoteIndex)
        }
    }
}
