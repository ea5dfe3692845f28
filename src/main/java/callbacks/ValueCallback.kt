package callbacks

import app.timecard.CyroLiaCostCode
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the cost code dialog's rows of a cost code query (the filtered or the unfiltered one) and
 * shows them grouped by the dialog's sort option.
 */
class ValueCallback(private val dialog: CostCodeDialog) : Consumer<List<CyroLiaCostCode>> {
    override fun accept(costCodes: List<CyroLiaCostCode>) {
        dialog.groupCostCodes(costCodes)
        val adapter = dialog.sectionAdapter ?: return
        adapter.sections = dialog.sections
        adapter.notifyDataSetChanged()
    }
}
