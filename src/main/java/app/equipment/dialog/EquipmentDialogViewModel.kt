package app.equipment.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.equipment.EquipmentSource
import app.recycler.EquipmentDialogRecyclerItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The equipment chooser's list, narrowed to the equipment whose code or description holds the
 * search text. The search text is kept in the saved state, so it survives recreation.
 */
class EquipmentDialogViewModel(val source: EquipmentSource, val savedState: SavedStateHandle) : ViewModel() {

    val searchText = savedState.getStateFlow(STATE_SEARCH_TEXT, "")

    val filteredItems: Flow<List<EquipmentDialogRecyclerItem>> =
        combine(source.observeEquipment(), searchText) { equipment, search ->
            equipment
                .filter { it.code.contains(search, ignoreCase = true) || it.description?.contains(search, ignoreCase = true) == true }
                .map { EquipmentDialogRecyclerItem.Item(EquipmentDialogRecyclerItem.ItemType.EQUIPMENT_VIEW, it) }
        }

    fun setSearchText(text: String) {
        savedState[STATE_SEARCH_TEXT] = text
    }

    companion object {
        private const val STATE_SEARCH_TEXT = "state_search_text"
    }
}
