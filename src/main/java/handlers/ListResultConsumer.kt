package handlers

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog

/**
 * Kind 2 fills a CostCodeDialog's segment three list, as ResultForwarder, MultiCallback and
 * ValueConsumer do for segments one, two and four.
 */
class ListResultConsumer(private val target: Any, private val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(t: Any) {
        when (this.kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = t as List<String>
                val dialog = this.target as CostCodeDialog
                val adapter = dialog.segment3Adapter!!
                adapter.items = list
                adapter.notifyDataSetChanged()
                // Spinner position is list index plus one; position 0 when no stored filter matches.
                val costCode: String? = dialog.accountStores!!.getConfigStore().getFilter3(dialog.jobId)
                if (costCode != null && list.contains(costCode)) {
                    dialog.binding!!.pickerView.spinnerTwo.setSelection(list.indexOf(costCode) + 1)
                } else {
                    dialog.binding!!.pickerView.spinnerTwo.setSelection(0)
                }
                dialog.refreshCostCodes()
            }
        }
    }
}
