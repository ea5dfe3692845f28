/*
 * Turns an asynchronous result into UI data, with kind choosing the job and what source and
 * activity must be. Kind 0 builds seven CalendarDay entries of form icons starting at the source
 * date and passes them to the history activity for the forms module. Any other kind rebuilds a
 * meeting dialog's attendee adapter as dated sections before the given Joda date and files each
 * attendee under its meeting date.
 */
package app.history.calendar

import app.meetings.ui.AttendeeDateSectionAdapter
import app.model3.FormEnum
import app.model3.RecordedForm
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import com.solbetor.hcssmobile.meetings.MeetingCopyAttendeeDialog
import java.time.LocalDate
import java.util.ArrayList
import java.util.HashMap
import meeting.MeetingDetails

class HistoryFormsWeekCollector(private val kind: Int, private val source: Any, private val activity: Any) : Function1<Any?, Unit> {
    override operator fun invoke(result: Any?) {
        when (this.kind) {
            0 -> {
                val forms = result as List<RecordedForm>
                // Build one calendar day for each day of the week
                val calendarDays: MutableList<CalendarDay> = ArrayList<CalendarDay>()
                // Days run from source plus 0 to source plus 6, so source should be the week's
                // first day; forms dated outside those seven days are dropped.
                for (i in 0..6) {
                    val icons: MutableList<CalendarDay.CalendarIconEntry> = ArrayList<CalendarDay.CalendarIconEntry>()
                    val calendarDate: LocalDate = (this.source as LocalDate).plusDays(i.toLong())

                    // Add form icons
                    forms.stream()
                        .filter { form -> form.date.toLocalDate() == calendarDate }
                        .forEach { form ->
                            icons.add(
                                CalendarDay.CalendarIconEntry(
                                    form.id,
                                    form.jobId,
                                    form.sent != null,
                                    false,
                                    FormEnum.PDF.ordinal
                                )
                            )
                        }

                    // Every day is added even when it has no forms, so the activity always gets
                    // exactly seven entries.
                    calendarDays.add(
                        CalendarDay(
                            this.activity as HistoryActivity,
                            calendarDate,
                            HistoryModule.FORMS,
                            icons
                        )
                    )
                }
                (this.activity as HistoryActivity).onModuleEntriesLoaded(HistoryModule.FORMS, calendarDays)
            }
            else -> {
                // A null list leaves the adapter with an empty date list and map, which are still
                // shown by the refresh below.
                val attendees = result as List<*>?
                val adapter: AttendeeDateSectionAdapter? = (this.source as MeetingCopyAttendeeDialog).attendeeAdapter
                if (adapter != null) {
                    val today = this.activity as org.joda.time.LocalDate
                    adapter.attendeesByDate = HashMap()
                    adapter.dates = ArrayList()
                    if (attendees != null) {
                        // One section for each of the previous 14 days
                        for (i in 1 until 15) {
                            val day: String = today.minusDays(i).toString()
                            adapter.dates!!.add(day)
                            adapter.attendeesByDate!!.put(day, ArrayList<MeetingDetails>())
                        }
                        // Each meeting date must equal one of those fourteen key strings exactly;
                        // the !! on the lookup turns any other date into an exception.
                        for (details in attendees as List<MeetingDetails>) {
                            (adapter.attendeesByDate!!.get(details.meeting?.date)!! as MutableList<Any?>).add(details)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
