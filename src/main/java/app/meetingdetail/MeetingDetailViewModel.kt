/*
 * Backs a meeting detail screen keyed by a meeting id read from SavedStateHandle. Nearly every
 * public flow uses flatMapLatest on that id, or on the watched meeting, to switch to a local-store
 * watcher, so a new id cancels the old subscriptions. Two combine calls merge those streams into
 * topic and JHA lists. On each non-null id, init makes sure a local meeting exists, then refreshes
 * from the remote source while isLoading is true. The update methods launch their writes in
 * viewModelScope.
 */
package app.meetingdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model3.CodedEntity
import app.model3.JHARecordedActivity
import app.model3.Meeting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import meeting.DisplayableTopic

class MeetingDetailViewModel(
    val repository: MeetingSyncRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    lateinit var jhasState: Flow<List<JHARecordedActivity>>
    /**
     * The initial value is read from the same key, so the flow starts with whatever id is already
     * saved, or null if none is.
     */
    val meetingIdFlow = savedStateHandle.getStateFlow("extra_meeting_id", savedStateHandle.get<Long>("extra_meeting_id"))

    val meetingFlow = meetingIdFlow.flatMapLatest { id ->
        if (id != null) {
            repository.localStore.watchMeeting(id)
        } else {
            emptyFlow()
        }
    }

    // Scheduled meetings read their preferences from a separate source.
    val meetingPreferenceFlow = meetingFlow.flatMapLatest { meeting ->
        meeting?.let {
            // For example, a scheduled meeting reads scheduledPreferences for the repository's
            // site and a non-scheduled one reads preferences.
            if (it.isScheduled) {
                repository.localStore.scheduledPreferences(repository.siteId)
            } else {
                repository.localStore.preferences(repository.siteId)
            }
        } ?: kotlinx.coroutines.flow.flowOf(emptyList<app.model3.MeetingType>())
    }

    /**
     * This is keyed on the watched meeting rather than the id, so it emits nothing until
     * watchMeeting yields a non-null meeting.
     */
    val meetingNumberFlow = meetingFlow.flatMapLatest { meeting ->
        meeting?.id?.let { repository.localStore.watchMeetingNumber(it) } ?: emptyFlow()
    }

    /**
     * These watchers are keyed directly on the id, so they start without waiting for the meeting
     * itself to load.
     */
    val meetingOpenFlow = meetingIdFlow.flatMapLatest { id ->
        id?.let { repository.localStore.watchOpen(it) } ?: emptyFlow()
    }

    val meetingAttachmentFlow = meetingIdFlow.flatMapLatest { id ->
        id?.let { repository.localStore.watchAttachments(it) } ?: emptyFlow()
    }

    val meetingNoteFlow = meetingIdFlow.flatMapLatest { id ->
        id?.let { repository.localStore.watchNotes(it) } ?: emptyFlow()
    }

    val meetingTaskFlow = meetingIdFlow.flatMapLatest { id ->
        id?.let { repository.localStore.watchTasks(it) } ?: emptyFlow()
    }

    private val meetingItemFlow = meetingIdFlow.flatMapLatest { id ->
        id?.let { repository.localStore.watchItems(it) } ?: emptyFlow()
    }

    private val meetingSignatureFlow = meetingIdFlow.flatMapLatest { id ->
        id?.let { repository.localStore.getOneById(it) } ?: emptyFlow()
    }

    /**
     * combine emits only after both the item and signature flows have produced a value, then
     * rebuilds the topic list whenever either changes.
     */
    val meetingUiFlow = combine(meetingItemFlow, meetingSignatureFlow) { items, signatures ->
        TopicListBuilder(3, null).invoke(items, signatures, null) as List<DisplayableTopic>
    }

    val meetingListFlow = repository.remoteApi.observeListByParentId(repository.siteId) as Flow<List<CodedEntity>>

    /**
     * Recomputed whenever the meeting number or the cached JHA list changes.
     */
    val meetingDetailUiFlow = combine(
        meetingNumberFlow,
        repository.cache.observeJhas(),
    ) { jhaNumber, jhas ->
        CanAddSentJhasFilter()(jhaNumber, jhas)
    }

    init {
        viewModelScope.launch {
            // collectLatest cancels any unfinished setup and refresh for the previous id when the
            // id changes.
            meetingIdFlow.filterNotNull().collectLatest { meetingId ->
                repository.localStore.ensureMeetingAvailable(
                    meetingId = meetingId,
                    title = savedStateHandle.get<String>("extra_title") ?: "Meeting",
                    dateTime = savedStateHandle.get<String>("extra_date_time") ?: "",
                    siteId = repository.siteId,
                )
                // A failure in either refresh is swallowed here, and a failed refreshOpenFields
                // skips refreshMeetingsFromRemote. ensureMeetingAvailable sits outside this block,
                // so its exceptions are not caught.
                runCatching {
                    _isLoading.value = true
                    repository.refreshOpenFields(meetingId)
                    repository.refreshMeetingsFromRemote()
                }
                // This runs after the block whether it succeeded or failed, so the loading flag is
                // always cleared.
                _isLoading.value = false
            }
        }
    }

    fun updateMeeting(meeting: Meeting) {
        viewModelScope.launch {
            repository.localStore.updateMeeting(meeting)
        }
    }

    fun updateSelectedJhas(jhaIds: List<Long>) {
        viewModelScope.launch {
            // If no meeting id is saved yet, the selection is dropped without syncing.
            val meetingId = meetingIdFlow.value ?: return@launch
            repository.syncPdfUrls(meetingId, jhaIds)
        }
    }
}
