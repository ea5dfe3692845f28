/*
 * Drives the inspection editing screen. The inspection id and layout flags come from the
 * SavedStateHandle, and repository flows keyed on that id feed state, sections, signatures and
 * combinedState. combinedState builds the navigation list that currentSection indexes into. User
 * actions either go out on uiEvents for the fragment to handle, or launch one-shot coroutine
 * classes that read this view model's repository, inspectionId, state and selectedItems.
 */
package app.inspections.ui

import androidx.lifecycle.SavedStateHandle
import app.model3.Inspection
import app.model3.InspectionSignature
import inspection.InspectionQuestion
import inspection.InspectionRelation
import inspection.SelectionState
import java.time.LocalDate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.model3.Employee
import app.model3.InspectionItem
import com.solbetor.hcssmobile.inspections.detail.UIEvent

public class EditInspectionViewModel(
    public val repository: NavHintState,
    public val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction and 0 when absent; every repository query below is keyed on it.
     */
    public val inspectionId: Long = savedStateHandle.get<Long>(EXTRA_INSPECTION_ID) ?: 0L

    public val skipNavigationFragment: Boolean =
        savedStateHandle.get<Boolean>(EXTRA_SKIP_NAVIGATION_FRAGMENT) ?: false

    public val selectedPosition = savedStateHandle.getStateFlow(STATE_SELECTED_POSITION, 0)

    /**
     * Position 0 is basic info, 1 through n are the n categories, and n + 1 is signatures. With 3
     * categories, 2 selects the second category and 4 selects signatures.
     */
    public val currentSection = savedStateHandle.getStateFlow(STATE_CURRENT_SECTION, 0)

    /**
     * Nulls are filtered out, so while the inspection is missing the placeholder stays: id 0,
     * today's date, a random UUID, and isEquipmentType true. The upstream stays active for 5
     * seconds after the last collector leaves.
     */
    public val state = (repository.repository.observeInspectionById(inspectionId) as Flow<InspectionRelation?>).filterNotNull().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        InspectionRelation(
            inspection = Inspection(
                0L,
                LocalDate.now(),
                0L,
                System.currentTimeMillis(),
                UUID.randomUUID().toString(),
                0L,
                0L,
                false
            ),
            inspectionFormInfo = InspectionRelation.InspectionFormInfo(
                id = 0,
                name = "",
                isEquipmentType = true
            ),
            job = InspectionRelation.JobInfo(0, "", null),
            employeeInfo = InspectionRelation.EmployeeInfo("", ""),
            equipmentInfo = InspectionRelation.EquipmentInfo(""), emptyList()
        )
    )

    public val sections: Flow<List<InspectionQuestion>> =
        repository.repository.observeItemsForTemplate(inspectionId) as Flow<List<InspectionQuestion>>

    public val signatureId = savedStateHandle.getStateFlow(STATE_SIGNATURE_ID, 0L)

    public val signatures: Flow<List<InspectionSignature>> =
        repository.repository.observeSignaturesReadyToSend(inspectionId) as Flow<List<InspectionSignature>>

    /**
     * Emits the ready-to-send signature whose id equals signatureId, or null. It re-emits whenever
     * either the list or the id changes; with the default id 0, it matches only a signature whose
     * id is 0.
     */
    public val combinedSignatures = combine(
        signatures,
        signatureId
    ) { signatures: List<InspectionSignature>, id: Long ->
        signatures.firstOrNull { it.id == id }
    }

    /**
     * canEdit starts as true until navLearnedState emits. combinedState reads the same flow as
     * showHeader.
     */
    public val canEdit = repository.navLearnedState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        true
    )

    /**
     * Worked example: showHeader true, 2 categories, position 1 gives [DESELECTED,
     * BasicInfo(false), category0(true), category1(false), Signatures(false)].
     */
    public val combinedState = combine(
        repository.repository.observeCategoryCounts(inspectionId) as Flow<List<SelectionState.Category>>,
        repository.navLearnedState,
        currentSection,
        state,
    ) { categories: List<SelectionState.Category>, showHeader: Boolean, position: Int, state: InspectionRelation ->
        // the equipment id comes from the current state value, not from the combined one
        val basicInfo = SelectionState.BasicInfo(
            equipmentId = this.state.value.inspection.equipmentId,
            selected = position == 0,
            isEquipmentType = state.inspectionFormInfo.isEquipmentType
        )
        // index + 1 because position 0 belongs to basic info.
        val categoryStates = categories.mapIndexed { index, category ->
            SelectionState.Category(
                id = category.id,
                name = category.name,
                notApplicableItemsCount = category.notApplicableItemsCount,
                totalItemsCount = category.totalItemsCount,
                completedItemsCount = category.completedItemsCount,
                selected = index + 1 == position
            )
        }
        // Selected only when the position is one past the last category.
        val signatures = SelectionState.Signatures(selected = position == categories.size + 1)
        mutableListOf<SelectionState>(basicInfo).apply {
            addAll(categoryStates + signatures)
            if (showHeader) {
                // The header goes to the front after the other entries are built, so it shifts
                // list indices but not the position numbering.
                add(0, SelectionState.Deselected.DESELECTED)
            }
        }.toList()
    }

    /**
     * Starts false and is independent of isDualPane, which reads saved state.
     */
    public val dualPaneState = MutableStateFlow(false)

    /**
     * MarkCategoryItemsNotApplicableCoroutine adds a category key here; ExpandSection removes it.
     */
    public val selectedItems = MutableStateFlow(emptySet<String>())

    public val isDualPane: Boolean
        get() = savedStateHandle.get<Boolean>(STATE_IS_DUAL_PANE) ?: false

    /**
     * The events of the detail list that only the screen can carry out (an item's answer, with its
     * follow-up prompt, the pickers and the signature dialog); dispatch hands them on here and
     * EditInspectionFragment acts on them.
     */
    public val uiEvents = MutableSharedFlow<UIEvent>(extraBufferCapacity = 1)

    /**
     * Expanding a section takes it out of the collapsed set; the rest, an item's answer among them,
     * go to EditInspectionFragment on uiEvents.
     */
    public fun dispatch(event: UIEvent) {
        // tryEmit never suspends. If the single extra buffer slot is still full, it returns false
        // and the event is dropped. With no collector, the event is not kept.
        when (event) {
            is UIEvent.ExpandSection -> selectedItems.value = selectedItems.value - event.text
            else -> uiEvents.tryEmit(event)
        }
    }

    /**
     * Only emits an event; the fragment opens the sheet.
     */
    public fun getJobs() {
        uiEvents.tryEmit(UIEvent.OpenJobSheet)
    }

    public fun getUsers() {
        uiEvents.tryEmit(UIEvent.OpenEmployeeSheet)
    }

    /**
     * This and the next three launch in viewModelScope, so the work is cancelled when the view
     * model is cleared.
     */
    public fun setItemStatus(itemId: Long, status: InspectionItem.ItemTypeValue) {
        viewModelScope.launch { SetItemStatusCoroutine(this@EditInspectionViewModel, itemId, status).run() }
    }

    public fun clearItemStatus(itemId: Long) {
        viewModelScope.launch { ClearItemStatusCoroutine(this@EditInspectionViewModel, itemId).run() }
    }

    /**
     * The category name is passed through as the coroutine's categoryId.
     */
    public fun markCategoryItemsNotApplicable(categoryName: String) {
        viewModelScope.launch { MarkCategoryItemsNotApplicableCoroutine(this@EditInspectionViewModel, categoryName).run() }
    }

    public fun clearCategoryItemStatuses(categoryName: String) {
        viewModelScope.launch { ClearCategoryItemStatusesCoroutine(this@EditInspectionViewModel, categoryName).run() }
    }

    /**
     * Runs in the caller's coroutine rather than launching its own.
     */
    public suspend fun updateSignature(signature: InspectionSignature.UpdateSignature) {
        UpdateSignatureCoroutine(this, signature).run()
    }

    /** The signer picked for a signature not yet saved, which the signature dialog shows as its name. */
    public val signerPicked = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * The employee picked in the signature dialog becomes the open signature's signer. A signature
     * being drawn is not ready to send until saved, so combinedSignatures does not hold it yet: its
     * signer's name goes to the dialog, which saves it with the drawing.
     */
    public fun updateEmployee(employeeId: Long) {
        viewModelScope.launch {
            // first() takes the employee's current value; a null employee ends the update.
            val employee = repository.dataSource.observeEmployee(employeeId).first() as Employee? ?: return@launch
            // A null result means no matching saved signature, so the name goes to signerPicked
            // instead.
            val signature = combinedSignatures.first() ?: return@launch run { signerPicked.emit(employee.description) }
            // Only the description changes; the file name and readyToSend are carried over, and a
            // null id ends the update.
            updateSignature(
                InspectionSignature.UpdateSignature(
                    signature.id ?: return@launch,
                    employee.description,
                    signature.signatureFileName,
                    signature.readyToSend
                )
            )
        }
    }

    private companion object {
        const val EXTRA_INSPECTION_ID = "extra_inspection_id"
        const val EXTRA_SKIP_NAVIGATION_FRAGMENT = "extra_skip_navigation_fragment"
        const val STATE_SELECTED_POSITION = "state_selected_position"
        const val STATE_CURRENT_SECTION = "state_current_section"
        const val STATE_SIGNATURE_ID = "state_signature_id"
        const val STATE_IS_DUAL_PANE = "state_is_dual_pane"
    }
}
