/*
 * Backs a filterable job list. setItems stores the full set, and the Filter builds a subset of
 * jobs whose "code - name" label contains the typed text in any letter case. publishResults swaps
 * that subset in and redraws. filteredItems starts null and getCount reports 0 until a filter
 * result is published, so the filter must run after setItems, even with empty text, before any row
 * appears.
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
import app.model3.CodedEntity as Job

class JobFilterAdapter(private val activity: MeetingDetailActivity) : BaseAdapter(), Filterable {

    var allItems: MutableList<Job>? = null
    var filteredItems: MutableList<Job>? = null

    override fun getCount(): Int = filteredItems?.size ?: 0

    /**
     * Takes the business unit's jobs as the full set. What is shown waits for the next filter
     * result.
     */
    fun setItems(items: List<Job>) {
        allItems = items.toMutableList()
    }

    override fun getFilter(): Filter {
        val filter = object : Filter() {
            override fun performFiltering(text: CharSequence?): FilterResults {
                val results = FilterResults()
                val items = ArrayList<Job>()
                // If no jobs have been set yet, the result is an empty list with count 0.
                if (allItems == null) {
                    results.values = items
                    results.count = 0
                } else if (text == null || text.isEmpty()) {
                    // Empty or null text publishes a copy of every job, so later changes to
                    // allItems don't alter the shown list.
                    results.values = ArrayList(allItems!!)
                    results.count = allItems?.size ?: 0
                } else {
                    for (item in allItems!!) {
                        // Example: text "dri" matches a job with code "A12" and name "Driveway",
                        // because its label "A12 - Driveway" contains "Dri" when case is ignored.
                        val label = formatLabel(item)!!
                        if (label.contains(text, true)) {
                            items.add(item)
                        }
                    }
                    results.values = items
                    results.count = items.size
                }
                return results
            }

            override fun publishResults(text: CharSequence?, results: FilterResults?) {
                filteredItems = results?.values as ArrayList<Job>
                notifyDataSetChanged()
            }
        }
        return filter
    }

    /**
     * Returns the label string rather than the job, so a selected row yields the same text that is
     * shown. Use getItemId to get the job's id.
     */
    override fun getItem(position: Int): String = formatLabel(filteredItems!![position])!!




    override fun getItemId(position: Int): Long= filteredItems!![position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val entryView = convertView
            ?: LayoutInflater.from(activity).inflate(R.layout.simple_row, parent, false)
        val item = filteredItems!![position]
        val outputView = entryView.findViewById<TextView>(R.id.jobLabel)
        outputView.text = formatLabel(item)
        return entryView
    }

    // Label shown and searched in the job list: "code - name"
    fun formatLabel(entity: Job?): String? {
        if (entity == null) return null
        return entity.code + " - " + entity.name
    }

}
