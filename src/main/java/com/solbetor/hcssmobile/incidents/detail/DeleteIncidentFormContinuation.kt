package com.solbetor.hcssmobile.incidents.detail

import app.incident.SyncState
import app.model3.IncidentRecordedForm

internal class DeleteIncidentFormContinuation(
    private val viewModel: IncidentDetailViewModel,
    private val incidentId: Long,
) : suspend (Long) -> Unit {

    /**
     * Hands the form record, marked SyncState.DONE, to the work scheduler instead of writing it
     * inline.
     */
    override suspend fun invoke(formId: Long) {
        viewModel.repository.workScheduler.schedule(
            IncidentRecordedForm(formId, incidentId, SyncState.DONE)
        )
    }
}
