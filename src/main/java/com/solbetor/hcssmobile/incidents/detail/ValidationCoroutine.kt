package com.solbetor.hcssmobile.incidents.detail

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The top bar's send: validates the incident (a failure kept as the view model's field error for
 * the form to outline), queues it for sending when valid, and hands the result to onResult.
 * Launched as a coroutine body on the scope.
 */
class ValidationCoroutine(
    private val viewModel: IncidentDetailViewModel,
    private val onResult: (IncidentDetailViewModel.IncidentFieldError?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SendIncidentContinuation(viewModel, onResult)()
    }
}
