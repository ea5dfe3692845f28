/*
 * Inserts a record entry through the repository's incident data source: an Incident.Note built
 * from the Long argument and the note text.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident

class UpdateIncidentNoteSuspendLambda(
    private val viewModel: IncidentDetailViewModel,
    private val note: String,
) :
    suspend (Long) -> Unit {
    override suspend operator fun invoke(updateCounter: Long) {
        val repository = viewModel.repository
        repository.incidentDataSource.insertRecordEntry(Incident.Note(updateCounter, note))
    }
}
