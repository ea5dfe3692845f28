/*
 * Wraps a fixed list of upload results as a suspend function that saves them under whichever
 * incident id it is later invoked with.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.IncidentAttachment

class AddAttachmentsCoroutine(
    private val viewModel: IncidentDetailViewModel,
    private val attachments: List<IncidentAttachment.AttachmentUploadResult>
) : suspend (Long) -> Unit {
    override suspend operator fun invoke(incidentId: Long) {
        // All results are saved with the DOCUMENT kind, whatever they contain.
        viewModel.repository.saveAttachments(incidentId, IncidentAttachment.AttachmentKind.DOCUMENT, attachments)
    }
}
