/*
 * Takes a record id and inserts an Incident.Country with the stored name as a record attachment,
 * called as a suspend operator without implementing a function type.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

internal class UpdateCountryJob(
    private val viewModel: IncidentDetailViewModel,
    private val countryName: String
) {
    suspend operator fun invoke(emittedValue: Long) {
        viewModel.repository.incidentDataSource.insertRecordAttachment(Incident.Country(emittedValue, countryName))
    }
}
