/*
 * A suspend function that, given a timestamp, stores the captured address as Incident.Address1
 * through insertRecordComment on the repository's incidentDataSource.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

class UpdateAddress1Coroutine(
    private val viewModel: IncidentDetailViewModel,
    private val address: String,
) : suspend (Long) -> Unit {
    override suspend operator fun invoke(timestamp: Long) {
        val incidentDataSource = viewModel.repository.incidentDataSource
        incidentDataSource.insertRecordComment(Incident.Address1(timestamp, address))
    }
}
