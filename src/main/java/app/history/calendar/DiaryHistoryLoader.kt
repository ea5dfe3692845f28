/*
 * Turns the diaries loaded for a week into seven CalendarDay cells starting at startDate and
 * reports them to the history activity under the diary module. Diaries are sorted, an empty
 * leading diary without attachments is dropped, and each day gets at most one icon per non-null
 * job.
 */
package app.history.calendar

import app.model3.Diary
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import com.solbetor.hcssmobile.room.MobileRoomDatabase
import java.time.LocalDate

class DiaryHistoryLoader(
    val database: MobileRoomDatabase,
    val startDate: LocalDate,
    val activity: HistoryActivity

) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val diaries = o as List<Diary>
        val sorted = diaries.sortedWith(HistoryActivity.HistoryEntryComparator()).toMutableList()
        // An empty first diary without attachments is not shown
        if (diaries.isNotEmpty() && diaries[0].note.length == 0 && diaries[0].workingConditions.length == 0) {
            // The attachment lookup uses -1 when the diary has no id; the diary checked is the
            // first of the list as received, and that same object is removed from the sorted copy.
            if (database.attachmentDao().getListByJob(diaries[0].id ?: -1L).isEmpty()) {
                sorted.remove(diaries[0])
            }
        }
        val listE = arrayListOf<CalendarDay>()
        for (i in 0..6) {
            val paintRows = arrayListOf<CalendarDay.CalendarIconEntry>()
            val newDate = startDate.plusDays(i.toLong())
            for (diary in sorted.filter { it.date == newDate.toString() }) {
                // The diary is skipped if that day already has an icon for the same non-null job;
                // diaries with a null job each get their own icon.
                var w = true
                for (paint in paintRows) {
                    if (paint.jobId != null && paint.jobId == diary.jobID) {
                        w = false
                    }
                }
                if (w) {
                    // Sent once it was synced after its last edit.
                    val w = diary.lastEditTimeStamp < diary.lastSyncTimeStamp
                    paintRows.add(CalendarDay.CalendarIconEntry(diary.id, diary.jobID, w, false, 0))
                }
            }
            listE.add(CalendarDay(activity, newDate, HistoryModule.DIARY, paintRows))
        }
        activity.onModuleEntriesLoaded(HistoryModule.DIARY, listE)
        return Unit
    }
}
