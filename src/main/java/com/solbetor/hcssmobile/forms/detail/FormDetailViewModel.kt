/*
 * Holds the state of one recorded form's detail screen. The shown form is picked by
 * recordedFormIdState, and formState switchMaps that id to the form's detail. detailState,
 * visibilityState, answerState, validationState and pickerItemsState are derived from it in a
 * chain, so a new id refreshes them all. Picker rows live in pickerItems, which is fed by the
 * answer type and search text. Writes run in viewModelScope through coroutine objects that receive
 * this view model. Incident navigation moves formIndex and recordedFormIdState together.
 */
package com.solbetor.hcssmobile.forms.detail

import android.accounts.Account
import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.listeners2.LambdaCallback
import com.solbetor.hcssmobile.forms.detail.PickerFragment.PickerAdapter.Item.Selectable
import app.filemanager.addSources
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.dao.FormDao2
import app.dao.SyncDao
import app.chat5.ActionDispatcher
import app.forms2.RecordedFormDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model3.FormPassenger
import app.ui3.IdSelectionMapper
import app.model3.FormAnswer
import app.model3.RecordedForm
import app.model3.AnswerType
import app.model3.IncidentRecordedForm
import app.data.AccountStoreProvider
import app.incidents.selection.ActionCallback
import app.incident.SyncState
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Comparator

class FormDetailViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val account: Account,
    val preferencesManager: AccountStoreProvider,
    @JvmField
    val repository: FormDao2,
    val formStore: EntityDao,
    equipmentDao: EquipmentDao,
    @JvmField
    val dataSource: SyncDao
) : AndroidViewModel(application) {
    /**
     * Both values come from SavedStateHandle, so the chosen answer type and search text survive
     * recreation. They default to UNKNOWN and "".
     */
    val answerTypeState: MutableLiveData<AnswerType> = savedStateHandle.getLiveData("state_question_answer_type", AnswerType.UNKNOWN)
    val searchTextState: MutableLiveData<String> = savedStateHandle.getLiveData("state_search_text", "")

    /**
     * The SHORT localized styles follow the device locale.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
    val busyState = MutableLiveData(false)
    val incidentId: Long? = savedStateHandle.get("extra_incident_id")
    val incidentForms: Array<Long>? = savedStateHandle.get("extra_incident_forms")
    /**
     * An index of -1 is read as the first form.
     */
    var formIndex: Int? = savedStateHandle.get<Int>("extra_incident_form_index")?.let {
        if(it == -1) 0 else it
    }
    /**
     * The id is taken in this order: an explicit recorded form id, then the incident form at
     * formIndex when in range, then -1. For example, with forms [7, 9], index 1 gives 9 and index
     * 2 gives -1.
     */
    val recordedFormIdState: MutableLiveData<Long> = MutableLiveData(savedStateHandle.get<Long>("extra_recorded_form_id")
        ?: (if((formIndex ?: 0) < (incidentForms?.size ?: 0))
            incidentForms?.get(formIndex ?: 0) else null)
        ?: -1L
    )
    val hasIncident = incidentId != null

    /**
     * employeeId holds the account's current business unit, and every lookup below is keyed by it.
     */
    val employeeId = preferencesManager.configStore.getCurrentBusinessUnit(account)
    /** The current business unit's master guid, by which the setup fetch asks for a form's definition. */
    val formName: String? = formStore.findEntityDetailById(employeeId).masterGuid
    val descending = preferencesManager.configStore.isSortJobPreference()
    var photoUri: Uri = Uri.EMPTY
    /**
     * With the preference off, entities are sorted ascending by name, nulls first. With it on, the
     * comparator sees both keys as null, so every pair compares equal and the stable sort keeps
     * the DAO's order.
     */
    val jobItems = formStore.listEntitiesOrdered(employeeId).sortedWith(Comparator { first, second ->
        val s = if (descending) null else first.name
        compareValues(s, if (!descending) second.name else null)
    }).map { entity ->
        Selectable(entity.description, entity.name, entity.masterGuid, false)
    }
    /**
     * employeeItems lists every employee of the unit and filteredItems only the foremen.
     * foremanItems is built from the job's equipment, using its code and description.
     */
    val employeeItems = equipmentDao
        .getEmployeesByBusinessUnit(employeeId)
        .map { employee ->
            Selectable(employee.code, employee.name, employee.masterGuid, false)
        }
    val filteredItems = equipmentDao
        .getEmployeesByBusinessUnit(employeeId)
        .filter { employee ->
            employee.isForeman
        }.map { employee ->
            Selectable(employee.code, employee.name, employee.masterGuid, false)
        }
    val foremanItems = equipmentDao
        .getEquipmentsForJob(employeeId)
        .map { equipment ->
            Selectable(equipment.code, equipment.description, equipment.masterGuid, false)
        }
    /**
     * Each new id swaps the source LiveData, so only the current form's detail is observed.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val formState = recordedFormIdState.switchMap(ActionDispatcher(this, 1) as (Long) -> LiveData<RecordedFormDetail?>)
    val detailState = formState.map(LambdaCallback(this, 4))
    @Suppress("UNCHECKED_CAST")
    val visibilityState = formState.map(ActionCallback(this, 2) as (RecordedFormDetail?) -> RecordedFormDetail?)
    @Suppress("UNCHECKED_CAST")
    val answerState = visibilityState.switchMap(IdSelectionMapper(this, 2) as (Any?) -> LiveData<RecordedFormDetail?>)
    @Suppress("UNCHECKED_CAST")
    val validationState = detailState.switchMap(DetailCallback(this, 0) as (Any?) -> LiveData<Any?>)
    /**
     * This emits true only for a non-incident form that has a value field of unknown answer type.
     */
    val pickerItemsState = validationState.map(UnsupportedItemCheck(this, 0))
    val pickerItems: MediatorLiveData<List<PickerFragment.PickerAdapter.Item>> = MediatorLiveData()
    val pdfReady = MutableLiveData(false)
    val showFilterDialog = MutableLiveData(false)
    val showMapView = MutableLiveData(false)

    /** Whether an incident form follows or precedes the one shown. */
    val hasNextForm: Boolean
        get() = (formIndex ?: 0) + 1 < (incidentForms?.size ?: 0)
    /**
     * A null formIndex counts as 0. For example, three forms at index 2 have a previous form but
     * no next one.
     */
    val hasPreviousForm: Boolean
        get() = (formIndex ?: 0) > 0

    init {
        // pickerItems takes answerTypeState and searchTextState as its sources, and
        // FormDetailStatusUpdater rebuilds the rows.
        this.pickerItems.addSources(this.answerTypeState, this.searchTextState) { FormDetailStatusUpdater(this).invoke() }
    }


    /**
     * A header row of the picker list was tapped: it and the rows under it, up to the next header,
     * fold or unfold together.
     */
    fun setPickerSelection(item: PickerFragment.PickerAdapter.Item) {
        // Taps on non-header rows are ignored, as is any tap before the list exists.
        val header = item as? PickerFragment.PickerAdapter.Item.Collapsible ?: return
        val items = pickerItems.value ?: return
        val collapsed = !header.isCollapsed
        var inSection = false
        pickerItems.value = items.map { row ->
            when (row) {
                is PickerFragment.PickerAdapter.Item.Collapsible -> {
                    // Every header resets inSection, so only rows between the tapped header and
                    // the next one change. For [H1,a,b,H2,c], tapping H1 rebuilds H1, a and b and
                    // leaves H2 and c as they were.
                    inSection = row === header
                    if (inSection) PickerFragment.PickerAdapter.Item.Collapsible(row.text, collapsed) else row
                }
                is Selectable ->
                    if (inSection) Selectable(row.primaryText, row.secondaryText, row.answerText, collapsed) else row
            }
        }
    }

    /** The application context the form's files are written through. */
    fun context(): Context = getApplication()

    /**
     * With no loaded form the result is false. Every top-level required question needs a non-blank
     * answer.
     */
    fun isComplete() : Boolean {
        val recordedForm = formState.value as RecordedFormDetail?
            ?: return false
        // A form without an id is looked up with -1.
        val recordedFormId = recordedForm.recordedForm.id ?: -1L
        val questions = recordedForm.questions
        for (question in questions) {
            if(question.formQuestion.parentQuestionId == null) {
                if (question.formQuestion.isRequired) {
                    val fieldUpdate = question.findAnswerById(recordedFormId)
                    val answerText = fieldUpdate?.formAnswer?.answer
                    answerText ?: return false
                    if (answerText.isBlank()) return false
                }
            } else {
                // first throws NoSuchElementException when no question has the parent's guid.
                val dependsOnQuestion = questions
                    .first { q -> q.formQuestion.guid == question.formQuestion.parentQuestionId }
                val fieldUpdate = dependsOnQuestion.findAnswerById(recordedFormId)
                val answerText = fieldUpdate?.formAnswer?.answer
                // The parent's "Yes" or "No" becomes true or false, and any other answer or no
                // answer becomes null. A child whose parentQuestionAnswer equals that value is
                // checked like a top-level question. For example, a parent answered "No" skips a
                // child that expects true.
                val expectedAnswer = when(answerText) {
                    "Yes" -> true
                    "No" -> false
                    else -> null
                }
                if(expectedAnswer == question.formQuestion.parentQuestionAnswer) {
                    if(question.formQuestion.isRequired) {
                        val fieldUpdate = question.findAnswerById(recordedFormId)
                        val answerText = fieldUpdate?.formAnswer?.answer
                        answerText ?: return false
                        if(answerText.isBlank()) return false
                    }
                }
            }
        }
        return true
    }

    /**
     * A null or blank search returns the input list itself. Otherwise an item is kept once if its
     * primary or secondary text contains the search case-insensitively, so "sm" keeps "Smith".
     */
    fun filterBySearch(list: List<Selectable>) : List<Selectable> {
        val searchBy = this.searchTextState.value
        if(searchBy.isNullOrBlank()) return list
        val result = ArrayList<Selectable>()
        list.forEach { item ->
            val primary = item.primaryText
            if(primary != null && primary.contains(searchBy, true)) {
                result.add(item)
                return@forEach
            }
            val secondary = item.secondaryText
            if(secondary != null && secondary.contains(searchBy, true)) {
                result.add(item)
            }
        }
        return result
    }

    fun saveAnswer(insertAnswer: FormAnswer) : Long {
        if(hasIncident) {
            val recordedForm = this.formState.value as RecordedFormDetail?
            val status = recordedForm?.incidentRecordedForm?.status
            // Only a form whose incident link is still START is flagged UPDATE, with -1 used for a
            // missing incident or form id.
            if(status == SyncState.START)
                repository.updateRecordedForm(
                    IncidentRecordedForm(
                        incidentId ?: -1L,
                        (this.formState.value as RecordedFormDetail?)?.recordedForm?.id ?: -1L,
                        SyncState.UPDATE
                    )
                )
        }
        // Incident or not, the question's stored answer is updated (its id kept), a first one inserted.
        return repository.upsertFormAnswer(insertAnswer)
    }

    /** Shows the incident's next form. */
    fun loadNextForm() {
        // Stepping past the last form does nothing. Setting the id makes formState switch to that
        // form.
        val forms = incidentForms ?: return
        val index = (formIndex ?: 0) + 1
        if (index < forms.size) {
            formIndex = index
            recordedFormIdState.value = forms[index]
        }
    }

    /** Shows the incident's previous form. */
    fun loadPreviousForm() {
        val forms = incidentForms ?: return
        // Stepping before the first form does nothing.
        val index = (formIndex ?: 0) - 1
        if (index >= 0) {
            formIndex = index
            recordedFormIdState.value = forms[index]
        }
    }

    /** Attaches the photo at the pair's uri to the question with the pair's id. */
    fun addPhoto(photoPair: Pair<Long, Uri>) {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            PhotoAddedCoroutine(this@FormDetailViewModel, photoPair).invoke()
        }
    }

    /** Marks the form signed: every signature field of its PDF has an appearance. */
    fun completeForm() {
        viewModelScope.launch {
            SetFormSignedCoroutine(this@FormDetailViewModel).invoke()
        }
    }

    /** The shared PDF's subject: the form's name and date, e.g. "Daily vehicle check 5/6/24". */
    fun formattedSubject(form: RecordedForm): String =
        "${visibilityState.value?.formWithSections?.form?.name.orEmpty()} ${form.date.format(dateFormatter)}"

    /** Deletes the recorded form whose questions the app can't show. */
    fun deleteUnsupportedRecordedForm() {
        viewModelScope.launch {
            DeleteUnsupportedRecordedFormCoroutine(this@FormDetailViewModel).invoke()
        }
    }

    fun deletePassenger(passenger: FormPassenger?) {
        viewModelScope.launch(block = DeletePassengerCoroutine(this, passenger, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Saves the passenger of a question, adding its answer first; passengerId is null for a new one. */
    fun upsertPassenger(questionId: Long, passengerId: Long?, name: String, address: String, homePhone: String, mobilePhone: String) {
        viewModelScope.launch(block = UpsertPassengerCoroutine(this, questionId, passengerId, name, address, homePhone, mobilePhone, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Saves the picked date, taken at the start of that day in the system time zone, for the current recorded form.
     */
    fun dateChanged(date: LocalDate) {
        viewModelScope.launch {
            // Nothing is saved while the id LiveData holds null.
            val recordId = recordedFormIdState.value ?: return@launch
            val zone = ZoneId.systemDefault()
            val answerDate = RecordedForm.Date(
                id = recordId,
                timestamp = date.atStartOfDay(zone).toOffsetDateTime())
            repository.updateRecordedFormDetail(answerDate)
        }
    }



    companion object {
        @JvmStatic
        fun buildLabel(item: Selectable?) : String? {
            val primary = item?.primaryText
            if (primary != null && !primary.isBlank()) {
                val secondary = item?.secondaryText
                if (secondary != null && !secondary.isBlank())
                    return "${primary}${" ("}${secondary}${")"}"
            }
            if (primary != null && !primary.isBlank()) {
                val secondary = item?.secondaryText
                if (secondary == null || secondary.isBlank())
                    return primary.toString()
            }
            if (primary == null || primary.isBlank()) {
                val secondary = item?.secondaryText
                if (secondary != null && !secondary.isBlank())
                    return secondary.toString()
            }
            return null
        }
    }
}
