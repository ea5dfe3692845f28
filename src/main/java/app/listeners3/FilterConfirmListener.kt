/*
 * Handles dialog button clicks in one of two ways picked by kind. Kind 0 reads the chip groups of
 * a TMDialog and hands the chosen filter to its listener. Any other kind starts a PhotoHolderTask
 * for a photo row on an IO scheduler thread.
 */
package app.listeners3

import android.content.DialogInterface
import io.reactivex.rxjava3.schedulers.Schedulers
import app.maintenance.ui.PhotoViewHolder
import app.tasks.PhotoHolderTask
import com.solbetor.hcssmobile.ixnotia.TMDialog
import com.solbetor.hcssmobile.R

/** Shared click listener; [kind] selects which of the handlers runs against [target]. */
class FilterConfirmListener(@JvmField val target: Any?, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val dialog = target as TMDialog
                // A checked chip that matches none of the three ids, including no chip checked at
                // all, falls back to grouping by pay class.
                val groupBy = when (dialog.binding!!.groupByChips.checkedChipId) {
                    R.id.tm_chip_by_both -> TMDialog.LaborDisplayOption.BY_BOTH
                    R.id.tm_chip_by_employee -> TMDialog.LaborDisplayOption.BY_EMPLOYEE
                    R.id.tm_chip_by_pay_class -> TMDialog.LaborDisplayOption.BY_PAY_CLASS
                    else -> TMDialog.LaborDisplayOption.BY_PAY_CLASS
                }
                val listener = dialog.filterListener
                // Without a listener the click reports nothing, though the group-by choice is
                // still computed.
                if (listener != null) {
                    val selected = dialog.selectedIds
                    val showDetail = dialog.binding!!.detailChips.checkedChipId == 2131428511
                    listener.onCostCodesSelected(
                        selected,
                        showDetail,
                        dialog.binding!!.totalsChips.checkedChipId == 2131430121,
                        groupBy
                    )
                }
            }
            else -> {
                Schedulers.io().scheduleDirect(PhotoHolderTask(target as PhotoViewHolder, 1))
            }
        }
    }
}
