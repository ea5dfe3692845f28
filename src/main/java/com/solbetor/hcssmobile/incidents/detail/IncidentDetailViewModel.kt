package com.solbetor.hcssmobile.incidents.detail

import account.SendManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filemanager.ImageFiles
import app.incident.IncidentDetailContactInfoUiState
import app.incident.IncidentDetailDetailsUiState
import app.incident.IncidentDetailUiState
import app.incident.IncidentRelation
import app.model3.Feature
import app.model3.IncidentAttachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.time.LocalDate
import java.time.ZoneId

/**
 * The incident detail screen's state. Each edit goes into its state first and is then stored
 * through the repository under the incident's id, which the first edit of a new incident creates.
 */
class IncidentDetailViewModel(
    @JvmField val context: Context,
    val repository: IncidentFormRepository,
    val savedStateHandle: SavedStateHandle,
    val sendManager: SendManager,
) : ViewModel() {

    /** The first required field an incident lacks before it can be sent. */
    enum class IncidentFieldError {
        EmptyIncident,
        NoIncidentDate,
        EmptyDescription,
        EmptyLocation,
        NoPersonInCharge,
        NoReportedDate,
    }

    val incidentIdState = savedStateHandle.getStateFlow<Long?>("extra_incident_id", null)

    val mutex = Mutex()

    val uiState = MutableStateFlow(IncidentDetailUiState())

    /** The notes, photos and attachments sheet's state: [uiState]. */
    val state: StateFlow<IncidentDetailUiState> = uiState

    val detailsState = MutableStateFlow(
        IncidentDetailDetailsUiState(LocalDate.now(), null, null, "", "", "", "", "", "", "", "")
    )

    val contactInfoState = MutableStateFlow(IncidentDetailContactInfoUiState())

    val errorState = MutableStateFlow<IncidentFieldError?>(null)

    /** The incident under the id in saved state, with its recorded forms; null while it has none. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val incident: StateFlow<IncidentRelation?> = incidentIdState
        .transformLatest { id -> FlatMapLatestContinuation(this@IncidentDetailViewModel)(this, id) }
        .map { it as IncidentRelation? }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    init {
        // The sheet's photos and documents follow the stored incident, as does whether it can still
        // be deleted (neither sent nor queued). Its note and contact fields are read once, when it first
        // loads, unless notes were typed before (a new incident is created by that first edit);
        // after that the notes field is the one that changes it.
        viewModelScope.launch {
            var noteLoaded = false
            incident.collect { relation ->
                val attachments = relation?.attachments.orEmpty()
                uiState.update {
                    it.copy(
                        isDeletable = relation != null && relation.incident.sentDate == null && !relation.incident.readyToSend,
                        photos = attachments.filter { a -> a.type == IncidentAttachment.AttachmentKind.PHOTO },
                        attachments = attachments.filter { a -> a.type == IncidentAttachment.AttachmentKind.DOCUMENT },
                        notes = if (relation != null && !noteLoaded) it.notes.ifEmpty { relation.incident.note.orEmpty() } else it.notes,
                    )
                }
                if (relation != null && !noteLoaded) loadDetails(relation.incident)
                if (relation != null && !noteLoaded) loadContactInfo(relation.incident)
                if (relation != null) noteLoaded = true
            }
        }
    }

    /**
     * Fills the details tab's state from the stored incident when it first loads (its date and
     * time in the device's zone, as they were stored); a text already typed is kept.
     */
    private suspend fun loadDetails(stored: app.model3.Incident) {
        val incidentDate = stored.incidentGmtDate?.atZoneSameInstant(ZoneId.systemDefault())
        val job = repository.formsFlow.first().find { it.id == stored.jobId }
        detailsState.update {
            it.copy(
                date = incidentDate?.toLocalDate() ?: it.date,
                time = it.time ?: incidentDate?.toLocalTime(),
                job = it.job ?: job,
                description = it.description.ifEmpty { stored.description.orEmpty() },
                location = it.location.ifEmpty { stored.location.orEmpty() },
                address1 = it.address1.ifEmpty { stored.address1.orEmpty() },
                address2 = it.address2.ifEmpty { stored.address2.orEmpty() },
                city = it.city.ifEmpty { stored.city.orEmpty() },
                state = it.state.ifEmpty { stored.state.orEmpty() },
                zip = it.zip.ifEmpty { stored.zip.orEmpty() },
                country = it.country.ifEmpty { stored.country.orEmpty() },
            )
        }
    }

    /**
     * Fills the contact tab's state from the stored incident when it first loads; a field already
     * set in the state (edited before the incident was created) is kept.
     */
    private suspend fun loadContactInfo(stored: app.model3.Incident) {
        val mostFamiliar = stored.personMostFamiliarId?.let {
            repository.attachmentStore.markEquipmentSynced(it) as app.ui3.EmployeeSelectionItem?
        }
        contactInfoState.update {
            it.copy(
                _reportedDateTime = it._reportedDateTime ?: stored.reportedGmtDate,
                personInChargeId = it.personInChargeId ?: stored.personInChargeId,
                personInChargePhoneNumber = it.personInChargePhoneNumber ?: stored.personInChargePhone,
                personInChargeEmail = it.personInChargeEmail ?: stored.personInChargeEmail,
                personMostFamiliarEmployeeSelectionItem = it.personMostFamiliarEmployeeSelectionItem ?: mostFamiliar,
                personMostFamiliarPhoneNumber = it.personMostFamiliarPhoneNumber ?: stored.personMostFamiliarPhone,
                personMostFamiliarEmail = it.personMostFamiliarEmail ?: stored.personMostFamiliarEmail,
            )
        }
    }

    /** The incident's recorded forms by category, in category order. */
    val recordedFormList: Flow<Map<String, List<IncidentRelation.RecordedFormWithForm>>> =
        GroupedIncidentsFlow(incident)

    /** The incident forms of the business unit, offered by the form picker. */
    @Suppress("UNCHECKED_CAST")
    val allJobGroups: Flow<List<Feature>> =
        repository.incidentDataSource.getRecordTaskFlow(repository.accountId) as Flow<List<Feature>>

    /** Runs block with the incident's id, creating the incident first when it has none yet. */
    fun launchUpdate(block: suspend (Long) -> Unit): Job =
        viewModelScope.launch { ExecuteWithIncidentIdContinuation(this@IncidentDetailViewModel, block)() }

    fun validate(): IncidentFieldError? {
        val details = detailsState.value
        val contactInfo = contactInfoState.value
        return when {
            details.time == null -> IncidentFieldError.NoIncidentDate
            details.description.isBlank() -> IncidentFieldError.EmptyDescription
            details.location.isBlank() -> IncidentFieldError.EmptyLocation
            contactInfo.personInChargeId == null -> IncidentFieldError.NoPersonInCharge
            contactInfo._reportedDateTime == null -> IncidentFieldError.NoReportedDate
            else -> null
        }
    }

    /** Adds a recorded form of the picked form to the incident. */
    fun addIncidentRecordedForm(recordId: Long) {
        launchUpdate { incidentId -> AddIncidentRecordedFormCollector(this, recordId)(incidentId) }
    }

    /** Takes the recorded form off the incident. */
    fun deleteForm(recordedFormId: Long) {
        launchUpdate { incidentId -> DeleteIncidentFormContinuation(this, incidentId)(recordedFormId) }
    }

    /** Runs block in the view model's scope. */
    fun launch(block: suspend (CoroutineScope) -> Unit): Job =
        viewModelScope.launch { block(this) }

    /** Deletes the content at uri (a photo the screen took and no longer keeps). */
    fun delete(uri: Uri) {
        viewModelScope.launch { context.contentResolver.delete(uri, null) }
    }

    /** A new empty image file in the app's files, as the FileProvider's content Uri the camera writes. */
    fun createImageFile(): Deferred<Uri> =
        viewModelScope.async(Dispatchers.IO) { checkNotNull(ImageFiles.createImageUri(context)) }

    /**
     * The picked or captured file at uri, ready to attach (a copy under the app's own files where
     * it lies elsewhere); fails when it has no name, is too large or can't be copied.
     */
    fun validateFile(uri: Uri): Deferred<IncidentAttachment.AttachmentUploadResult> =
        viewModelScope.async(Dispatchers.IO) {
            validateFileContinuation(uri) ?: throw java.io.IOException("Cannot attach $uri")
        }

    /** Stores the photos on the incident, creating it first when it has no id yet. */
    fun addAttachedPhotos(photos: List<IncidentAttachment.AttachmentUploadResult>) {
        launchUpdate(AddPhotosCollector(this, photos))
    }

    /** Stores the documents on the incident, creating it first when it has no id yet. */
    fun addAttachments(attachments: List<IncidentAttachment.AttachmentUploadResult>) {
        launchUpdate(AddAttachmentsCoroutine(this, attachments))
    }

    /** Takes the photos' rows off the incident (their files go through [delete]). */
    fun deletePhotos(photos: List<IncidentAttachment>) {
        viewModelScope.launch(block = DeleteAttachmentsCoroutine(this, photos, null))
    }

    /** Takes the documents' rows off the incident (their files go through [delete]). */
    fun deleteAttachments(attachments: List<IncidentAttachment>) {
        viewModelScope.launch(block = DeleteAttachmentsCoroutine(this, attachments, null))
    }

    fun updateIncidentNote(note: String) {
        uiState.update { it.copy(notes = note) }
        launchUpdate(UpdateIncidentNoteSuspendLambda(this, note))
    }

    /** The jobs the details form's job picker offers. */
    val jobs = repository.formsFlow

    /** The first required field the incident lacks, as the details form outlines it. */
    val fieldError = errorState

    fun onJobSelected(job: app.ui3.JobSelectionItem) {
        detailsState.update { it.copy(job = job) }
        launchUpdate(UpdateJobSuspendLambda(this, job))
    }

    fun onDateSelected(date: LocalDate) {
        detailsState.update { it.copy(date = date) }
        val time = detailsState.value.time
        launchUpdate { UpdateIncidentDateJob(this, date, time)(it) }
    }

    fun onTimeSelected(time: java.time.LocalTime) {
        detailsState.update { it.copy(time = time) }
        launchUpdate(UpdateIncidentTimeSuspendLambda(this, time))
    }

    fun onDescriptionChanged(description: String) {
        detailsState.update { it.copy(description = description) }
        launchUpdate(UpdateDescriptionJob(this, description))
    }

    fun onLocationChanged(location: String) {
        detailsState.update { it.copy(location = location) }
        launchUpdate(UpdateLocationSuspendLambda(this, location))
    }

    fun onAddress1Changed(address1: String) {
        detailsState.update { it.copy(address1 = address1) }
        launchUpdate(UpdateAddress1Coroutine(this, address1))
    }

    fun onAddress2Changed(address2: String) {
        detailsState.update { it.copy(address2 = address2) }
        launchUpdate(UpdateAddress2Coroutine(this, address2))
    }

    fun onCityChanged(city: String) {
        detailsState.update { it.copy(city = city) }
        launchUpdate(UpdateCityJob(this, city))
    }

    fun onStateChanged(state: String) {
        detailsState.update { it.copy(state = state) }
        launchUpdate { updateStateContinuation(it, state) }
    }

    fun onZipChanged(zip: String) {
        detailsState.update { it.copy(zip = zip) }
        launchUpdate { updateZipContinuation(it, zip) }
    }

    fun onCountryChanged(country: String) {
        detailsState.update { it.copy(country = country) }
        launchUpdate { UpdateCountryJob(this, country)(it) }
    }

    /** The business unit's active employees, by code, as the contact tab's person pickers offer them. */
    @Suppress("UNCHECKED_CAST")
    val employees: StateFlow<List<app.ui3.EmployeeSelectionItem>> =
        (repository.attachmentStore.deleteEquipmentRecord(repository.accountId) as Flow<List<app.ui3.EmployeeSelectionItem>>)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** The employee the contact state names as person in charge; null while none is set. */
    val personInCharge: Flow<app.ui3.EmployeeSelectionItem?> = contactInfoState
        .map { it.personInChargeId }
        .distinctUntilChanged()
        .map { id -> if (id == null) null else repository.attachmentStore.markEquipmentSynced(id) as app.ui3.EmployeeSelectionItem? }

    /** Stores the person in charge; while the most familiar is the same person, it follows. */
    fun updatePersonInCharge(employee: app.ui3.EmployeeSelectionItem) {
        contactInfoState.update { it.copy(personInChargeId = employee.id) }
        launchUpdate { updatePersonInChargeIdLambda(this, employee.id, it) }
    }

    fun updatePersonMostFamiliar(employee: app.ui3.EmployeeSelectionItem) {
        contactInfoState.update { it.copy(personMostFamiliarEmployeeSelectionItem = employee) }
        launchUpdate { repository.incidentDataSource.insertRecordReport(app.model3.Incident.PersonMostFamiliarId(it, employee.id)) }
    }

    /** Stores the picked day as the reported date, from the start of that day in the device's zone. */
    fun updateReportedDate(date: LocalDate) {
        val reported = date.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
        contactInfoState.update { it.copy(_reportedDateTime = reported) }
        launchUpdate { updateReportedDateLambda(this, it, reported) }
    }

    /** Stores the person in charge's phone, and the most familiar's too while both are the same. */
    fun updatePersonInChargePhone(phone: String) {
        val sameAs = contactInfoState.value.sameAsPersonInCharge
        contactInfoState.update {
            if (sameAs) it.copy(personInChargePhoneNumber = phone, personMostFamiliarPhoneNumber = phone)
            else it.copy(personInChargePhoneNumber = phone)
        }
        launchUpdate {
            updatePersonInChargePhoneLambda(this, it, phone)
            if (sameAs) personInChargePhoneUpdateLambda(this, it, phone)
        }
    }

    /** Stores the person in charge's email, and the most familiar's too while both are the same. */
    fun updatePersonInChargeEmail(email: String) {
        val sameAs = contactInfoState.value.sameAsPersonInCharge
        contactInfoState.update {
            if (sameAs) it.copy(personInChargeEmail = email, personMostFamiliarEmail = email)
            else it.copy(personInChargeEmail = email)
        }
        launchUpdate {
            UpdatePersonInChargeEmailSuspendLambda(this, email)(it)
            if (sameAs) UpdatePersonInChargeEmailStep4SuspendLambda(this, email)(it)
        }
    }

    fun updatePersonMostFamiliarPhone(phone: String) {
        contactInfoState.update { it.copy(personMostFamiliarPhoneNumber = phone) }
        launchUpdate { personInChargePhoneUpdateLambda(this, it, phone) }
    }

    fun updatePersonMostFamiliarEmail(email: String) {
        contactInfoState.update { it.copy(personMostFamiliarEmail = email) }
        launchUpdate(UpdatePersonInChargeEmailStep4SuspendLambda(this, email))
    }

    /**
     * Sets whether the person most familiar is the person in charge; when it is, the person in
     * charge's employee, phone and email are copied to it, in the state and in the stored incident.
     */
    fun toggleSameAs(sameAs: Boolean) {
        contactInfoState.update { it.copy(sameAsPersonInCharge = sameAs) }
        if (sameAs) {
            val draft = contactInfoState.value
            viewModelScope.launch { updateSameAsPersonInChargeLambda(this@IncidentDetailViewModel, draft) }
            launchUpdate { updateSameAsPersonInChargeContinuation(it, draft) }
        }
    }
}
