/*
 * Handles two unrelated callbacks picked by type. For 0 it builds seven days of material icons
 * from the LocalDate in source and hands them to the history activity in target. For any other
 * type it applies a picked time to the incident view model in source.
 */
package app.history.calendar

import androidx.compose.runtime.MutableState
import app.model3.MaterialEntry
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryActivity
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.UpdateIncidentTimeSuspendLambda
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.update

class HistoryLoader(
    val type: Int,
    val source: Any,
    val target: Any
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                val mats = o as List<MaterialEntry>
                val listE = arrayListOf<CalendarDay>()
                for (i in 0..6) {
                    val paintRows = arrayListOf<CalendarDay.CalendarIconEntry>()
                    val newDate = (source as LocalDate).plusDays(i.toLong())
                    // Stored dates are text compared with LocalDate.toString(), which gives
                    // yyyy-MM-dd; every matching material gets an icon, with no merging by job.
                    for (mat in mats.filter { it.date == newDate.toString() }) {
                        // Sent once it was synced after its last edit.
                        val w = mat.lastEditTimeStamp < mat.lastSyncTimeStamp
                        paintRows.add(CalendarDay.CalendarIconEntry(mat._id, mat.jobId, w, false, 0))
                    }
                    listE.add(
                        CalendarDay((target as HistoryActivity), newDate, HistoryModule.MATS_SUBS, paintRows))
                }
                (target as HistoryActivity).onModuleEntriesLoaded(HistoryModule.MATS_SUBS, listE)
            }
            else -> {
                val time = o as LocalTime
                val viewModel = source as IncidentDetailViewModel
                // The detail state takes the new time first, then an update is launched with the
                // same time, and last the Boolean state held in target is set to false.
                viewModel.detailsState.update { it.copy(time = time) }
                viewModel.launchUpdate(UpdateIncidentTimeSuspendLambda(viewModel, time))
                (target as MutableState<Boolean>).value = false
            }
        }
        return Unit
    }
}
