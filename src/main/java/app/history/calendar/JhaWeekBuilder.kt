/*
 * Callback that turns the JHA records loaded for a week into seven CalendarDay items, one per day
 * from weekStart on, and hands them to the activity as the JHA module's entries.
 */
package app.history.calendar

import app.model3.JHARecordedActivity
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class JhaWeekBuilder(private val weekStart: LocalDate, private val activity: HistoryActivity) : Function1<List<JHARecordedActivity>, Unit> {
    override fun invoke(jhas: List<JHARecordedActivity>) {
        val weekItems = (0..6).map { daysFromStart ->
            val iconEntries = mutableListOf<CalendarDay.CalendarIconEntry>()

            val day = weekStart.plusDays(daysFromStart.toLong())
            // Record dates are epoch seconds read in the device's time zone, so a record can land
            // on a different day in another zone.
            val dateJha = jhas.filter { Instant.ofEpochSecond(it.date).atZone(ZoneId.systemDefault()).toLocalDate() == day }
            dateJha.forEach { item ->
                val sent = item.sentDate != 0L
                val iconEntry = CalendarDay.CalendarIconEntry(item.id, item.jobId, sent, false, 0)
                iconEntries.add(iconEntry)
            }
            val ref = CalendarDay(activity, day, HistoryModule.JHA, iconEntries)
            ref
        }
        activity.onModuleEntriesLoaded(HistoryModule.JHA, weekItems)
    }
}
