package com.solbetor.hcssmobile.inspections.add

import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model3.InspectionForm
import app.inspection.InspectionFormWithEquipments
import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate
import dagger.hilt.android.lifecycle.HiltViewModel
import inspection.add.InspectionDependencies
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AddInspectionViewModel @Inject constructor(
    val repository: InspectionDependencies,
    val savedState: SavedStateHandle
) : ViewModel() {

  /**
   * Kept in SavedStateHandle so it survives process death. The default "" matches every name,
   * because contains("") is always true.
   */
  val searchText = savedState.getStateFlow(STATE_SEARCH_TEXT, "")
  private val typeSearchText = savedState.getStateFlow(STATE_TYPE_SEARCH_TEXT, "")

  lateinit var items: Flow<List<InspectionFormWithEquipments>>

  // Track which inspection types are hidden (unchecked)
  val hiddenTypes = MutableStateFlow<Set<String>>(
      repository.preferencesManager.inspectionStore.prefs.getStringSet(PREF_HIDDEN_TYPES, emptySet()) ?: emptySet()
  )

  /**
   * Starts as null until the first template list arrives. WhileSubscribed(5000) keeps the upstream
   * running for 5 s after the last collector leaves, so a quick resubscribe does not reload. The
   * filter comes from "extra_add_equipment_id_filter" until STATE_EQUIPMENT_GUID is set.
   */
  private val inspectionTemplates: StateFlow<List<InspectionTemplate>?> =
      savedState
          .getStateFlow<String?>(
              STATE_EQUIPMENT_GUID,
              savedState["extra_add_equipment_id_filter"])
          .flatMapLatest { filter ->
            if (filter != null) {
              repository.getInspectionTemplates(
                  repository.preferencesManager.configStore.getCurrentBusinessUnit(
                      repository.account),
                  filter)
            } else {
              repository.getInspectionTemplates(
                  repository.preferencesManager.configStore.getCurrentBusinessUnit(
                      repository.account))
            }
          }
          .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

  // All available inspection types for the checkbox list
  val availableInspectionTypes =
      repository.gateway
          .getInspectionsForBusinessUnit(
              repository.preferencesManager.configStore.getCurrentBusinessUnit(repository.account))
          .map { templates -> templates.map { it.name }.toSet().sorted() }

  // Filtered inspection types based on search text for display in the UI
  val visibleInspectionTypes = combine(
      hiddenTypes,
      availableInspectionTypes,
      typeSearchText
  ) { hidden, allTypes, search ->
    allTypes
        .filterNot { it in hidden } // Show only types that are NOT hidden
        .filter { it.contains(search, ignoreCase = true) }
  }

  // Filtered templates for display - shows templates whose types are not hidden
  val filteredTemplates = combine(
      hiddenTypes,
      inspectionTemplates
  ) { hidden, templates ->
    templates
        ?.filterNot { it.name in hidden } // Show only types that are NOT hidden
        ?: emptyList()
  }

  /**
   * Emits only after all four sources have emitted. The business unit is read once, when the view
   * model is built.
   */
  val uiState =
      combine(
          searchText,
          inspectionTemplates,
          repository.gateway.getInspectionsForBusinessUnit(
              repository.preferencesManager.configStore.getCurrentBusinessUnit(repository.account)),
          hiddenTypes
      ) { search, templates, inspections, hidden ->
        // Filter inspection forms (that user fills) - exclude hidden types and apply search
        val visibleInspectionForms = inspections
            .filterNot { it.name in hidden } // Filter out hidden inspection types
            .filter { it.name.contains(search, ignoreCase = true) } // Apply search filter
            .map { inspection -> InspectionFormWithEquipments(
                inspectionForm = inspection,
            )}

        // All templates form a single group
        val templatesGroupedByEquipment = templates?.groupBy {
        }
            ?.map { entry ->
              // Combine equipment with available inspection templates
              InspectionFormWithEquipments(
                  equipment = null,
                  inspectionForms =
                  entry.value.map { template ->
                    InspectionForm(
                        templateGuid = template.guid,
                        name = template.name,
                        isFreeForm = template.isFree,
                        templateId = template.id)
                  })
            }
            ?: emptyList()

        // Template groups come first, then the user-filled forms. With one template group and 3
        // visible forms, this gives 4 entries before the insert.
        val itemList = (templatesGroupedByEquipment + visibleInspectionForms).toMutableList()
        // An empty entry goes at index 0 only when a template group exists. The list then becomes
        // [empty, templates, forms…].
        if (!templatesGroupedByEquipment.isNullOrEmpty()) {
          itemList.add(
              0, InspectionFormWithEquipments(equipment = null, inspectionForms = listOf()))
        }
        itemList
      }

  /**
   * Only this call writes to preferences. setTypeHidden changes memory alone, so unsaved toggles
   * are lost with the view model.
   */
  fun saveHiddenTypes() {
    val currentHidden = hiddenTypes.value
    repository.preferencesManager.inspectionStore.prefs.edit {
      putStringSet(PREF_HIDDEN_TYPES, currentHidden)
    }
  }

  // Call this when a checkbox is clicked to update the hidden types
  fun setTypeHidden(type: String, isHidden: Boolean) {
    // + and - build new sets, so the set read from preferences is never changed in place. Hiding a
    // type that is already hidden yields an equal set, and StateFlow does not emit equal values.
    hiddenTypes.value = if(isHidden) hiddenTypes.value + type else hiddenTypes.value - type
  }

  /**
   * PREF_HIDDEN_TYPES is a stored preference key. Renaming it drops the hidden types users have
   * already saved.
   */
  companion object {
    private const val STATE_SEARCH_TEXT = "state_search_text"
    private const val STATE_TYPE_SEARCH_TEXT = "state_type_search_text"
    private const val STATE_EQUIPMENT_GUID = "state_equipment_guid"
    private const val PREF_HIDDEN_TYPES = "hidden_inspection_types"
  }
}
