/*
 * Persists the draft's person-in-charge id, phone and email for the incident by passing them as an
 * Incident.PersonMostFamiliar to the data source's updateRecordEquipment.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.incident.IncidentDetailContactInfoUiState
import app.model3.Incident

suspend fun IncidentDetailViewModel.updateSameAsPersonInChargeContinuation(
    incidentId: Long, draft: IncidentDetailContactInfoUiState,
) {
    repository.incidentDataSource.updateRecordEquipment(
        Incident.PersonMostFamiliar(
            incidentId,
            draft.personInChargeId,
            draft.personInChargePhoneNumber,
            draft.personInChargeEmail,
        )
    )
}
