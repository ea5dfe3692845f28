/*
 * Runs the action picked by kind and always returns Unit. Kind 1 invokes target as a no-argument
 * lambda, and kind 0 calls n() on target. Any other kind treats target as a DashboardViewModel and
 * rebuilds its module list. That rebuild drops time-card modules tied to the business units' own
 * time cards, or dated inside the selected unit's payroll lock. It then marks diary and JHA
 * modules as sent from the kept time cards and writes the result to moduleStateFlow.
 */
package app.chat5

import com.solbetor.hcssmobile.dashboard.DashboardViewModel
import java.time.LocalDate
import app.model3.TransmissionType
import app.filemanager.PayrollLock

internal class DashboardStateMapper(private val target: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                (target as () -> Unit).invoke()
            }
            0 -> {
                (target as t3.H_2).n()
            }
            else -> {
                val viewModel = target as DashboardViewModel
                val moduleState = viewModel.moduleStateFlow
                val businessUnitsData = viewModel.businessUnitsLiveData
                val bu = viewModel.selectedBusinessUnitLiveData.value
                // Null when no business unit is selected, which keeps every time card in the date
                // filter below.
                val chipLock = bu?.let {
                    val prefs = viewModel.preferencesManager.prefs
                    val code = it.code
                    PayrollLock(code, prefs.getPayrollLockDate(code, true), prefs.getPayrollLockDate(code, false))
                }
                val modules = viewModel.modulesLiveData.value ?: emptyList()
                val businessUnits = businessUnitsData.value ?: emptyList()
                val tcids = businessUnits.map { it.timeCard.value.id }
                val sentItems = mutableMapOf<String, MutableSet<String?>>()
                // Removes only TIME_CARD modules whose associatedId matches a business unit's
                // time-card id; every other type passes through.
                val phaseModules = modules.filter { t -> !(tcids.contains(t.associatedId) && (t.transactionTypeEnum == TransmissionType.TIME_CARD)) }
                // Time cards dated inside the payroll lock are left out; unknown time cards stay
                val curr = phaseModules.filter { t -> if (t.transactionTypeEnum == TransmissionType.TIME_CARD)
                {
                    val tcEntity = viewModel.timeCardLiveData.getOneById(t.associatedId)
                    tcEntity?.let { entity -> chipLock == null || try { !chipLock.containsDate(LocalDate.parse(entity.date)) } catch (_: Exception) { true } } ?: true
                } else true }
                curr.filter { it.transactionTypeEnum == TransmissionType.TIME_CARD }.forEach {
                    it.selectedIds = viewModel.timeCardLiveData.getEmployeeIdsForTimeCard(it.associatedId)
                    if (!tcids.contains(it.associatedId)) {
                        // Groups selectedIds by formattedDate. For example, two time cards on key
                        // d1 with ids {a} and {b} give d1 -> {a, b}.
                        sentItems.computeIfAbsent(it.formattedDate) { mutableSetOf() }
                        sentItems[it.formattedDate]?.addAll(it.selectedIds)
                    }
                }
                curr.filter { it.transactionTypeEnum == TransmissionType.DIARY || it.transactionTypeEnum == TransmissionType.JHA }.forEach {
                    // A diary or JHA on d1 with jobId b becomes sent; a date key with no entry
                    // gives false.
                    it.sent = sentItems[it.formattedDate]?.contains(it.jobId) == true
                }
                moduleState.value = curr
            }
        }
        return Unit
    }

}
