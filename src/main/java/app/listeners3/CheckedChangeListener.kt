package app.listeners3

import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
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
                dialog.filterEnabled = isChecked
                // filterEnabled is set first so both refreshes read the new value.
                dialog.refreshList()
                dialog.refreshViews()
            }
            else -> {
                val fragment = target as EditFollowUpDialogFragment
                val itemLiveData = fragment.viewModel.state.followUp
                val inspectionItem = itemLiveData.value as EditFollowUpInspectionItem?
                val currentNotifyShop = inspectionItem?.notifyShop ?: false

                // Changing state?
                if (isChecked != currentNotifyShop) {
                    // Was previously enabled?
                    val prevItem = fragment.viewModel.state.followUp.value as EditFollowUpInspectionItem?
                    val wasPreviouslyNotifyShop = prevItem?.notifyShop ?: false
                    // Both reads come from the same LiveData, so this equals currentNotifyShop.
                    // The event is therefore logged only when the flag goes from on to off.
                    if (wasPreviouslyNotifyShop) {
                        val analytics = fragment.firebaseAnalytics
                        analytics.a("toggle_notify_shop_inspection", null)
                    }
                    fragment.viewModel.hasChanges = true
                    // saveFollowUp is called before setNotifyShop updates the view model.
                    fragment.saveFollowUp()
                    fragment.viewModel.setNotifyShop(isChecked)
                }
            }
        }
    }
}
