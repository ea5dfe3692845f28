/*
 * Saves the location text through the repository's incident data source. It builds an
 * Incident.Location from the Long argument and inserts it with insertRecordStatus.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

class UpdateLocationSuspendLambda(
    private val viewModel: IncidentDetailViewModel,
    private val location: String,
) :
    suspend (Long) -> Unit {
    override suspend operator fun invoke(updateCounter: Long) {
        val repository = viewModel.repository
        repository.incidentDataSource.insertRecordStatus(Incident.Location(updateCounter, location))
    }
}
