/*
 * Suspend callback that takes a record id, wraps the stored description in an Incident.Description
 * and inserts it through the view model's incident data source as a record extra.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

internal class UpdateDescriptionJob(
    private val viewModel: IncidentDetailViewModel,
    private val description: String
) : suspend (Long) -> Unit {
    override suspend operator fun invoke(emittedValue: Long) {
        viewModel.repository.incidentDataSource.insertRecordExtra(
            Incident.Description(
                emittedValue,
                description
            )
        )
    }
}
