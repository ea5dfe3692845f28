/*
 * Picks an action by selector and casts the instance to its owner, so a wrong type throws on
 * click. The actions are: refresh the settings picker, report a cost code, go back, report a
 * shift, toggle a question title, call a lambda, or set the observation type.
 */
package app.transmission

import android.view.View
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionActivity
import com.solbetor.hcssmobile.inspections.detail.InspectionAdapter
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.settings.SettingsPickerFragment
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

class ViewClickDispatcher(val instance: Any?, val selector: Int) : View.OnClickListener {
	@Suppress("UNCHECKED_CAST")
	override fun onClick(view: View) {
		when(selector) {
			0 -> {
				with((instance as SettingsPickerFragment)) {
					// The refresh indicator is switched on before onRefresh runs.
					binding!!.refreshLayout.isRefreshing = true
					onRefresh()
				}
			}
			1 -> {
				val holder = instance as CostCodeDialog.CostCodeViewHolder
				val id = holder.costCodeId
				val first = holder.hasNamedEquipment
				val second = holder.hasWorkFlowRule
				// The holder's id and flags are passed on unchanged to its listener.
				holder.listener?.onCostCodeSelected(id, first, second)
			}
			2 -> {
				(instance as AddNewInspectionActivity).onBackPressedDispatcher.onBackPressed()
			}
			3 -> (instance as TimeCardView).dialogListener?.onShiftClicked()
			4 -> with((instance as InspectionAdapter.QuestionViewHolder)) {
				// Expand a truncated title, otherwise collapse it back to three lines
				val layout = binding.titleView.layout
				// A title counts as truncated only if its last line has ellipsized characters.
				// With no layout yet it counts as not truncated, so it gets three lines.
				val ellipsized = layout != null && layout.getEllipsisCount(layout.lineCount - 1) != 0
				if (!ellipsized) binding.titleView.maxLines = 3 else { binding.titleView.maxLines = Int.MAX_VALUE }
			}
			5 -> (instance as (View) -> Unit).invoke(view)
			else -> (instance as ObservationActivity).setObservationType(2)
		}
	}
}
