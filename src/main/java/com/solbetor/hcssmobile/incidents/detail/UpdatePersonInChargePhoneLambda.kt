/*
 * Saves the person-in-charge phone for incident emittedId via updateRecordLabel; a null phone goes
 * to the data source unchanged.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

internal suspend fun updatePersonInChargePhoneLambda(
    viewModel: IncidentDetailViewModel,
    emittedId: Long,
    phone: String?,
) {
    viewModel.repository.incidentDataSource.updateRecordLabel(
        Incident.PersonInChargePhone(
            id = emittedId,
            personInChargePhone = phone,
        )
    )
}
