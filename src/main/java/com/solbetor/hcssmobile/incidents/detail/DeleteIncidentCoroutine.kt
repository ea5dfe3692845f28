package com.solbetor.hcssmobile.incidents.detail

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the view model's incident through the repository, which removes it only while it is
 * neither ready to send nor sent. Launched as a coroutine body on the view model's scope.
 */
class DeleteIncidentCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: IncidentDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val incidentId = viewModel.incidentIdState.value ?: return
        viewModel.repository.syncIncident(incidentId)
    }
}
