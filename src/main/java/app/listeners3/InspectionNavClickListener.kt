/*
 * Handles clicks for several hosts by kind: editing a quantity, jumping to the next unanswered
 * inspection question, deleting a moderated message, or opening the foreman picker. The inspection
 * branch shows the edit pane first, then looks up the edit fragment by tag and reads its view
 * model state, so that fragment must already be added under tag_edit_fragment with an
 * InspectionRelation as its state.
 */
package app.listeners3

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import com.solbetor.hcssmobile.R
import app.inspections.ui.RemoveAndReinsertTask
import app.model3.InspectionItem
import com.solbetor.hcssmobile.inspections.detail.EditInspectionActivity
import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import com.solbetor.hcssmobile.observation.ForemanPickerDialog
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import inspection.InspectionRelation
import io.getstream.chat.android.ui.common.state.messages.list.DeleteMessage
import io.getstream.chat.android.ui.feature.messages.dialog.ModeratedMessageDialogFragment

class InspectionNavClickListener(val host: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (host as QuantityFragment.QuantityState).edit()
            1 -> (host as EditInspectionActivity).let {
                it.showEditPane()
                val fragment = it.supportFragmentManager.findFragmentByTag("tag_edit_fragment") as EditInspectionFragment
                val inspectionRelation =
                    fragment.viewModel.state.value as InspectionRelation

                // An equipment-type form whose equipment id is still 0 jumps to the basic info row
                // instead of the first unanswered question.
                if (!inspectionRelation.inspectionFormInfo.isEquipmentType || inspectionRelation.inspection.equipmentId != 0L) {
                    // first question without a selection, or -1 when every question is answered
                    val count = fragment.adapter.currentList.indexOfFirst {
                        (it as? InspectionAdapter.InspectionItem.Question)?.status ==
                                InspectionItem.ItemTypeValue.NO_SELECTION
                    }

                    // When every question is answered the index is -1, and that value goes
                    // unchanged to getTypeIndex, the scroll and the task.
                    val typeIndex = fragment.adapter.getTypeIndex(count)
                    fragment.layoutManager.scrollToPositionWithOffset(count, 0)
                    // The task is posted to the main looper, so it runs only after this click
                    // handler returns.
                    Handler(Looper.getMainLooper()).post(RemoveAndReinsertTask(fragment, count, typeIndex))
                } else {
                    // The fade-in plays only if the row at position 1 is already laid out and is a
                    // BasicInfoViewHolder.
                    fragment.layoutManager.scrollToPositionWithOffset(1, 0)
                    (fragment.binding!!.list.findViewHolderForAdapterPosition(1) as? InspectionAdapter.BasicInfoViewHolder)?.let {
                        it.itemView.startAnimation(AnimationUtils.loadAnimation(it.itemView.context, R.anim.fade_in))
                    }
                }
            }
            // Mirrors the send-anyway branch in DialogActionClickListener, passing DeleteMessage
            // before dismissing.
            2 -> (host as ModeratedMessageDialogFragment).also {
                it.optionHandler?.onOptionSelected(it.message, DeleteMessage)
                it.dismiss()
            }
            else -> ForemanPickerDialog().also {
                // The picker is shown with a null tag on the observation activity's fragment
                // manager.
                it.show((host as ObservationActivity).supportFragmentManager, null)
            }
        }
    }

}
