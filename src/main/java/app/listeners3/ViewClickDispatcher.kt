/*
 * Dispatches clicks for two kinds of owner, chosen by type. For an AnalysisFragment it opens a
 * CostTypesDialog for the view type selected in the fragment's spinner. For an HourWeekView it
 * forwards the clicked view to onDayViewClicked.
 */
package app.listeners3

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import com.solbetor.hcssmobile.ixnotia.AnalysisFragment
import com.solbetor.hcssmobile.ixnotia.CostTypesDialog
import com.solbetor.hcssmobile.ixnotia.view.HourWeekView

/**
 * type 0 expects an AnalysisFragment. Any other value expects an HourWeekView, and the clicked
 * view must then be non-null.
 */
class ViewClickDispatcher(val mInstance: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val instance: Any = this.mInstance
        when (this.type) {
            0 -> {
                val fragment = instance as AnalysisFragment
                // The binding must be set and the spinner's selected item must be a ViewTypeEnum,
                // or the cast throws.
                val viewType: AnalysisFragment.ViewTypeSpinnerAdapter.ViewTypeEnum =
                    (fragment.binding!!.viewTypeSpinner as Spinner).selectedItem as AnalysisFragment.ViewTypeSpinnerAdapter.ViewTypeEnum
                val bundle: Bundle = Bundle()
                bundle.putSerializable("arg_view_type_enum", viewType)
                val dialog: CostTypesDialog = CostTypesDialog()
                dialog.arguments = bundle
                // The fragment keeps a reference to the new dialog, which is then shown in the
                // fragment's child fragment manager with no tag.
                fragment.costTypesDialog = dialog
                dialog.show(fragment.childFragmentManager, null)
            }

            else -> {
                (instance as HourWeekView).onDayViewClicked(v!!)
            }
        }
    }
}
