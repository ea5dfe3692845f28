/*
 * For each non-null meeting from meetingFlow, fills in a missing start time with the current time
 * and marks a meeting dated today as started. The collector calls updateMeeting only when one of
 * these changes was made.
 */
package app.meetingdetail

import app.model3.Meeting
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import org.joda.time.DateTime
import org.joda.time.LocalDate

class MeetingDetailInitAction(private val viewModel: MeetingDetailViewModel) {

    suspend fun run() {
        // run keeps suspending for as long as meetingFlow keeps emitting.
        viewModel.meetingFlow.filterNotNull().collect(MeetingDetailInitCollector(viewModel))
    }

    class MeetingDetailInitCollector(private val viewModel: MeetingDetailViewModel) : FlowCollector<Meeting> {

        override suspend fun emit(value: Meeting) {
            var modified = false
            // If either field is null, both are replaced. For example, hour 9 with a null minute
            // becomes the current hour and minute.
            if (value.hour == null || value.minute == null) {
                val dateTime = DateTime.now()
                value.hour = dateTime.hourOfDay
                value.minute = dateTime.minuteOfHour
                modified = true
            }
            if (!value.hasStarted) {
                // The stored date string must match LocalDate.toString() for today exactly for the
                // meeting to count as started.
                val shouldUpdate = value.date == LocalDate.now().toString()
                if (shouldUpdate) {
                    value.hasStarted = true
                    modified = true
                }
            }
            if (modified) {
                viewModel.updateMeeting(value)
            }
        }
    }
}
