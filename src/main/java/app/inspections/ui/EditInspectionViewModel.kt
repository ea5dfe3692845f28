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
import util.GuidFactory

public class EditInspectionViewModel(
    public val repository: NavHintState,
    public val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Without the extra, the id is 0 and every repository query runs against inspection 0.
     */
    public val inspectionId: Long = savedStateHandle.get<Long>(EXTRA_INSPECTION_ID) ?: 0L

    public val skipNavigationFragment: Boolean =
        savedStateHandle.get<Boolean>(EXTRA_SKIP_NAVIGATION_FRAGMENT) ?: false

    public val selectedPosition = savedStateHandle.getStateFlow(STATE_SELECTED_POSITION, 0)

    public val currentSection = savedStateHandle.getStateFlow(STATE_CURRENT_SECTION, 0)

    /**
     * Until the repository emits, this placeholder is the state, with id 0, empty names and
     * isEquipmentType set to true.
     */
    public val state = repository.repository.sendCrew(inspectionId).filterNotNull().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        InspectionRelation(
            inspection = Inspection(
                0L,
                LocalDate.now(),
                0L,
                System.currentTimeMillis(),
                GuidFactory.newGuid("toString(...)"),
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
        repository.repository.sendAgreement(inspectionId)

    public val signatureId = savedStateHandle.getStateFlow(STATE_SIGNATURE_ID, 0L)

    public val signatures: Flow<List<InspectionSignature>> =
        repository.repository.sendInspectionMetaData(inspectionId)

    /**
     * Emits null when no signature has the saved signatureId.
     */
    public val combinedSignatures = combine(
        signatures,
        signatureId
    ) { signatures: List<InspectionSignature>, id: Long ->
        signatures.firstOrNull { it.id == id }
    }

    public val canEdit = repository.navLearnedState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        true
    )

    /**
     * Positions: 0 is the basic info, 1 to n are categories and n + 1 is signatures. With 3
     * categories, position 4 selects signatures.
     */
    public val combinedState = combine(
        repository.repository.observeCategories(inspectionId),
        repository.navLearnedState,
        currentSection,
        state,
    ) { categories: List<SelectionState.Category>, showHeader: Boolean, position: Int, state: InspectionRelation ->
        // the equipment id comes from the current state value, not from the combined one
        val basicInfo = SelectionState.BasicInfo(
            equipmentId = this.state.value.inspection.equipmentId,
            isOutsideSelected = position == 0,
            isEquipmentJob = state.inspectionFormInfo.isEquipmentType
        )
        val categoryStates = categories.mapIndexed { index, category ->
            SelectionState.Category(
                id = category.id,
                name = category.name,
                notApplicableItemsCount = category.notApplicableItemsCount,
                totalItemsCount = category.totalItemsCount,
                completedItemsCount = category.completedItemsCount,
                isSelected = index + 1 == position
            )
        }
        val signatures = SelectionState.Signatures(isSelected = position == categories.size + 1)
        mutableListOf<SelectionState>(basicInfo).apply {
            addAll(categoryStates + signatures)
            // The header is inserted at index 0, so list indexes shift by one while positions stay
            // the same.
            if (showHeader) {
                add(0, SelectionState.Deselected)
            }
        }.toList()
    }

    public val dualPaneState = MutableStateFlow(false)

    public val selectedItems = MutableStateFlow(emptySet<String>())

    /**
     * Read from the handle on every access; it is false until the key is set.
     */
    public val isDualPane: Boolean
        get() = savedStateHandle.get<Boolean>(STATE_IS_DUAL_PANE) ?: false

    /**
     * These keys name saved state and caller extras, so renaming one drops values already stored
     * under the old name.
     */
    private companion object {
        const val EXTRA_INSPECTION_ID = "extra_inspection_id"
        const val EXTRA_SKIP_NAVIGATION_FRAGMENT = "extra_skip_navigation_fragment"
        const val STATE_SELECTED_POSITION = "state_selected_position"
        const val STATE_CURRENT_SECTION = "state_current_section"
        const val STATE_SIGNATURE_ID = "state_signature_id"
        const val STATE_IS_DUAL_PANE = "state_is_dual_pane"
    }
}
