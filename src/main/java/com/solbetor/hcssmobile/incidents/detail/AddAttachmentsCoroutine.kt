package com.solbetor.hcssmobile.incidents.detail

import app.model3.IncidentAttachment

class AddAttachmentsCoroutine(
    private val viewModel: IncidentDetailViewModel,
    private val attachments: List<IncidentAttachment.AttachmentUploadResult>
) {
    /**
     * Every result is saved under incidentId as DOCUMENT; this class passes no other type.
     */
    suspend operator fun invoke(incidentId: Long) {
        viewModel.repository.saveAttachments(incidentId, IncidentAttachment.Type.DOCUMENT, attachments)
    }
}
