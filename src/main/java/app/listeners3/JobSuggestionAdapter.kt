/*
 * Backs a filterable job list. items holds the full set and filteredItems holds what is shown. The
 * filter matches the query case-insensitively against each job's "code - name" label, stores the
 * result in filteredItems and notifies the list. getItem returns that label string and getItemId
 * returns the entity id. Because filteredItems starts empty, nothing is shown until a filter pass
 * publishes results.
 */
package app.listeners3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.model3.CodedEntity
import com.solbetor.hcssmobile.R
import java.util.ArrayList
import java.util.Locale

class JobSuggestionAdapter(context: Context) : BaseAdapter(), Filterable {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    var items: MutableList<CodedEntity> = mutableListOf()
    var filteredItems: ArrayList<CodedEntity> = ArrayList()


    /**
     * Linear scan that returns the label of the first entity with a matching id, or an empty
     * string when none matches.
     */
    fun getLabelForId(id: Long): String {
        for (entity in items) {
            if (entity.id == id) return JobSuggestionAdapter.describeJob(entity)
        }
        return ""
    }

    override fun getCount() = filteredItems.size

override fun getFilter() = object : Filter() {
override fun performFiltering(sequence: CharSequence?) = Filter.FilterResults().also {
if (items.isEmpty()) {
    it.values = ArrayList<CodedEntity>()
    it.count = 0
} else if (sequence == null || sequence.length == 0) {
    // An empty or null query publishes the items list itself rather than a copy.
    it.values = items.also { i -> it.count = i.size }
} else {
    // Both sides are lowercased with Locale.ROOT, so the query "ab" matches "AB1 - Road".
    it.values = items.filterTo(ArrayList()) { e -> describeJob(e).lowercase(Locale.ROOT).contains(sequence.toString().lowercase(Locale.ROOT)) }
        .also { l -> it.count = l.size }
}
}

override fun publishResults(sequence: CharSequence?, results: Filter.FilterResults?) {
    filteredItems = results?.values as ArrayList<CodedEntity>
    notifyDataSetChanged()
}
}

override fun getItem(position: Int) = describeJob(filteredItems[position])

override fun getItemId(position: Int) = filteredItems[position].id

/**
 * Reuses convertView when given, and shows code and name in separate text views rather than the
 * combined label.
 */
override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = (convertView ?: inflater.inflate(R.layout.item_job, parent, false)).also {
val mCode = it.findViewById<TextView>(R.id.code)
val mName = it.findViewById<TextView>(R.id.name)
filteredItems[position].let { e ->
mCode.text = e.code
mName.text = e.name
}
}

companion object {
@JvmStatic
fun describeJob(entity: CodedEntity) = StringBuilder().append(entity.code).append(" - ").append(entity.name).toString()
}
}
