package com.solbetor.hcssmobile.inspections.add

import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inspection.InspectionFormWithEquipments
import app.model3.Equipment
import dagger.hilt.android.lifecycle.HiltViewModel
import inspection.add.InspectionDependencies
import inspection.add.KeySetFlow
import inspection.add.TransactionFlow
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

/**
 * The new-inspection screen's state: the business unit's forms with their equipment, narrowed by
 * the search text, the selected equipment and the type filters, as the adapter's rows.
 */
@HiltViewModel
class AddNewInspectionViewModel @Inject constructor(
    val repository: InspectionDependencies,
    val savedState: SavedStateHandle
) : ViewModel() {

    val searchText = savedState.getStateFlow(STATE_SEARCH_TEXT, "")
    val typeSearchText = savedState.getStateFlow(STATE_TYPE_SEARCH_TEXT, "")

    // The type filters, shown as chips; an empty set keeps every form
    val hiddenTypes = MutableStateFlow<Set<String>>(
        repository.preferencesManager.inspectionStore.prefs.getStringSet(PREF_HIDDEN_TYPES, emptySet()) ?: emptySet()
    )

    @Suppress("UNCHECKED_CAST")
    private val forms = repository.gateway.observeFormsForEquipment(
        repository.preferencesManager.configStore.getCurrentBusinessUnit(repository.account)
    ) as Flow<List<InspectionFormWithEquipments>>

    // The selected equipment, first from the opening intent's filter, then from the equipment picker;
    // looked up off the main thread
    val templates: StateFlow<Equipment?> = TransactionFlow(
        savedState.getStateFlow<Long?>(STATE_EQUIPMENT_GUID, savedState["extra_add_equipment_id_filter"]), this
    ).flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val uiState: Flow<List<AddNewInspectionAdapter.RecyclerItem>> =
        combine(searchText, templates, forms, hiddenTypes) { query, equipment, forms, filters ->
            InspectionFormsCollector(query, equipment, forms, filters).collect()
        }

    // The number of filters in force: the selected equipment and each type filter
    val filteredTemplates: Flow<Int> = combine(hiddenTypes, templates) { filters, equipment ->
        (if (equipment != null) 1 else 0) + filters.size
    }

    // The forms' types that match the dialog's search text, in name order
    val visibleInspectionTypes: Flow<List<String>> =
        combine(KeySetFlow(forms), typeSearchText) { types, search ->
            types.filter { it.contains(search, ignoreCase = true) }.sorted()
        }

    fun saveHiddenTypes() {
        repository.preferencesManager.inspectionStore.prefs.edit {
            putStringSet(PREF_HIDDEN_TYPES, hiddenTypes.value)
        }
    }

    fun setTypeHidden(type: String, isHidden: Boolean) {
        hiddenTypes.value = if (isHidden) hiddenTypes.value + type else hiddenTypes.value - type
    }

    companion object {
        private const val STATE_SEARCH_TEXT = "state_search_text"
        private const val STATE_TYPE_SEARCH_TEXT = "state_type_search_text"
        private const val STATE_EQUIPMENT_GUID = "state_equipment_guid"
        private const val PREF_HIDDEN_TYPES = "hidden_inspection_types"
    }
}
