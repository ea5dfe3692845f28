package app.model3

import com.solbetor.hcssmobile.R

/**
 * The state of a queued transmission. Stored by name in transmission_status.
 */
enum class TransmissionStatus(val drawableId: Int, val colorId: Int) {
    PENDING(R.drawable.ic_transmission_status_pending, R.color.transmission_status_pending),
    SUCCESSFUL(R.drawable.ic_transmission_status_successful, R.color.transmission_status_successful),
    FAILED(R.drawable.ic_transmission_status_failed, R.color.transmission_status_failed),

    // A chat photo's delivery states (ChatCallbacks shows them on the photo's detail)
    SENT(R.drawable.ic_transmission_status_pending, R.color.transmission_status_pending),
    RECEIVED(R.drawable.ic_transmission_status_successful, R.color.transmission_status_successful),
    READ(R.drawable.ic_transmission_status_successful, R.color.transmission_status_successful);

    /** Whether the record has left the queue, whatever the answer. */
    val hasSent: Boolean
        get() = this != PENDING

    companion object {
        @JvmStatic
        fun fromSuccess(success: Boolean): TransmissionStatus = if (success) SUCCESSFUL else FAILED
    }
}
