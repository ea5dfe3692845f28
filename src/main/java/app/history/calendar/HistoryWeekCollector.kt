/*
 * Handles an asynchronous result in one of two ways chosen by kind. Kind 0 builds seven
 * CalendarDay entries of incident icons starting at the source date and passes them to the history
 * activity for the incidents module. Any other kind reads the result as a flag and, when it is
 * true, asks the source function for a URI and passes a non-null one to the activity function.
 */
package app.history.calendar

import android.net.Uri
import app.model3.Incident
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import java.time.LocalDate

class HistoryWeekCollector(private val kind: Int, private val source: Any, private val activity: Any) : Function1<Any?, Unit> {
    override operator fun invoke(result: Any?) {
        when (this.kind) {
            0 -> {
                val incidents = result as List<Incident>
                // Build one calendar day for each day of the week
                val calendarDays: MutableList<CalendarDay> = ArrayList<CalendarDay>()
                for (i in 0..6) {
                    val icons: MutableList<CalendarDay.CalendarIconEntry> = ArrayList<CalendarDay.CalendarIconEntry>()
                    // An incident with no GMT date compares as null, which never equals a day, so
                    // it gets no icon.
                    val calendarDate: LocalDate = (this.source as LocalDate).plusDays(i.toLong())

                    // Add incident icons
                    incidents.stream()
                        .filter { incident -> incident.incidentGmtDate?.toLocalDate() == calendarDate }
                        .forEach { incident ->
                            icons.add(
                                CalendarDay.CalendarIconEntry(
                                    incident.id,
                                    incident.jobId,
                                    incident.sentDate != null,
                                    false,
                                    0
                                )
                            )
                        }

                    calendarDays.add(
                        CalendarDay(
                            this.activity as HistoryActivity,
                            calendarDate,
                            HistoryModule.INCIDENTS,
                            icons
                        )
                    )
                }
                (this.activity as HistoryActivity).onModuleEntriesLoaded(HistoryModule.INCIDENTS, calendarDays)
            }
            else -> {
                // The result must be a non-null Boolean; false skips the URI supplier entirely.
                if (result as Boolean) {
                    val uri = (this.source as Function0<*>).invoke() as Uri?
                    if (uri != null) {
                        (this.activity as Function1<Uri, *>).invoke(uri)
                    }
                }
            }
        }
    }
}
