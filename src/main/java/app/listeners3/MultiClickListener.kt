/*
 * Routes a click by mode. Mode 0 opens the cost code dialog's autocomplete dropdown, and mode 1
 * switches a QuantityFragment to its note tab. Any other mode has a DiaryActivity confirm its
 * pending changes.
 */
package app.listeners3

import android.view.View
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.QuantityFragment

class MultiClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val dialog = target as CostCodeDialog
                // binding!! throws if the dialog's binding is null.
                dialog.binding!!.autoCompleteInput.showDropDown()
            }
            1 -> {
                val tab = QuantityFragment.Tab.NOTE_TAB
                val fragment = target as QuantityFragment
                fragment.selectTab(tab)
            }
            else -> {
                val zero = DiaryActivity.ZERO_CODE
                val activity = target as DiaryActivity
                activity.confirmPendingChanges()
            }
        }
    }
}
