/*
 * Callback that, for choiceType 0, groups a week's maintenance requests by day into seven
 * CalendarDay items and passes them to the activity as the maintenance module's entries. Any other
 * choiceType does nothing.
 */
package app.history.calendar

import app.model3.MaintenanceRequest
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * For choiceType 0, source is the week start and target the activity.
 */
class MaintenanceWeekBuilder(
    private val choiceType: Int,
    private val source: Any,
    private val target: Any
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (choiceType) {
            0 -> {
                val requests = arg as List<MaintenanceRequest>
                val activity = target as HistoryActivity
                val weekItems = (0..6).map { daysFromStart ->
                    val iconEntries = mutableListOf<CalendarDay.CalendarIconEntry>()
                    val day = (source as LocalDate).plusDays(daysFromStart.toLong())
                    // Both the day a request falls on and whether it counts as sent come from
                    // syncTimeStamp, read as epoch milliseconds in the device's zone.
                    val dateReq = requests.filter { Instant.ofEpochMilli(it.syncTimeStamp).atZone(ZoneId.systemDefault()).toLocalDate() == day }
                    dateReq.forEach { item ->
                        val sent = item.syncTimeStamp > 0
                        val iconEntry = CalendarDay.CalendarIconEntry(item.id, item.jobId, sent, false, 0)
                        iconEntries.add(iconEntry)
                    }
                    val ref = CalendarDay(activity, day, HistoryModule.MAINTENANCE, iconEntries)
                    ref
                }
                activity.onModuleEntriesLoaded(HistoryModule.MAINTENANCE, weekItems)
            }
        }
    }
}
