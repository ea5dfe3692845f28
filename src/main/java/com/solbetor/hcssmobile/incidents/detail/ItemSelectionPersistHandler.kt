/*
 * Applies an active employee selection to the shown item and passes it to persistSelection.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.MutableState
import app.ui3.EmployeeSelectionItem

internal class ItemSelectionPersistHandler(
    private val viewModel: IncidentDetailViewModel,
    private val selectedItem: MutableState<EmployeeSelectionItem?>,
    private val isLoading: MutableState<Boolean>,
) : (EmployeeSelectionItem, Boolean) -> Unit {

    override fun invoke(item: EmployeeSelectionItem, isActive: Boolean) {
        if (isActive) {
            selectedItem.value = item
            viewModel.persistSelection(item)
        }
        // Loading is cleared on every call, including inactive ones that change nothing else.
        isLoading.value = false
    }
}
