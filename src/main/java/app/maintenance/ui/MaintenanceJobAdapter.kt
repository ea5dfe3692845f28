/*
 * Backs a filterable dropdown of coded jobs on the maintenance detail screen. Callers set allJobs,
 * and the filter's results become filteredJobs, which getCount, getItem, getItemId and getView all
 * read. Nothing shows until a filter pass has run. Rows and matching both use the same "code -
 * name" text from describeJob.
 */
package app.maintenance.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import app.model3.CodedEntity
import kotlin.text.contains

class MaintenanceJobAdapter(private val activity: MaintenanceDetailActivity) : BaseAdapter(),
    Filterable {
    /**
     * Null until the first publishResults, and while null getCount reports 0.
     */
    var filteredJobs: List<CodedEntity>? = null
    var allJobs: List<CodedEntity>? = null

    override fun getCount(): Int {
        return filteredJobs?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // Returns the display text rather than the entity; getItemId gives the entity's id.
        return describeJob(filteredJobs!![position])!!
    }

    override fun getItemId(position: Int): Long {
        return filteredJobs!![position].id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // Reuses a recycled row when the list passes one, and inflates a new row only otherwise.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(this.activity).inflate(R.layout.view_dropdown_layout_1, parent, false)
        }
        val item = filteredJobs!![position]
        val nameText = convertView!!.findViewById<TextView>(R.id.dropdown_text)
        nameText.text = describeJob(item)
        return convertView
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * By Filter's contract this runs on a worker thread, and publishResults then applies
             * the result on the main thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val matchedJobs: MutableList<CodedEntity> = ArrayList()
                if (allJobs == null) {
                    results.values = matchedJobs
                    results.count = 0
                    return results
                } else if (constraint == null || constraint.length == 0) {
                    results.values = ArrayList<CodedEntity>(allJobs!!)
                    results.count = if (allJobs != null) allJobs!!.size else 0
                    return results
                } else {
                    for (job in allJobs!!) {
                        val jobDescription: String? = describeJob(job)
                        // Matching ignores case and looks anywhere in the text: constraint "pu"
                        // matches job code P7, name Pump, shown as "P7 - Pump".
                        if (jobDescription!!.contains(constraint!!, true)) {
                            matchedJobs.add(job)
                        }
                    }
                    results.values = matchedJobs
                    results.count = matchedJobs.size
                    return results
                }
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                filteredJobs = results?.values as ArrayList<CodedEntity>
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        @JvmStatic
        fun describeJob(job: CodedEntity?): String? {
            // A null job gives null; otherwise code "12" and name "Grader" give "12 - Grader".
            return if (job == null) null else job.code + " - " + job.name
        }
    }
}
