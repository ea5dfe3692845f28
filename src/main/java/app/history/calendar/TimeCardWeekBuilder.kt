/*
 * Callback that turns a week's time cards into seven CalendarDay items, with at most one icon per
 * job each day, and hands them to the activity as the time card module's entries. Each card's job
 * is looked up in the database.
 */
package app.history.calendar

import android.accounts.Account
import app.model3.CyroLia
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import com.solbetor.hcssmobile.room.MobileRoomDatabase
import java.time.LocalDate

class TimeCardWeekBuilder(private val weekStart: LocalDate, private val database: MobileRoomDatabase, private val activity: HistoryActivity, private val account: Account?) : Function1<List<CyroLia>, Unit> {
    override fun invoke(cards: List<CyroLia>) {
        val weekItems = (0..6).map { daysFromStart ->
            val iconEntries = mutableListOf<CalendarDay.CalendarIconEntry>()
            val day = weekStart.plusDays(daysFromStart.toLong())
            val dateCards = cards.filter { it.date == day.toString() }
            dateCards.forEach { item ->
                val jobId = database.metaDao().getCodedEntity((item._id ?: -1L))?.id ?: activity.mPreferencesManager.getConfigStore().getCurrentJob(account)
                var toAdd = true
                // Only the first card of a job on a day gets an icon, and its sent and rejected
                // flags stand for the others; cards for jobs A, A and B give two icons.
                iconEntries.forEach { icon -> if (icon.jobId != null && (icon.jobId == jobId)) toAdd = false }
                if (toAdd) {
                    // Unlike photos and observations, equal stamps count as sent here.
                    val sent = item.lastEditDate <= item.lastSyncDate
                    val iconEntry = CalendarDay.CalendarIconEntry(item._id, jobId, sent, item.rejected, 0)
                    iconEntries.add(iconEntry)
                }

            }
            val ref = CalendarDay(activity, day, HistoryModule.TIME_CARD, iconEntries)
            ref
        }
        activity.onModuleEntriesLoaded(HistoryModule.TIME_CARD, weekItems)
    }
}
