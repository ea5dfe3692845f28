package com.solbetor.hcssmobile.incidents.detail

import app.incident.SyncState
import app.model3.IncidentRecordedForm

internal class DeleteIncidentFormContinuation(
    private val viewModel: IncidentDetailViewModel,
    private val incidentId: Long,
) : suspend (Long) -> Unit {

    /**
     * Marks the incident's link to the recorded form SyncState.DONE.
     */
    override suspend fun invoke(formId: Long) {
        viewModel.repository.workScheduler.updateRecordedForm(
            IncidentRecordedForm(incidentId, formId, SyncState.DONE)
        )
    }
}
