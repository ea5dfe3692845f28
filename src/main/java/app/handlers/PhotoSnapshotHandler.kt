package app.handlers

import app.model3.Transmission
import app.model3.TransmissionStatus
import com.solbetor.hcssmobile.R
import photo.detail.PhotoDetailViewHolder

/**
 * Shows the send status of the photo on a detail page, in parentheses, from the photo's
 * transmission row; kind 2 is the photo detail page. No row yet reads as unknown. The photo is the
 * one the page shows when this handler is built; once the reused page shows another photo, this
 * photo's rows are ignored.
 */
class PhotoSnapshotHandler(private val target: PhotoDetailViewHolder, private val kind: Int) : (Transmission?) -> Unit {
    private val photoId = target.selectedPhoto?.id

    override fun invoke(transmission: Transmission?) {
        if (target.selectedPhoto?.id != photoId) return
        val status = when (transmission?.transmissionStatus) {
            TransmissionStatus.PENDING -> R.string.transmission_header_pending
            TransmissionStatus.SUCCESSFUL -> R.string.sent
            TransmissionStatus.FAILED -> R.string.photo_send_failed
            else -> R.string.unknown
        }
        target.dateLabel.text = target.context.getString(R.string.s_parens_format, target.context.getString(status))
    }
}
