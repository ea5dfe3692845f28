/*
 * Copies the person-in-charge details from sameAsDetails into the person-most-familiar fields of
 * the contact state: the employee item looked up by id, plus phone and email. Only UI state
 * changes here.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.incident.IncidentDetailContactInfoUiState
import app.ui3.EmployeeSelectionItem
import kotlinx.coroutines.flow.update

internal suspend fun updateSameAsPersonInChargeLambda(
    viewModel: IncidentDetailViewModel,
    sameAsDetails: IncidentDetailContactInfoUiState,
) {
    viewModel.contactInfoState.update {
        // Being inside update, this lookup may repeat if the state changes at the same time.
        val value =
            viewModel.repository.attachmentStore.markEquipmentSynced(sameAsDetails.personInChargeId) as EmployeeSelectionItem?
        val personInChargePhoneNumber = sameAsDetails.personInChargePhoneNumber
        val personInChargeEmail = sameAsDetails.personInChargeEmail
        it.copy(
            personMostFamiliarEmployeeSelectionItem = value,
            personMostFamiliarPhoneNumber = personInChargePhoneNumber,
            personMostFamiliarEmail = personInChargeEmail,
        )
    }
}
