/*
 * Writes the person-most-familiar phone for incident emittedId through updateRecordSubtask; a null
 * phone is passed on unchanged.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

internal suspend fun personInChargePhoneUpdateLambda(
    viewModel: IncidentDetailViewModel,
    emittedId: Long,
    phone: String?,
) {
    viewModel.repository.incidentDataSource.updateRecordSubtask(
        Incident.PersonMostFamiliarPhone(
            id = emittedId,
            personMostFamiliarPhone = phone,
        )
    )
}
