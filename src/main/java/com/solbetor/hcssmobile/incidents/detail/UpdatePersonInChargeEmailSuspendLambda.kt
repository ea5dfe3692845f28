/*
 * Inserts a record assignment through the repository's incident data source: an
 * Incident.PersonInChargeEmail with the Long argument and the email, passed on unchanged even when
 * null.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

class UpdatePersonInChargeEmailSuspendLambda(
    private val viewModel: IncidentDetailViewModel,
    private val email: String?,
) :
    suspend (Long) -> Unit {
    override suspend operator fun invoke(updateCounter: Long) {
        val repository = viewModel.repository
        repository.incidentDataSource.insertRecordAssignment(Incident.PersonInChargeEmail(updateCounter, email))
    }
}
