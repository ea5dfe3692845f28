package formselection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ItemClickListener
import app.callbacks2.ItemLongClickListener
import app.forms.model.ListItem
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment

/**
 * The form list of FormSelectionFragment: date headers and form rows. A tap on a row opens or
 * toggles its form, a long press starts or ends the selection; a checked row shows activated.
 */
class EventMaintenanceRequestWrapper(val context: Context, val fragment: FormSelectionFragment) :
    ListAdapter<ListItem, EventMaintenanceRequestWrapper.RowHolder>(ListItem.diffCallback) {

    /** Set by the fragment while the selection mode is on; a row shows checked only then. */
    var inSelectionMode = false

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView? = view.findViewById(android.R.id.text2)
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position) is ListItem.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = if (viewType == 0) android.R.layout.simple_list_item_1 else android.R.layout.simple_list_item_activated_2
        return RowHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.Header -> holder.title.text = item.date
            is ListItem.Item -> {
                holder.title.text = item.name
                holder.detail?.text = item.category
                holder.itemView.isActivated = inSelectionMode && item.checked
                holder.itemView.setOnClickListener(ItemClickListener(fragment, item))
                holder.itemView.setOnLongClickListener(ItemLongClickListener(fragment, item))
            }
        }
    }
}
