/*
 * Builds seven CalendarDay cells of meeting icons, one per day from the LocalDate in source, and
 * reports them to the HistoryActivity in target under the meetings module.
 */
package app.history.calendar

import app.model3.Meeting
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import java.time.LocalDate

class MeetingHistoryLoader(
    val type: Int,
    val source: Any,
    val target: Any

) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Type 0 builds one week of meeting icons starting at source.
        when (type) {
            0 -> {
                val meetings = o as List<Meeting>
                val listE = arrayListOf<CalendarDay>()
                for (i in 0..6) {
                    val paintRows = arrayListOf<CalendarDay.CalendarIconEntry>()
                    val newDate = (source as LocalDate).plusDays(i.toLong())
                    // Meeting dates are text matched against LocalDate.toString(); every meeting
                    // on that day gets an icon, even several on the same job.
                    for (meeting in meetings.filter { it.date == newDate.toString() }) {
                        // Sent once it has a sync time.
                        val w = meeting.syncTimeStamp != 0L
                        paintRows.add(CalendarDay.CalendarIconEntry(meeting.id, meeting.jobId, w, false, 0))
                    }
                    listE.add(
                        CalendarDay((target as HistoryActivity), newDate, HistoryModule.MEETINGS, paintRows))
                }
                (target as HistoryActivity).onModuleEntriesLoaded(HistoryModule.MEETINGS, listE)
            }
        }
        return Unit
    }
}
