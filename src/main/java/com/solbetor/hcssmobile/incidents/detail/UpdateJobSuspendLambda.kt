/*
 * Applies a job selection. It first stores the job id as the account's job in the config store,
 * then inserts an Incident.Job subtask record with that same id.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.ui3.JobSelectionItem
import app.model3.Incident

class UpdateJobSuspendLambda(
    private val viewModel: IncidentDetailViewModel,
    private val job: JobSelectionItem,
) :
    suspend (Long) -> Unit {
    override suspend operator fun invoke(updateCounter: Long) {
        // The stored preference and the new record use the same id.
        val uid = job.id
        val repository = viewModel.repository
        // save the selected job
        repository.preferencesManager.getConfigStore().setJob(repository.account, uid)
        // update record
        repository.incidentDataSource.insertRecordSubtask(Incident.Job(updateCounter, uid))
    }
}
