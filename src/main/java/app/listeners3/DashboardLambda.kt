package app.listeners3

import app.model3.CyroLiaWeekSignature
import app.timecard.TimeCard
import app.timecard.data.Flag
import com.solbetor.hcssmobile.dashboard.DashboardViewModel
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.updateZipContinuation
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment
import kotlinx.coroutines.flow.update

/** Shared callback; [kind] selects which of the callbacks runs against [target]. */
class DashboardLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any {
    /**
     * Always returns a value: Unit for the side-effect kinds, a Boolean for kind 2 and above.
     */
    override fun invoke(it: Any?): Any {
        return when (kind) {
            0 -> {
                val signature = it as CyroLiaWeekSignature?
                if (signature != null) {
                    val fragment = target as CyroLiaSignatureFragment
                    fragment.weekSignature = signature
                    fragment.isSigned = true
                    fragment.updateView()
                }
                Unit
            }
            1 -> {
                val zip = it as String
                val viewModel = target as IncidentDetailViewModel
                // The zip is shown in the UI state before its update is launched.
                viewModel.detailsState.update { state -> state.copy(zip = zip) }
                viewModel.launchUpdate { id -> viewModel.updateZipContinuation(id, zip) }
                Unit
            }
            else -> {
                val card = it as TimeCard
                // The submitted and skipped lists are keyed by the id of the card's TimeCard2
                // owner.
                val ownerId = card.header.entity.timeCardId()
                val flags = card.flags!!
                // all is true on an empty list, so a card without flags counts as only diary or
                // JHA. Since handled is at least 0, it yields true.
                val onlyDiaryOrJha = flags.all { flag ->
                    flag.entityType == Flag.EntityType.DIARY || flag.entityType == Flag.EntityType.JHA
                }
                val dashboard = target as DashboardViewModel
                // An owner missing from either map counts as 0. Example: 2 diary flags and 1 JHA,
                // 2 submitted and 1 skipped gives handled 3 >= 3, so true.
                val submitted = dashboard.timeCardTasks[ownerId]?.size ?: 0
                val handled = submitted + (dashboard.timeCardWarnings[ownerId]?.size ?: 0)
                // True only when every entry is a diary or JHA and all of them are accounted for
                onlyDiaryOrJha && handled >= flags.size
            }
        }
    }
}
