/*
 * Persists the incident's state name through the data source's updateRecordNote.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

suspend fun IncidentDetailViewModel.updateStateContinuation(id: Long, stateName: String) {
    repository.incidentDataSource.updateRecordNote(Incident.State(id, stateName))
}
