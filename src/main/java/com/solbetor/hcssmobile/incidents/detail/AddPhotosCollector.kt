package com.solbetor.hcssmobile.incidents.detail

import app.model3.IncidentAttachment.AttachmentKind
import app.model3.IncidentAttachment.AttachmentUploadResult

/**
 * Suspend lambda of IncidentDetailViewModel.addPhotos: saves the photos to the emitted incident id.
 */
class AddPhotosCollector(private val viewModel: IncidentDetailViewModel, private val photos: List<AttachmentUploadResult>) : suspend (Long) -> Unit {
    override suspend operator fun invoke(emittedId: Long) {
        // All given photos are saved as PHOTO attachments under whichever incident id is emitted.
        viewModel.repository.saveAttachments(emittedId, AttachmentKind.PHOTO, photos)
    }
}
