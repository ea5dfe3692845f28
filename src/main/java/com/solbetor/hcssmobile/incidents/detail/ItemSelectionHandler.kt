/*
 * Handles a person-in-charge pick from the employee selector. An active selection updates the
 * shown item and the contact info, then saves the new id through launchUpdate.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import app.ui3.EmployeeSelectionItem

internal class ItemSelectionHandler(
    private val viewModel: IncidentDetailViewModel,
    private val selectedItem: MutableState<EmployeeSelectionItem?>,
    private val isLoading: MutableState<Boolean>,
) : (EmployeeSelectionItem, Boolean) -> Unit {

    override fun invoke(item: EmployeeSelectionItem, isActive: Boolean) {
        if (isActive) {
            selectedItem.value = item
            val newPicId = item.id
            viewModel.incidentIdState.value
            viewModel.contactInfoState.update { current ->
                current.copy(personInChargeId = newPicId)
            }
            // Saving goes through launchUpdate, which may create the incident first.
            viewModel.launchUpdate(
                { id -> updatePersonInChargeIdLambda(viewModel, newPicId, id) }
            )
        }
        // Loading is cleared whether or not the item was applied, so an inactive call only ends
        // loading.
        isLoading.value = false
    }
}
