/*
 * Runs as a coroutine body that passes the given list's IncidentAttachment elements, as one array,
 * to the view model's incident data source.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.IncidentAttachment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the selected attachments of the incident shown.
 */
class DeleteAttachmentsCoroutine(
    private val viewModel: IncidentDetailViewModel,
    private val attachments: List<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The type filter drops any element that is not an IncidentAttachment.
        viewModel.repository.incidentDataSource.insertRecordItems(
            attachments.filterIsInstance<IncidentAttachment>().toTypedArray()
        )
    }
}
