package app.history.calendar

import app.model3.MaintenanceRequest
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.solbetor.hcssmobile.incidents.detail.IndexedLambda
import androidx.compose.foundation.lazy.LazyListScope
import listitems.ItemContentType
import listitems.ItemRow
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * For choiceType 0, source is the week start and target the activity. Any other value emits lazy
 * list rows from a set in source.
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
                    // Requests are placed by syncTimeStamp in epoch milliseconds. A stamp of 0
                    // maps to the epoch day, not to any day of the shown week.
                    val dateReq = requests.filter { Instant.ofEpochMilli(it.syncTimeStamp).atZone(ZoneId.systemDefault()).toLocalDate() == day }
                    dateReq.forEach { item ->
                        val sent = item.syncTimeStamp > 0
                        val iconEntry = CalendarDay.CalendarIconEntry(item.jobId, item.id, sent, false, 0)
                        iconEntries.add(iconEntry)
                    }
                    val ref = CalendarDay(activity, day, HistoryModule.MAINTENANCE, iconEntries)
                    ref
                }
                activity.onModuleEntriesLoaded(HistoryModule.MAINTENANCE, weekItems)
            }
            // Lazy column content: one row per element of the set in source, target handles the row
            else -> {
                val scope = arg as LazyListScope
                // The set is copied to a list so rows can be addressed by index. Its size fixes
                // the item count.
                val list = (source as Set<*>).toList()
                val size = list.size
                val contentType = IndexedLambda(2, ItemContentType.INSTANCE, list)
                val onItem = target as Function1<*, *>
                val row = ItemRow(onItem, list)
                scope.items(size, null, contentType, ComposableLambdaImpl(true, -632812321, row))
            }
        }
    }
}
