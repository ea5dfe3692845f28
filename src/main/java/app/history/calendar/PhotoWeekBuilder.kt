/*
 * Callback that sorts a week's photos into seven CalendarDay items, one per day from weekStart,
 * and hands them to the activity as the photo module's entries.
 */
package app.history.calendar

import app.model3.Photo
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import java.time.LocalDate

class PhotoWeekBuilder(private val weekStart: LocalDate, private val activity: HistoryActivity) : Function1<List<Photo>, Unit> {
    override fun invoke(photos: List<Photo>) {
        val weekItems = (0..6).map { daysFromStart ->
            val iconEntries = mutableListOf<CalendarDay.CalendarIconEntry>()
            val day = weekStart.plusDays(daysFromStart.toLong())
            // A photo matches a day only if its date text equals the day's yyyy-MM-dd form.
            val datePhoto = photos.filter { it.date == day.toString() }
            datePhoto.forEach { item ->
                val sent = item.lastEditTimeStamp < item.lastSyncTimeStamp
                val iconEntry = CalendarDay.CalendarIconEntry(item.id, item.jobId, sent, false, 0)
                iconEntries.add(iconEntry)
            }
            val ref = CalendarDay(activity, day, HistoryModule.PHOTO, iconEntries)
            ref
        }
        activity.onModuleEntriesLoaded(HistoryModule.PHOTO, weekItems)
    }
}
