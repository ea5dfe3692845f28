package com.solbetor.hcssmobile.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dao.AppDao
import app.dao.EntityDao
import app.dao.SafetyDao
import app.model3.JHARecordedActivity
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.filemanager.addSources
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

@HiltViewModel
class SelectSentJhaDialogViewModel @Inject constructor(
    jhas: SafetyDao,
    repository: EntityDao,
    private val appDao: AppDao,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The meeting whose selected JHAs are loaded, or null if none was passed. */
    val meetingId = savedStateHandle.get<Long>(SelectSentJhaDialog.EXTRA_MEETING_ID)

    /**
     * All sent JHAs, as returned by [SafetyDao.observeAll]. Combined with [selectedIds] into [items].
     */
    private val meetings: LiveData<List<JHARecordedActivity>> = jhas.observeAll()

    /** List of JHAs with their checked status, based on [meetings] and [selectedIds]. */
    val items = MediatorLiveData<List<SelectSentJhaAdapter.RecyclerItem>>()

    /** The selected JHA IDs. Null until loaded, and when no meeting was passed. */
    val selectedIds = MutableLiveData<Set<Long>?>()

    /** Whether the current selection allows confirming. */
    val selectionSummary: LiveData<Boolean> = selectedIds.map { !it.isNullOrEmpty() }

    init {
        viewModelScope.launch {
            // Preselects the meeting's job tasks; with no meeting ID the selection stays null, so
            // confirming stays disabled until something is picked.
            selectedIds.value = meetingId?.let { (appDao.runInTransaction(it) as List<Long>).toSet() }
        }
        // Rebuilds the whole list whenever either source changes; until meetings arrive the list
        // is empty.
        items.addSources(meetings, selectedIds) {
            val selected = selectedIds.value.orEmpty()
            items.value = meetings.value.orEmpty().map { jha ->
                SelectSentJhaAdapter.RecyclerItem(
                    jha.id!!,
                    jha.name,
                    jha.filledAt?.format(DATE_FORMATTER),
                    jha.id in selected,
                )
            }
        }
    }

    companion object {
        /**
         * Zero-padded month/day/four-digit year; a JHA without filledAt gets a null date.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    }
}

/** When the JHA was filled in: its date, stored in epoch seconds, in the device's time zone. */
private val JHARecordedActivity.filledAt: ZonedDateTime?
    get() = Instant.ofEpochSecond(date).atZone(ZoneId.systemDefault())
