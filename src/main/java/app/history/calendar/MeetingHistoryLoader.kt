package app.history.calendar

import androidx.lifecycle.viewModelScope
import app.chat.ChatMessageManager
import app.chat.ChatMessageSender
import app.chatstate.ConnectionStateHolder
import app.model3.Meeting
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import io.getstream.chat.android.models.Message
import java.time.LocalDate
import kotlinx.coroutines.launch

class MeetingHistoryLoader(
    val type: Int,
    val source: Any,
    val target: Any

) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Type 0 builds one week of meeting icons starting at source; any other type dispatches
        // and then sends a chat message.
        when (type) {
            0 -> {
                val meetings = o as List<Meeting>
                val listE = arrayListOf<CalendarDay>()
                for (i in 0..6) {
                    val paintRows = arrayListOf<CalendarDay.CalendarIconEntry>()
                    val newDate = (source as LocalDate).plusDays(i.toLong())
                    // Dates match as text, so meeting.date must be in LocalDate.toString() form.
                    for (meeting in meetings.filter { it.date == newDate.toString() }) {
                        // Flagged when any item is still pending.
                        val w = meeting.pendingCount > 0L
                        paintRows.add(CalendarDay.CalendarIconEntry(meeting.id, meeting.jobId, w, false, 0))
                    }
                    listE.add(
                        CalendarDay((target as HistoryActivity), newDate, HistoryModule.MEETINGS, paintRows))
                }
                (target as HistoryActivity).onModuleEntriesLoaded(HistoryModule.MEETINGS, listE)
            }
            else -> {
                val message = o as Message
                (source as ChatMessageSender).events.dispatch(ConnectionStateHolder.Update(message, null))
                val manager = target as ChatMessageManager
                // Sending runs in viewModelScope, so it is cancelled if the manager is cleared
                // first.
                manager.viewModelScope.launch {
                    manager.send(message)
                }
            }
        }
        return Unit
    }
}
