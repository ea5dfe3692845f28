package com.solbetor.hcssmobile.incidents.detail

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Validates the incident, keeps the first missing field (or null) as the view model's field error
 * for the form to outline, and hands it to onResult. Launched as a coroutine body on the scope.
 */
class ValidationCoroutine(
    private val viewModel: IncidentDetailViewModel,
    private val onResult: (IncidentDetailViewModel.IncidentFieldError?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = viewModel.validate()
        viewModel.errorState.value = error
        onResult(error)
    }
}
