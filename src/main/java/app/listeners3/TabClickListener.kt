/*
 * Handles clicks by mode. Mode 0 switches a QuantityFragment to its quantity tab, and mode 1
 * reports a template row's id to the holder's fragment. Other modes do nothing.
 */
package app.listeners3

import android.view.View
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import com.solbetor.hcssmobile.ixnotia.templates.TemplateListAdapter
import com.solbetor.hcssmobile.ixnotia.templates.TemplateViewHolder

/**
 * Mode 0 expects a QuantityFragment and mode 1 a TemplateViewHolder.
 */
class TabClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val tab = QuantityFragment.Tab.QUANTITY_TAB
                val fragment = target as QuantityFragment
                fragment.selectTab(tab)
            }
            1 -> {
                val holder = target as TemplateViewHolder
                val templateId = holder.itemId
                // A templateId of -1 (RecyclerView.NO_ID) is skipped, so no selection is reported.
                if (templateId != -1L) {
                    // The fragment is cast to TemplateSelectListener, so a fragment that does not
                    // implement it throws ClassCastException.
                    val callback = holder.fragment as TemplateListAdapter.TemplateSelectListener
                    callback.onTemplateSelected(templateId)
                }
            }
        }
    }
}
