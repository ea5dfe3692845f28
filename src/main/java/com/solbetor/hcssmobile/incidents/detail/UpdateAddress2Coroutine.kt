/*
 * A suspend function that wraps the given timestamp and the captured address in Incident.Address2
 * and passes it to insertRecordAttachmentLink on the view model repository's incidentDataSource.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

class UpdateAddress2Coroutine(
    private val viewModel: IncidentDetailViewModel,
    private val address: String,
) : suspend (Long) -> Unit {
    override suspend operator fun invoke(timestamp: Long) {
        val incidentDataSource = viewModel.repository.incidentDataSource
        incidentDataSource.insertRecordAttachmentLink(Incident.Address2(timestamp, address))
    }
}
