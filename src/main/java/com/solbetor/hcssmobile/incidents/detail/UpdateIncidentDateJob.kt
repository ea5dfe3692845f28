/*
 * Takes a record id, builds an offset timestamp from the stored date and optional time in the
 * device's default zone, and updates that record's IncidentDate extra.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

internal class UpdateIncidentDateJob(
    private val viewModel: IncidentDetailViewModel,
    private val date: LocalDate,
    private val time: LocalTime?
) {
    suspend operator fun invoke(emittedValue: Long) {
        // A missing time becomes midnight, so the timestamp marks the start of the day.
        val time = time ?: LocalTime.MIN
        val timestamp = ZonedDateTime.of(
            date.atTime(time), ZoneId.systemDefault()
        ).toOffsetDateTime()
        viewModel.repository.incidentDataSource.updateRecordExtra(Incident.IncidentDate(emittedValue, timestamp))
    }
}
