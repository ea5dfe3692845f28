/*
 * Runs a suspending block with the incident's id, first creating and saving a new incident if none
 * exists yet. The fast path reads incidentIdState without locking. The slow path takes the view
 * model's mutex, reads the id again and builds an incident only if it is still null, so the block
 * always gets a non-null id.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.businessobjects.AccountUser
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.model3.Incident

internal class ExecuteWithIncidentIdContinuation(
    private val viewModel: IncidentDetailViewModel,
    private val block: suspend (Long) -> Unit,
) {

    suspend operator fun invoke() {
        val existingId = viewModel.incidentIdState.value
        if (existingId != null) {
            block(existingId)
            return
        }
        // Checked again under the lock so that only one incident gets created.
        val newId = viewModel.mutex.withLock {
            // The creation runs in the view model scope's context; if another caller set the id in
            // the meantime, that id is used instead.
            viewModel.incidentIdState.value ?: withContext(viewModel.viewModelScope.coroutineContext) {
                val account = AccountUser.fromContext(viewModel.repository.context)
                val employeeCode = account.employeeCode
                // With no employee code, or no match for it, the person-in-charge and recorder ids
                // stay null.
                val employee = if (employeeCode != null) {
                    viewModel.repository.attachmentStore.findEquipmentByJobAndGuid(viewModel.repository.accountId, employeeCode)
                } else null
                val jobId = viewModel.repository.preferencesManager.getConfigStore().getCurrentJobFor(viewModel.repository.context)
                // A new incident starts active (open) and is stamped with the current time, the
                // account's business unit and its current job.
                val incident = Incident(
                    jobId = jobId,
                    businessUnitId = viewModel.repository.accountId,
                    personInChargeId = employee?.id,
                    recorderId = employee?.id,
                    isActive = true,
                )
                // The returned id is also written to the saved state under extra_incident_id.
                viewModel.repository.incidentDataSource.updateRecordWithAction(incident).also { id ->
                    viewModel.savedStateHandle["extra_incident_id"] = id
                }
            }
        }
        block(newId)
    }
}
