/*
 * Persists the incident's zip code through the data source's insertRecordMeasure.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

suspend fun IncidentDetailViewModel.updateZipContinuation(id: Long, zip: String) {
    repository.incidentDataSource.insertRecordMeasure(Incident.Zip(id, zip))
}
