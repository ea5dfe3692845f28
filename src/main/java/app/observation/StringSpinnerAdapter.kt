/*
 * Offers a string list in a spinner behind a leading placeholder at position 0. That placeholder
 * shows the obs_select_degrees text when the spinner is closed and an empty row in the drop-down.
 * Each real entry sits one position later than its index in items, and the placeholder yields a
 * null item and id 0.
 */
package app.observation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.observation.ObservationActivity

class StringSpinnerAdapter(private val activity: ObservationActivity)
    : BaseAdapter() {

    private val inflater = LayoutInflater.from(activity)

    var items : ArrayList<String>? = null

    // There is always one more element than items -- the first is "".
    override fun getCount(): Int {
        // Null items give 1 for the placeholder alone, and five items give 6.
        return items?.let{ it.size + 1 } ?: 1
    }

    override fun getItem(index: Int): String? {
        // takeIf turns position 0 into null, so only positions from 1 read items; for example, 1
        // reads items[0].
        return index.takeIf{ it != 0 }?.let{ items!![it-1] }
    }

    override fun getItemId(index: Int): Long {
        // The id is the string's hashCode, so equal strings get the same id.
        return index.takeIf{ it != 0 }?.let{ items!![it-1].hashCode().toLong() } ?: 0L
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup?): View {
        var result = view ?: inflater.inflate(R.layout.spinner_item, parent, false)
        val itemView: TextView = result.findViewById(R.id.spinner_item_text)
        if (position == 0) {
            itemView.text = ""
        } else {
            itemView.text = items!![position-1]
        }
        return result
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        // A recycled view is reused, and only a missing one is inflated.
        val result = view ?: inflater.inflate(R.layout.spinner_item, parent, false)
        val itemView: TextView = result.findViewById(R.id.spinner_item_text)
        if (position == 0) {
            itemView.text = activity.getText(R.string.obs_select_degrees)
        } else {
            itemView.text = items!![position - 1]
        }
        return result
    }
}
