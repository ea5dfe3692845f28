package app.listeners3

import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import inspection.EditFollowUpInspectionItem

/**
 * Mode 0 expects a CostCodeDialog and any other value an EditFollowUpDialogFragment.
 */
class CheckedChangeListener(
    val target: DialogFragment,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val dialog = target as CostCodeDialog
                dialog.useFilteredQuery = isChecked
                // useFilteredQuery is set first so both refreshes read the new value.
                dialog.refreshCostCodes()
                dialog.updateFilterIcon()
            }
            else -> {
                val fragment = target as EditFollowUpDialogFragment
                val itemLiveData = fragment.viewModel.followUpFlow
                val inspectionItem = itemLiveData.value as EditFollowUpInspectionItem?
                val currentNotifyShop = inspectionItem?.notifyShop ?: false

                // Changing state?
                if (isChecked != currentNotifyShop) {
                    // Was previously enabled?
                    val prevItem = fragment.viewModel.followUpFlow.value as EditFollowUpInspectionItem?
                    val wasPreviouslyNotifyShop = prevItem?.notifyShop ?: false
                    // Both reads come from the same flow, so this equals currentNotifyShop.
                    // The event is therefore logged only when the flag goes from on to off.
                    if (wasPreviouslyNotifyShop) {
                        val analytics = FirebaseAnalytics.getInstance(fragment.requireContext())
                        analytics.logEvent("toggle_notify_shop_inspection", null)
                    }
                    fragment.viewModel.attachmentsChanged = true
                    // saveFollowUp is called before updateSentStatus updates the view model.
                    fragment.saveFollowUp()
                    fragment.viewModel.updateSentStatus(isChecked)
                }
            }
        }
    }
}
