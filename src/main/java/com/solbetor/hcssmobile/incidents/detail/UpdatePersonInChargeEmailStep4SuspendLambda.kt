/*
 * Updates the record state through the repository's incident data source with an
 * Incident.PersonMostFamiliarEmail, passing the email on unchanged even when it is null.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

class UpdatePersonInChargeEmailStep4SuspendLambda(
    private val viewModel: IncidentDetailViewModel,
    private val email: String?,
) :
    suspend (Long) -> Unit {
    override suspend operator fun invoke(updateCounter: Long) {
        val repository = viewModel.repository
        repository.incidentDataSource.updateRecordState(Incident.PersonMostFamiliarEmail(updateCounter, email))
    }
}
