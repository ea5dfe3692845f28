/*
 * Combines the date in the view model's current details state with the chosen time and saves the
 * result as an Incident.IncidentDate record extra, keyed by the Long argument.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class UpdateIncidentTimeSuspendLambda(
    private val viewModel: IncidentDetailViewModel,
    private val time: LocalTime,
) :
    suspend (Long) -> Unit {
    override suspend operator fun invoke(updateCounter: Long) {
        // The date is read when this runs, not when the lambda is built.
        val date = viewModel.detailsState.value.date
        // date + time
        val incidentDate: OffsetDateTime =
            ZonedDateTime.of(date.atTime(time), ZoneId.systemDefault()).toOffsetDateTime()
        val repository = viewModel.repository
        repository.incidentDataSource.updateRecordExtra(Incident.IncidentDate(updateCounter, incidentDate))
    }
}
