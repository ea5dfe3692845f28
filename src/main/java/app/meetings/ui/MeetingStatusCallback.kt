package app.meetings.ui

import androidx.core.content.ContextCompat
import app.model3.Transmission
import com.solbetor.hcssmobile.R

/**
 * Shows the sending state of a meeting row's transmission: its status icon and colour, and whether
 * it has left the queue. A meeting with no transmission keeps the row as it is.
 */
class MeetingStatusCallback(private val adapter: MeetingSectionAdapter, private val holder: MeetingSelectionViewHolder) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val transmission = value as Transmission? ?: return
        val status = transmission.transmissionStatus
        val view = holder.durationView
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(status.drawableId, 0, 0, 0)
        view.setTextColor(ContextCompat.getColor(adapter.activity, status.colorId))
        view.setText(if (status.hasSent) R.string.transmission_header_sent else R.string.transmission_header_pending)
    }
}
