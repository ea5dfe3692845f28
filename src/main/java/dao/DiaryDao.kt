/*
 * Declares diary data access in three styles. LiveData and Flow results are for observing. Suspend
 * functions are for one-off reads and writes from a coroutine. Plain functions return lists,
 * counts or a diary directly, so the calling thread waits for them.
 */
package dao

import androidx.lifecycle.LiveData
import app.dao.AddDiaryNoteIndex
import app.dao.NoteIndexEntry
import app.model3.Diary
import app.model3.NoteIndexPhrases
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

/**
 * The diary DAO (implemented by app.dao.DiaryStore): diaries, their note index entries and the
 * pending-diary queries.
 */
interface DiaryDao {
    /**
     * Star-projected LiveData: callers must cast each emitted value to the type they expect.
     */
    fun observeById(id: Long): LiveData<*>

    fun deleteByIds(jobId: Long, diaryId: Long)

    /**
     * Returns null when no diary matches the job and date.
     */
    fun findByKeyAndName(jobId: Long, date: String): Diary?

    fun flowById(jobId: Long): Flow<*>

    fun observeByNullableId(jobId: Long?): LiveData<*>

    /**
     * Suspend results come back as Any?, so the caller casts them.
     */
    suspend fun fetchById(id: Long): Any?

    suspend fun insert(diary: Diary): Any?

    fun getAll(): ArrayList<*>

    fun getAllByParent(jobId: Long, date: String): ArrayList<*>

    suspend fun update(diary: Diary): Any?

    suspend fun delete(diary: Diary): Any?

    fun observeByJobAndName(businessUnitId: Long, jobId: Long, costCode: String, phrase: String): LiveData<*>

    /**
     * Blocking count for the given diary id.
     */
    fun count(diaryId: Long): Int

    suspend fun upsertAll(noteIndex: AddDiaryNoteIndex): Any?

    suspend fun saveAll(noteIndex: AddDiaryNoteIndex): Any?

    fun upsert(value: Diary)

    /**
     * Returns a raw ArrayList<*>, so elements need a cast as well.
     */
    fun getListByJob(jobId: Long): ArrayList<*>

    fun observeAll(jobId: Long): LiveData<*>

    suspend fun syncPhotos(entry: NoteIndexEntry): Any?

    suspend fun findByIdAndName(entryId: Long, noteIndexPhraseGUID: String): Any?

    fun flowByGuid(startDate: String, endDate: String): Flow<*>

    suspend fun fetchWithRelations(jobId: Long): List<NoteIndexPhrases>

    fun updatePhraseDescription(guid: String, description: String)
}
