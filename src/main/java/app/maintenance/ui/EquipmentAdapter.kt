/*
 * Backs a filterable list of equipment whose rows show "code - description" labels. items holds
 * the full set. The filter builds a new list from it and publishes that list into filtered, which
 * alone drives the count, rows, items and id lookups.
 */
package app.maintenance.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.model3.Equipment
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity

class EquipmentAdapter(private val context: MaintenanceDetailActivity) : BaseAdapter(), Filterable {

    var items: List<Equipment>? = null
    /**
     * Stays null until a filter pass publishes, so the adapter shows zero rows until then even
     * when items is set.
     */
    var filtered: List<Equipment>? = null

    override fun getCount(): Int {
        return if (filtered != null) filtered!!.size else 0
    }

    override fun getFilter(): Filter { // Create a whole new dataset each time
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val results = FilterResults()
                val filtered: MutableList<Equipment> = ArrayList()
                if (items == null) {
                    results.values = filtered
                    results.count = 0
                } else if (constraint == null || constraint.length == 0) {
                    results.values = ArrayList(items!!)
                    results.count = if (items != null) items!!.size else 0
                } else {
                    for (filterable in items!!) {
                        val label = formatLabel(filterable)
                        // Matching ignores case and looks anywhere in the label, so "ex" matches
                        // "EX1 - Excavator". The label is not null here because the equipment is
                        // not null.
                        if (label!!.contains(constraint, true)) {
                            filtered.add(filterable)
                        }
                    }
                    results.values = filtered
                    results.count = filtered.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Every branch of performFiltering stores an ArrayList, so this cast holds for the
                // results it builds.
                filtered = results?.values as ArrayList<Equipment>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the label text rather than the Equipment object.
     */
    override fun getItem(position: Int): Any {
        return formatLabel(filtered!![position])!!
    }

    override fun getItemId(position: Int): Long {
        return filtered!![position].id!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(R.layout.item_simple_text, parent, false)
        }
        val equipment = filtered!![position]
        val text = convertView!!.findViewById<TextView>(R.id.text_view)
        text.text = formatLabel(equipment)
        return convertView
    }

    companion object {
        /**
         * Null equipment gives null. Otherwise the result is code, " - ", description, so code
         * "E7" with description "Pump" gives "E7 - Pump".
         */
        fun formatLabel(`object`: Equipment?): String? {
            return if (`object` == null) null else `object`.code + " - " + `object`.description
        }
    }
}
