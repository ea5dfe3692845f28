package app.listeners3

import app.dao.FormDaoImpl
import app.dao.TimeCardDaoImpl
import app.model3.CyroLiaEmployeeHour
import app.timecard.TimeCard2
import app.ui3.JobSelectionItem
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.UpdateAddress1Coroutine
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment
import org.joda.time.LocalDate
import semantics.SemanticsActions
import semantics.SemanticsScope

class TimeCardTotalsCallback(val target: Any, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val target = target as CyroLiaSignatureFragment
                val data = param as List<CyroLiaEmployeeHour>?
                for (i in 0..6) {
                    target.weekMap!!.put(target.weekStart!!.plusDays(i).toString(), null)
                }
                // All four totals start at zero, because they are only added to below.
                target.totalHours = 0.0
                target.excludedHours = 0.0
                target.dayHours = 0.0
                target.dayExcludedHours = 0.0
                // Null data throws here.
                if (data!!.isNotEmpty()) {
                    var currentDate = ""
                    var dateHours = mutableListOf<String>()
                    for (entry in data) {
                        val hours = entry.hours
                        val overtimeHours = entry.overtimeHours
                        val doubleHours = entry.doubleHours
                        val totalHours = hours + overtimeHours + doubleHours
                        val date = entry.timeCardDate
                        // A new list starts only when the date changes, so entries must be sorted
                        // by date. A date that comes back later replaces its earlier list.
                        if (currentDate != date) {
                            dateHours = mutableListOf()
                        }
                        val normal = hours
                        val overtime = overtimeHours
                        val double = doubleHours
                        val code = entry.attendanceCode ?: ""
                        // Whole numbers are shown without a fraction, zero as a bare "0".
                        val normalText = when {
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
                        // For example, hours 8, overtime 1.5 and double 0 with no code give
                        // "8/1.5". Double 1 alone gives "0/0/1", where the overtime slot keeps a
                        // "0" placeholder.
                        val extra = if (doubleText != "0") "/$doubleText" else ""
                        val summary = if (overtimeText != "0" || doubleText != "0") "/$overtimeText$extra" else extra
                        dateHours.add("$normalText$summary")
                        target.weekMap!![date] = dateHours
                        val excluded = entry.isExcluded
                        // Hours count as excluded only when the entry also has an attendance code.
                        if (entry.attendanceCode != null && excluded) {
                            target.excludedHours = target.excludedHours!! + totalHours
                        } else {
                            target.totalHours = target.totalHours!! + totalHours
                        }
                        // Day totals only take entries dated on the time card's own date.
                        if (LocalDate.parse(date) == (extractValue(target.timeCard) as TimeCard2).localDate) {
                            if (entry.attendanceCode != null && excluded) {
                                target.dayExcludedHours = target.dayExcludedHours!! + totalHours
                            } else {
                                target.dayHours = target.dayHours!! + totalHours
                            }
                        }
                        currentDate = date
                    }
                }
                target.refresh()
            }
            1 -> {
                SemanticsActions.set(param as SemanticsScope, "Job: " + (target as JobSelectionItem).jobId)
            }
            2 -> {
                val target = target as IncidentDetailViewModel
                val value = param as String
                val currentTime = target.detailsState
                // Retry until the address is swapped into the latest state.
                while (true) {
                    val loadedIds = currentTime.value
                    if (currentTime.compareAndSet(loadedIds, loadedIds.copy(address1 = value))) {
                        break
                    }
                }
                // The job starts only after the new address is in the state.
                target.launchUpdate(UpdateAddress1Coroutine(target, value))
            }
            3 -> {
                val loadedIds = param as androidx.collection.LongSparseArray<*>
                (target as FormDaoImpl).getFormItems(loadedIds)
            }
            else -> {
                // Every kind other than 0 to 3 is handled as a TimeCardDaoImpl resource load.
                val loadedIds = param as androidx.collection.LongSparseArray<*>
                (target as TimeCardDaoImpl).loadResources(loadedIds)
            }
        }
    }
}
