/*
 * Reads the incident detail once and copies it into the view model's info, report and comment
 * states, in that order. With no incident, only the info snapshot is replaced, using the date
 * provider and settings. Otherwise the occurrence time is shifted to the device zone and null text
 * fields become empty strings. The report state also gets a flag telling whether the reporter and
 * the person match.
 */
package com.solbetor.hcssmobile.incidents.detail

import incidentstate.IncidentInfoState
import incidentstate.IncidentReportState
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** Fills the detail view model's states from the incident currently shown. */
class IncidentDetailLoadingCoroutine(private val viewModel: IncidentDetailViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // first() suspends until incidentDetail emits and takes only that value, so later changes
        // need another call.
        val detail = viewModel.incidentDetail.first()
        if (detail == null) {
            // No incident: only refresh the snapshot for the current date.
            viewModel.infoState.update { state ->
                val dependencies = viewModel.dependencies
                state.copy(
                    snapshot = dependencies.snapshotRepository.get(
                        dependencies.dateProvider.get().resolve(dependencies.settings)
                    )
                )
            }
            return
        }
        val incident = detail.incident
        // atZoneSameInstant keeps the instant: 23:30 at offset +00:00 viewed in a +02:00 zone is
        // 01:30 the next day, so the date shifts too.
        val occurredAt = incident.occurredAt?.atZoneSameInstant(ZoneId.systemDefault())
        viewModel.infoState.update {
            // Without an occurrence time, the date falls back to the provider's current local date
            // and the time stays null.
            val date = occurredAt?.toLocalDate() ?: viewModel.dependencies.dateProvider.get().getCurrentLocalDate()
            val time = occurredAt?.toLocalTime()
            // update may rerun this block if the state changes concurrently, so the repository
            // lookup can run more than once.
            val snapshot = viewModel.dependencies.snapshotRepository.getForIncident(incident.id)
            IncidentInfoState(
                date,
                time,
                snapshot,
                incident.location ?: "",
                incident.title ?: "",
                incident.description ?: "",
                incident.cause ?: "",
                incident.injuries ?: "",
                incident.witnesses ?: "",
                incident.actionsTaken ?: "",
                incident.followUp ?: ""
            )
        }
        viewModel.reportState.update {
            val reporterFirstName = incident.reporterFirstName ?: ""
            val reporterLastName = incident.reporterLastName ?: ""
            val reporterId = incident.reporterId
            val reportedAt = incident.reportedAt
            val person = viewModel.dependencies.personRepository.getById(incident.personId)
            val personFirstName = incident.personFirstName ?: ""
            val personLastName = incident.personLastName ?: ""
            // The reporter counts as the same person only if id and both names match and something is set.
            val isSamePerson = incident.reporterId == incident.personId &&
                (incident.reporterFirstName ?: "") == (incident.personFirstName ?: "") &&
                (incident.reporterLastName ?: "") == (incident.personLastName ?: "") &&
                (incident.reporterId != null || incident.reporterFirstName != null || incident.reporterLastName != null)
            // Example: ids both 7 with matching names gives true, while ids both null and all four
            // names null gives false through the last clause.
            IncidentReportState(
                reportedAt,
                reporterId,
                reporterFirstName,
                reporterLastName,
                person,
                personFirstName,
                personLastName,
                isSamePerson
            )
        }
        viewModel.comments.update { incident.comments ?: "" }
    }
}
