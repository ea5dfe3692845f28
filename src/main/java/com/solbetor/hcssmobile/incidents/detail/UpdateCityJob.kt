/*
 * Suspend callback that takes a record id and inserts an Incident.City with the stored city name
 * as a record link through the view model's data source.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

internal class UpdateCityJob(
    private val viewModel: IncidentDetailViewModel,
    private val cityName: String
) : suspend (Long) -> Unit {
    override suspend operator fun invoke(emittedValue: Long) {
        viewModel.repository.incidentDataSource.insertRecordLink(Incident.City(emittedValue, cityName))
    }
}
