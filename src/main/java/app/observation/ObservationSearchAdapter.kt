package app.observation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.model3.CodedEntity as Job
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.observation.ObservationActivity

/**
 * This adapter makes it possible to select a job through keyword based search over a source
 * list of jobs.
 */
class ObservationSearchAdapter(private val activity: ObservationActivity) : BaseAdapter(), Filterable {

    /** Complete list of jobs that can be searched for. */
    var allItems: List<Job>? = null

    /** Filtered list of jobs; this is updated by the filter */
    var filteredItems: List<Job>? = null

    override fun getCount(): Int {
        return if (filteredItems == null) 0 else filteredItems!!.size
    }

    override fun getItem(index: Int): Any {
        // Items are display labels built by jobLabel, not Job objects.
        return jobLabel(filteredItems!![index])!!
    }

    /**
     * The item id is the id of the job.
     */
    override fun getItemId(index: Int): Long {
        return filteredItems!![index].id
    }

    override fun getView(index: Int, view: View?, parent: ViewGroup?): View {

        // Inflate the result if necessary, otherwise reuse the cached layout
        @SuppressLint("InflateParams")
        val result = view ?: LayoutInflater.from(activity).inflate(R.layout.job_picker_item, parent, false)
        val item = filteredItems!![index]
        result.findViewById<TextView>(R.id.elementView).text = jobLabel(item)
        return result
    }

    /**
     * The custom filtering implementation.  It will use the keywords as a match template for
     * the list of all jobs, such that `filteredItems` contains the matching elements.
     */
    override fun getFilter(): Filter {

        return object : Filter() {

            /**
             * Filter runs this on a worker thread and publishResults on the UI thread.
             */
            override fun performFiltering(keywords: CharSequence?): FilterResults {
                val result = FilterResults()
                val filtered = ArrayList<Job>()
                // With no source list the result is empty.
                if (allItems == null) {
                    result.values = filtered
                    result.count = 0
                } else if (keywords == null || keywords.isEmpty()) {
                    result.values = ArrayList(allItems!!)
                    result.count = if (allItems == null) 0 else allItems!!.size
                } else {
                    for (job in allItems!!)
                        // The keywords are matched as one case-insensitive substring of the label,
                        // not split into words; "j12" matches "J12 - Bridge".
                        if (jobLabel(job)!!.contains(keywords, true))
                            filtered.add(job)
                    result.values = filtered
                    result.count = filtered.size
                }
                return result
            }

            override fun publishResults(keywords: CharSequence?, filterResults: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                filteredItems = filterResults?.values as ArrayList<Job>
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun jobLabel(job: Job?): String? {
            // A job with code J12 and name Bridge gives the label "J12 - Bridge"; a null job gives
            // null.
            return if (job == null) null else "${job.code} - ${job.name}"
        }
    }
}
