/*
 * Narrows a list of meeting types as the user types. allTypes holds every type, and the Filter
 * keeps the types whose name contains the text in any letter case. publishResults replaces
 * filteredTypes and redraws. filteredTypes starts null and getCount then returns 0, so no rows
 * show until the first filter result is published.
 */
package app.meetingdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import app.model3.MeetingType

/**
 * Same filtering scheme as JobFilterAdapter, but matching only on the type name.
 */
class MeetingTypeFilterAdapter(private val activity: MeetingDetailActivity) : BaseAdapter(), Filterable {

    var allTypes: List<MeetingType>? = null
    var filteredTypes: List<MeetingType>? = null

    override fun getCount(): Int = filteredTypes?.size ?: 0

    override fun getFilter(): Filter {
        val filter = object : Filter() {
            override fun performFiltering(text: CharSequence?): FilterResults {
                val results = FilterResults()
                val types = ArrayList<MeetingType>()
                // Without any types set, the result is an empty list with count 0.
                if (allTypes == null) {
                    results.values = types
                    results.count = 0
                } else if (text == null || text.isEmpty()) {
                    // Empty or null text publishes a copy of allTypes, so every type shows.
                    results.values = ArrayList(allTypes!!)
                    results.count = allTypes?.size ?: 0
                } else {
                    for (type in allTypes!!) {
                        // Example: text "safe" matches a type named "Safety Talk".
                        if (type.name.contains(text, true)) {
                            types.add(type)
                        }
                    }
                    results.values = types
                    results.count = types.size
                }
                return results
            }

            override fun publishResults(text: CharSequence?, results: FilterResults?) {
                filteredTypes = results?.values as ArrayList<MeetingType>
                notifyDataSetChanged()
            }
        }
        return filter
    }

    /**
     * Returns the MeetingType object itself, not a label string as JobFilterAdapter does.
     */
    override fun getItem(position: Int): MeetingType = filteredTypes!![position]


    /**
     * Row ids come from the guid's hash, so a type keeps the same id whatever the current filter.
     */
    override fun getItemId(position: Int): Long = filteredTypes!![position].guid.hashCode().toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val entryView = convertView
            ?: LayoutInflater.from(activity).inflate(R.layout.standard_row, parent, false)
        val item = filteredTypes!![position]
        val textView = entryView.findViewById<TextView>(R.id.typeLabel)
        textView.text = item.name
        return entryView
    }

}
