package com.solbetor.hcssmobile.diary

import account.AccountUtils
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.dao.AddDiaryNoteIndex
import app.diary.callback.CreateRevisionCoroutine
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.diary.callback.MarkReadyToSendCoroutine
import app.injection2.NetworkUtils
import app.model3.Diary
import app.model3.EntityNoteIndexPhraseJoin
import app.model3.NoteIndexPhrases
import app.model3.Transmission
import com.solbetor.hcssmobile.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import dao.DiaryDao
import java.time.LocalDate
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The diary of the selected job on the selected date: the diary row, its note index entries, its
 * transmission and the phrase lists of the dialogs.
 */
@HiltViewModel
class DiaryViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val databaseProvider: DatabaseManager,
    val accountStore: AccountStoreProvider
) : ViewModel() {

    /** Phrase lists offered by DiaryPhraseDialog; queryParam is the phrases' Type column. */
    enum class PhraseType(val titleRes: Int, val queryParam: String) {
        QUICK_PHRASE(R.string.diary_quick_phrases, "QuickPhrase"),
        WORKING_CONDITION(R.string.diary_working_conditions, "WorkingCondition")
    }

    /** Titles of the note index dialog. */
    enum class Section(val titleRes: Int) {
        INDEX_PHRASE(R.string.diary_note_index),
        WEBBY_JOB_TAG(R.string.diary_job_tags)
    }

    val localDao: DiaryDao
        get() = databaseProvider.getDatabase(AccountUtils.getAccount(context)).diaryDao()

    val jobId: Long = accountStore.getConfigStore().getCurrentJobFor(context)

    val selectedJobId: Long
        get() = jobId

    /** ISO date (yyyy-MM-dd) of the diary shown. */
    val entryDate = MutableLiveData(accountStore.getConfigStore().getCurrentDate().toString())

    /** Null while the diary is loading. */
    val diary = MutableLiveData<Diary?>()

    @Suppress("UNCHECKED_CAST")
    val entries: LiveData<List<EntityNoteIndexPhraseJoin>> = diary.switchMap {
        localDao.observeAll(it?.id ?: -1L) as LiveData<List<EntityNoteIndexPhraseJoin>>
    }

    @Suppress("UNCHECKED_CAST")
    val syncResults: LiveData<Transmission?> = diary.switchMap {
        localDao.observeByNullableId(it?.id) as LiveData<Transmission?>
    }

    /** Filter text of the note index dialog. */
    val searchText = MutableLiveData("")

    /** Filter text of the phrase dialog. */
    val searchQuery = MutableLiveData("")

    init {
        loadDiary()
    }

    /** The business unit the signed-in user works in; phrases are kept per business unit. */
    fun userId(): Long = accountStore.getConfigStore().getCurrentBusinessUnitFor(context)

    fun loadDiary() {
        diary.value = null
        viewModelScope.launch {
            val date = entryDate.value ?: return@launch
            diary.value = localDao.findByKeyAndName(jobId, date) ?: createNewDiary()
        }
    }

    /** Stores a new, empty diary for the job and date and returns it with its id. */
    suspend fun createNewDiary(): Diary {
        val date = entryDate.value!!
        val now = System.currentTimeMillis()
        val newDiary = Diary(
            id = null,
            userID = userId(),
            jobID = jobId,
            entryDate = LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
            date = date,
            workingConditions = "",
            note = "",
            weatherIconName = null,
            lastEditTimeStamp = now,
            lastSyncTimeStamp = 0
        )
        // Stored unsent, as a new revision is, so that the outbox lists it.
        newDiary.readyToSend = 0L
        newDiary.id = localDao.insert(newDiary) as Long?
        return newDiary
    }

    /** Stores the diary as it is and emits it again, so its entries and status reload. */
    suspend fun refresh() {
        val current = diary.value ?: return
        localDao.update(current)
        diary.value = current
    }

    fun saveDiary() {
        val current = diary.value ?: return
        current.lastEditTimeStamp = System.currentTimeMillis()
        viewModelScope.launch { refresh() }
    }

    fun updateWorkingConditions(value: String) {
        diary.value?.workingConditions = value
        saveDiary()
    }

    fun markReadyToSend() {
        viewModelScope.launch { MarkReadyToSendCoroutine(this@DiaryViewModel).run() }
    }

    /** Marked ready to send: the diary can no longer change. */
    fun isSent(): Boolean = diary.value?.readyToSend == 1L

    /** No diary is loaded yet. */
    fun isLocked(): Boolean = diary.value == null

    fun isReadOnly(): Boolean = isSent()

    /**
     * The drawable for the diary's weather icon name: null without a name, -1 for a name that has
     * no drawable.
     */
    fun weatherIcon(): Int? {
        val name = diary.value?.weatherIconName ?: return null
        val id = context.resources.getIdentifier("weather_$name", "drawable", context.packageName)
        return if (id == 0) -1 else id
    }

    fun selectNoteIndexPhrase(phrase: NoteIndexPhrases) {
        val diaryId = diary.value?.id ?: return
        viewModelScope.launch {
            localDao.saveAll(AddDiaryNoteIndex(NetworkUtils.EntityType.Diary.ordinal.toLong(),
                    diaryId, NetworkUtils.getTimestamp(), jobId, phrase.guid, ""))
            refresh()
        }
    }

    fun deleteNoteIndexPhraseJoins(joins: List<EntityNoteIndexPhraseJoin>) {
        val diaryId = diary.value?.id ?: return
        viewModelScope.launch {
            for (join in joins) {
                localDao.findByIdAndName(diaryId, join.guid)
            }
            refresh()
        }
    }

    /**
     * The business unit's active phrases as rows: each header (no parent) followed by its phrases
     * whose code or description contains the search text. Headers without a match are left out.
     */
    fun noteIndexRows(search: String): LiveData<List<DiaryNoteIndexDialog.NoteIndexRow>> = liveData {
        @Suppress("UNCHECKED_CAST")
        val all = localDao.fetchWithRelations(userId()) as List<NoteIndexPhrases>
        val rows = ArrayList<DiaryNoteIndexDialog.NoteIndexRow>()
        for (header in all.filter { it.parentGUID.isNullOrEmpty() }) {
            val items = all.filter {
                it.parentGUID == header.guid &&
                    (it.code.contains(search, true) || it.description.contains(search, true))
            }
            if (items.isNotEmpty()) {
                rows.add(DiaryNoteIndexDialog.NoteIndexRow.Header(header))
                items.mapTo(rows) { DiaryNoteIndexDialog.NoteIndexRow.Item(it) }
            }
        }
        emit(rows)
    }

    /** Saves the diary as a new unsent revision (the body stands in [CreateRevisionCoroutine]). */
    suspend fun createRevision() = CreateRevisionCoroutine(this).run()
}
