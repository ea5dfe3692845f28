package app.events

import app.dao.AppDao
import app.meetingdetail.MeetingItemViewHolder

/**
 * A meeting write run on the IO scheduler. Kind 1 is the attendee row's remove button: it deletes
 * the row's attendee; a row not bound yet has none and nothing is deleted.
 */
class MeetingEvent(
    private val type: Int,
    private val holder: MeetingItemViewHolder,
    private val dao: AppDao
) : Runnable {

    override fun run() {
        if (type == 1) {
            holder.item?.let { dao.deleteAttendee(it) }
        }
    }
}
