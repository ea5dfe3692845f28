/*
 * Saves a new person-in-charge id for incident emittedValue. If the contact state marks the person
 * most familiar as the same person, it also copies that choice: it looks up the employee item into
 * the state and stores the id as the person-most-familiar id.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident
import app.ui3.EmployeeSelectionItem
import kotlinx.coroutines.flow.update

internal suspend fun updatePersonInChargeIdLambda(
    savedViewModel: IncidentDetailViewModel,
    savedPersonInChargeId: Long?,
    emittedValue: Long,
) {
    savedViewModel.repository.incidentDataSource.upsertRecordPhoto(
        Incident.PersonInChargeId(
            id = emittedValue,
            personInChargeId = savedPersonInChargeId,
        )
    )
    // When the flag is off, only the person-in-charge record is written.
    if (!savedViewModel.contactInfoState.value.sameAsPersonInCharge) {
        return
    }
    // The lookup runs inside update, so it may run again if another writer changes the state at
    // the same time.
    savedViewModel.contactInfoState.update {
        val value =
            savedViewModel.repository.attachmentStore.markEquipmentSynced(savedPersonInChargeId) as EmployeeSelectionItem?
        it.copy(personMostFamiliarEmployeeSelectionItem = value)
    }
    // The person most familiar follows the person in charge while both are the same.
    savedViewModel.repository.incidentDataSource.insertRecordReport(
        Incident.PersonMostFamiliarId(
            id = emittedValue,
            personMostFamiliarId = savedPersonInChargeId,
        )
    )
}
