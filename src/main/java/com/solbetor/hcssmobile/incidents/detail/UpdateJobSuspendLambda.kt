package com.solbetor.hcssmobile.incidents.detail

import app.ui3.JobSelectionItem
import app.model3.Incident

class UpdateJobSuspendLambda(
    private val viewModel: IncidentDetailViewModel,
    private val job: JobSelectionItem,
) :
    suspend (Long) -> Unit {
    override suspend operator fun invoke(updateCounter: Long) {
        val uid = job.jobId
        // The job is saved as this account's preference first, so it persists even if the insert
        // fails.
        val repositories = viewModel.repositories
        // save the selected job
        repositories.preferences.current().save(repositories.account, uid)
        // update record
        repositories.incidentDataSource.insertRecordSubtask(Incident.Job(updateCounter, uid))
    }
}
