/*
 * Backs a weather spinner with a string list shifted by one position, so that position 0 is a
 * placeholder. When the spinner is closed, the placeholder shows the obs_select_weather text, and
 * in the drop-down it is an empty row. For that position getItem gives null and getItemId gives 0,
 * which sets it apart from real entries.
 */
package app.observation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.observation.ObservationActivity

/**
 * Spinner adapter whose first entry is a prompt
 */
class ObservationSpinnerAdapter(private val activity: ObservationActivity)
    : BaseAdapter() {

    private val inflater = LayoutInflater.from(activity)

    var items : ArrayList<String>? = null

    // There is always one more element than items -- the first is "".
    override fun getCount(): Int {
        // Null items leaves only the placeholder row, and three items give a count of 4.
        return if (items == null) 1 else items!!.size + 1
    }

    override fun getItem(index: Int): String? {
        // Position 2 reads items[1], and any position past 0 needs items set.
        return if (index == 0) null else items!![index-1]
    }

    override fun getItemId(index: Int): Long {
        // Ids are string hashes, so equal strings share an id.
        return if (index == 0) 0L else items!![index-1].hashCode().toLong()
    }

    override fun getDropDownView(index: Int, view: View?, parent: ViewGroup?): View {
        // A recycled view is reused, and only a missing one is inflated.
        var result = view ?: inflater.inflate(R.layout.spinner_item, parent, false)
        val itemView: TextView = result.findViewById(R.id.spinner_item_text)
        if (index == 0) {
            itemView.text = ""
        } else {
            itemView.text = items!![index-1]
        }
        return result
    }

    override fun getView(index: Int, view: View?, parent: ViewGroup?): View {
        val result = view ?: inflater.inflate(R.layout.spinner_item, parent, false)
        val itemView: TextView = result.findViewById(R.id.spinner_item_text)
        if (index == 0) {
            itemView.text = activity.getText(R.string.obs_select_weather)
        } else {
            itemView.text = items!![index-1]
        }
        return result
    }
}
