/*
 * Turns hour rows into display state on the signature fragment, sets a job test tag, or updates
 * incident address state, depending on kind. For kind 0, each entry becomes a short text such as
 * "8/2.5" appended to its date's list in entriesByDate, and its hours are added to the week and
 * day figures before refreshViews shows them. Kind 2 repeats MultiFragmentCallback kind 3's
 * retry-then-launch steps for address1.
 */
package app.listeners3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.model3.CyroLiaEmployeeHour
import app.timecard.TimeCard2
import app.ui3.JobSelectionItem
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.UpdateAddress1Coroutine
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment
import org.joda.time.LocalDate

class TimeCardTotalsCallback(val target: Any, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val target = target as CyroLiaSignatureFragment
                val data = param as List<CyroLiaEmployeeHour>?
                // Each day of the week starts with no hours; the map holds null for such a day.
                val weekMap = target.entriesByDate as MutableMap<String, List<String>?>
                // The seven keys start at selectedDate, which must be set; entry dates must use
                // the same string form as these keys to land on them.
                for (i in 0..6) {
                    weekMap.put(target.selectedDate!!.plusDays(i).toString(), null)
                }
                target.weekTotal = 0.0
                target.weekOvertime = 0.0
                target.dayTotal = 0.0
                target.dayOvertime = 0.0
                // The list must be non-null; an empty list leaves all seven days null and all four
                // figures at 0.
                if (data!!.isNotEmpty()) {
                    // Entries must arrive grouped by date, because dateHours restarts whenever the
                    // date differs from the previous entry, and a date seen again later replaces
                    // its earlier list.
                    var currentDate = ""
                    var dateHours = mutableListOf<String>()
                    for (entry in data) {
                        val hours = entry.hours
                        val overtimeHours = entry.overtimeHours
                        val doubleHours = entry.doubleHours
                        val totalHours = hours + overtimeHours + doubleHours
                        val date = entry.timeCardDate
                        if (currentDate != date) {
                            dateHours = mutableListOf()
                        }
                        val normal = hours
                        val overtime = overtimeHours
                        val double = doubleHours
                        val code = entry.attendanceCode ?: ""
                        // Whole numbers are shown without a fraction, zero as a bare "0".
                        val normalText = when {
                            // Non-zero values carry the attendance code as a prefix, so 8 with
                            // code "V" gives "V8" and 7.5 gives "V7.5".
                            normal % 1.0 == 0.0 -> if (normal != 0.0) code + normal.toInt().toString() else "0"
                            normal != 0.0 -> code + normal.toString()
                            else -> "0"
                        }
                        val overtimeText = when {
                            overtime % 1.0 == 0.0 -> if (overtime != 0.0) code + overtime.toInt().toString() else "0"
                            overtime != 0.0 -> code + overtime.toString()
                            else -> "0"
                        }
                        val doubleText = when {
                            double % 1.0 == 0.0 -> if (double != 0.0) code + double.toInt().toString() else "0"
                            double != 0.0 -> code + double.toString()
                            else -> "0"
                        }
                        // With no code, 8, 2.5, 0 gives "8/2.5"; 8, 0, 1 gives "8/0/1", keeping
                        // the double value in third place; 8, 0, 0 gives "8".
                        val extra = if (doubleText != "0") "/$doubleText" else ""
                        val summary = if (overtimeText != "0" || doubleText != "0") "/$overtimeText$extra" else extra
                        dateHours.add("$normalText$summary")
                        weekMap[date] = dateHours
                        val excluded = entry.isExcluded
                        // An excluded entry goes to weekOvertime only if it has an attendance
                        // code; every other entry adds its full totalHours to weekTotal.
                        if (entry.attendanceCode != null && excluded) {
                            target.weekOvertime = target.weekOvertime!! + totalHours
                        } else {
                            target.weekTotal = target.weekTotal!! + totalHours
                        }
                        // Only entries whose date equals the time card's date count toward the day
                        // figures; LocalDate.parse throws on an unreadable date.
                        if (LocalDate.parse(date) == (extractValue(target.timeCard) as TimeCard2).localDate) {
                            if (entry.attendanceCode != null && excluded) {
                                target.dayOvertime = target.dayOvertime!! + totalHours
                            } else {
                                target.dayTotal = target.dayTotal!! + totalHours
                            }
                        }
                        currentDate = date
                    }
                }
                target.refreshViews()
            }
            1 -> {
                (param as SemanticsPropertyReceiver).testTag = "Job: " + (target as JobSelectionItem).id
            }
            2 -> {
                val target = target as IncidentDetailViewModel
                val value = param as String
                // As with the description, the copy is rebuilt from the latest value until
                // compareAndSet succeeds, and only then is the save launched.
                val currentTime = target.detailsState
                // Retry until the address is swapped into the latest state.
                while (true) {
                    val loadedIds = currentTime.value
                    if (currentTime.compareAndSet(loadedIds, loadedIds.copy(address1 = value))) {
                        break
                    }
                }
                target.launchUpdate(UpdateAddress1Coroutine(target, value))
            }
        }
    }
}
