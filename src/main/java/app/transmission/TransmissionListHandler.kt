package app.transmission

import androidx.fragment.app.Fragment
import com.solbetor.hcssmobile.dashboard.SendAllDialog
import com.solbetor.hcssmobile.dashboard.SendAllDialog.JobComparator
import com.solbetor.hcssmobile.dashboard.SendAllDialog.StatusComparator
import com.solbetor.hcssmobile.settings.TransmissionFragment
import com.solbetor.hcssmobile.settings.adapter.Item
import app.model3.Transmission
import transaction.SendAllRecyclerItem
import transaction.SendableTransaction

/**
 * Submits a grouped list to a transmission list adapter.
 *
 * - [KIND_JOB_SITE]: the host is a [TransmissionFragment]; transmissions are
 *   grouped by sent state, each group behind a header.
 * - Otherwise the host is a [SendAllDialog]; sendable transactions are sorted,
 *   grouped by date behind a header, and each group's rows are sorted again.
 */
class TransmissionListHandler(
    val host: Fragment,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * The input's type depends on kind: a list of Transmission for KIND_JOB_SITE, otherwise a list
     * of SendableTransaction.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            // groupBy keeps keys in first-seen order, so the sent state that appears first in the
            // input gets the first header. Empty input submits an empty list.
            KIND_JOB_SITE -> {
                (host as TransmissionFragment).adapter.submitList(
                    (input as List<Transmission>)
                        .groupBy { it.transmissionStatus.hasSent }
                        .flatMap { (sent, trans) ->
                            listOf(Item.Header(sent)) +
                                trans.map { Item.Row(it) }
                        }
                )
            }
            else -> { // SendAllDialog
                host as SendAllDialog
                // Sorting by job before grouping fixes the order of the date groups.
                // StatusComparator then reorders only the rows inside each date, and the header
                // stays first.
                val sendable = (input as List<SendableTransaction>).sortedWith(JobComparator())
                host.adapter.submitList(
                    sendable.groupBy { it.formattedDate }
                        .flatMap { (date, list) ->
                            listOf(SendAllRecyclerItem.Header(date)) +
                                list.map { SendAllRecyclerItem.Item(it) }
                                    .sortedWith(StatusComparator())
                        }
                )
            }
        }
    }

    private companion object {
        /**
         * Any other kind value selects the SendAllDialog branch.
         */
        const val KIND_JOB_SITE = 0
    }
}
