/*
 * Rebuilds the adapter's seven day sections starting at date, fills them with the loaded meetings,
 * then refreshes the list. A null result leaves both collections empty.
 */
package app.meetings.ui

import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity
import meeting.MeetingDetails
import org.joda.time.LocalDate

class DatesLoadedCallback(private val activity: MeetingSelectionActivity, private val date: LocalDate) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val meetingDetails = value as List<MeetingDetails>?
        val adapter = activity.adapter ?: return
        val baseDate = date
        adapter.itemsByDate = HashMap()
        adapter.dates = ArrayList()
        meetingDetails?.let {
            for (toDate in 0..6) {
                val date = baseDate.plusDays(toDate).toString()
                adapter.dates!!.add(date)
                adapter.itemsByDate!![date] = ArrayList()
            }
            for (details in it) {
                // Each meeting's date string must equal one of the seven ISO keys, or the !!
                // lookup throws.
                adapter.itemsByDate!![details.meeting.date]!!.add(details)
            }
        }
        adapter.notifyDataSetChanged()
    }
}
