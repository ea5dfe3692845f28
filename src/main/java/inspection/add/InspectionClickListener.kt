/*
 * Responds to taps in two places. A row in the new-inspection list forwards its form id to the
 * holder's item listener. An entry in the send-all dialog toggles whether that transaction is
 * ready to send. For the dialog, the listener copies the warning list, edits the copy and
 * publishes it back to the view model; time card entries also change linked diary and JHA entries.
 * A snackbar follows only for diary or JHA entries, and only when flag is set.
 */
package inspection.add

import android.view.View
import app.model3.TransmissionType
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dashboard.SendAllDialog
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionAdapter
import transaction.SendableTransaction

/**
 * kind decides the casts. With 0, target and payload are an inspection view holder and a list
 * item. With 1, they are the send-all dialog and a transaction. A mismatched pair throws
 * ClassCastException.
 */
public class InspectionClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as AddNewInspectionAdapter.ItemViewHolder).onItemTouchListener.onItemClick((payload as AddNewInspectionAdapter.RecyclerItem.Item).inspectionFormWithEquipments.inspectionForm.id)
            }
            1 -> {
                val viewModel = (target as SendAllDialog).viewModel
                val badge = payload as SendableTransaction
                val transactions = viewModel.warnings.value
                var flag = false
                if (transactions != null) {
                    // Round-tripping through Gson builds fresh SendableTransaction objects, so the
                    // edits below change copies rather than the objects already in warnings, and
                    // observers receive a different list.
                    val badge2 = transactions.map { transaction -> Gson().fromJson(Gson().toJson(transaction), SendableTransaction::class.java) }
                    // first throws NoSuchElementException when no entry shares the tapped one's
                    // associatedId and type.
                    val item = badge2.first { candidate -> candidate.associatedId == badge.associatedId && candidate.transactionTypeEnum == badge.transactionTypeEnum }
                    // An entry already marked as sent stays locked and triggers the warning below
                    flag = item.sent
                    if (!item.sent) {
                        if (badge.transactionTypeEnum === TransmissionType.TIME_CARD) {
                            // Ids under the time card's id are matched against DIARY entries; a
                            // missing key skips the loop. An unsent match becomes sent and ready
                            // and sets flag, while an already sent match goes back to unsent with
                            // ready left as it was.
                            viewModel.timeCardTasks[badge.associatedId]?.forEach { diaryId ->
                                val teamEquipmentDocument = badge2.firstOrNull { candidate -> candidate.transactionTypeEnum === TransmissionType.DIARY && candidate.associatedId == diaryId.toLong() }
                                if (teamEquipmentDocument != null) {
                                    if (!teamEquipmentDocument.sent) {
                                        teamEquipmentDocument.sent = true
                                        teamEquipmentDocument.ready = true
                                        flag = true
                                    } else {
                                        teamEquipmentDocument.sent = false
                                    }
                                }
                            }
                            // Same toggle as above, applied to JHA entries listed under the time
                            // card in timeCardWarnings.
                            viewModel.timeCardWarnings[badge.associatedId]?.forEach { jhaId ->
                                val teamEquipmentDocument2 = badge2.firstOrNull { candidate -> candidate.transactionTypeEnum === TransmissionType.JHA && candidate.associatedId == jhaId.toLong() }
                                if (teamEquipmentDocument2 != null) {
                                    if (!teamEquipmentDocument2.sent) {
                                        teamEquipmentDocument2.sent = true
                                        teamEquipmentDocument2.ready = true
                                        flag = true
                                    } else {
                                        teamEquipmentDocument2.sent = false
                                    }
                                }
                            }
                        }
                        // Only an unsent entry flips; ready false becomes true on the first tap
                        // and false again on the second.
                        item.ready = !item.ready
                    }
                    // Published even when the entry was already sent and nothing else changed.
                    viewModel.warnings.value = badge2
                }
                if (!flag) return
                when (badge.transactionTypeEnum) {
                    TransmissionType.DIARY -> {
                        // The earlier cast lets binding be read from target directly; !! throws if
                        // the dialog has no binding at that moment.
                        val binding = target.binding!!
                        Snackbar.make(binding.rootView, R.string.associated_diary_entries_will_be_sent, Snackbar.LENGTH_LONG).show()
                    }
                    TransmissionType.JHA -> {
                        val binding2 = target.binding!!
                        Snackbar.make(binding2.rootView, R.string.you_have_marked_a_time_card_to_be_sent_make_sure_you_send_all_the_associated_jha_forms, Snackbar.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        }
    }
}
