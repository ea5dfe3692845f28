package com.solbetor.hcssmobile.incidents.detail

import app.incident.SyncState
import app.model3.IncidentRecordedForm

internal class DeleteIncidentFormContinuation(
    private val viewModel: IncidentDetailViewModel,
    private val incidentId: Long,
) : suspend (Long) -> Unit {

    /**
     * Deletes the incident's link to the recorded form, so the form leaves the incident and is not
     * sent with it.
     */
    override suspend fun invoke(formId: Long) {
        viewModel.repository.workScheduler.deleteIncidentRecordedForm(
            IncidentRecordedForm(incidentId, formId, SyncState.DONE)
        )
    }
}
