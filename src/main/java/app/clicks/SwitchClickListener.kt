/*
 * Runs one of five behaviours on an untyped target when a view is clicked, chosen by the action
 * code given at construction. Each branch casts target to the type it needs, so a target that does
 * not match its action throws ClassCastException. Every code other than 0 to 3 lands on the
 * observation branch.
 */
package app.clicks

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

/** Click listener that runs the behaviour selected by [action] on [target]. */
internal class SwitchClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as JhaSelectionActivity
                // Unlike ActionClickListener's action 0, this expands only when the button is
                // visible; otherwise nothing happens.
                if ((activity.binding.sixth as FloatingActionButton).visibility == View.VISIBLE) {
                    activity.binding.seventh.visibility = View.VISIBLE
                    (activity.binding.sixth as FloatingActionButton).setExpanded(true)
                }
            }
            1 -> {
                val dialog = target as CostCodeDialog
                dialog.dismiss()
            }
            2 -> {
                val view = target as TimeCardView
                view.loadTimeCard()
            }
            3 -> {
                val vh = target as InspectionAdapter.BasicInfoViewHolder
                val fragment = vh.listener
                EquipmentDialog().show(fragment.parentFragmentManager, null)
            }
            else -> {
                val activity = target as ObservationActivity
                // A null draft throws NullPointerException here.
                val draft = activity.draft!!
                // Only a positive draft is changed, and touchDraft runs only after that change.
                if (draft.isPositive) {
                    draft.isPositive = false
                    activity.touchDraft()
                }
            }
        }
    }
}
