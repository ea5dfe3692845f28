/*
 * Validates the incident, then either queues it for sending or records the error, and reports the
 * result to the callback.
 */
package com.solbetor.hcssmobile.incidents.detail

import account.SendManager
import kotlinx.coroutines.flow.update
import app.model3.TransmissionType

internal class SendIncidentContinuation(
    private val viewModel: IncidentDetailViewModel,
    private val callback: (IncidentDetailViewModel.IncidentFieldError?) -> Unit,
) {

    suspend operator fun invoke() {
        val validationError = viewModel.validate()
        if (validationError == null) {
            // If there is no incident id, nothing is sent and the callback still gets null. A
            // missing job is sent as job id -1.
            viewModel.incidentIdState.value?.let { id ->
                viewModel.sendManager.processTransactions(
                    listOf(
                        SendManager.Transaction(
                            associatedId = id,
                            transmissionType = TransmissionType.INCIDENT,
                            date = viewModel.detailsState.value.date.toString(),
                            jobId = viewModel.detailsState.value.job?.id ?: -1L,
                        )
                    )
                )
            }
        } else {
            viewModel.errorState.update { validationError }
        }
        // The callback is called in both branches, so null means validation passed.
        callback.invoke(validationError)
    }
}
