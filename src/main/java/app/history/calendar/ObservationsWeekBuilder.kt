/*
 * Callback that sorts a week's observations into seven CalendarDay items, one per day from
 * weekStart, and hands them to the activity as the observations module's entries.
 */
package app.history.calendar

import app.model3.Observation
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import java.time.LocalDate

class ObservationsWeekBuilder(private val weekStart: LocalDate, private val activity: HistoryActivity) : Function1<List<Observation>, Unit> {
    override fun invoke(observations: List<Observation>) {
        val weekItems = (0..6).map { daysFromStart ->
            val iconEntries = mutableListOf<CalendarDay.CalendarIconEntry>()
            val day = weekStart.plusDays(daysFromStart.toLong())
            // Dates are matched as text, so an observation's date must be in the yyyy-MM-dd form
            // that LocalDate.toString produces.
            val dateObs = observations.filter { it.date == day.toString() }
            dateObs.forEach { item ->
                val sent = item.lastEditDate < item.lastSyncDate
                val iconEntry = CalendarDay.CalendarIconEntry(item.id, item.jobId, sent, false, 0)
                iconEntries.add(iconEntry)
            }
            val ref = CalendarDay(activity, day, HistoryModule.OBSERVATIONS, iconEntries)
            ref
        }
        activity.onModuleEntriesLoaded(HistoryModule.OBSERVATIONS, weekItems)
    }
}
