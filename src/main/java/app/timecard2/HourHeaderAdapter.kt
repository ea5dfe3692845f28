/*
 * Builds a header row of label cells whose widths scale with each label's hours, followed by one
 * invisible spacer cell. itemCount is the label count plus one, or 1 when there are no labels, and
 * the last position always binds as the spacer. Every label must have an entry in hoursByLabel, or
 * binding throws.
 */
package app.timecard2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.R

class HourHeaderAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var labels: ArrayList<String>? = null
    var hoursByLabel: HashMap<String, Int>? = null

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Backgrounds alternate by position: even positions are off_white and odd positions are gray.
     */
    val colors = arrayOf(R.color.off_white, R.color.gray)
    var scale = 1.0f
    val baseWidth = context.resources.getDimension(R.dimen.day_view_width)
    val rowHeight = context.resources.getDimension(R.dimen.day_view_height)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = (inflater.inflate(R.layout.hour_view, parent, false)
            ?: throw NullPointerException("rootView")) as TextView
        return HourViewHolder(view).also { it.textView = view }
    }

    override fun getItemCount() = if (labels == null) 1 else labels!!.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = (holder as HourViewHolder).textView
        // For example, three labels give an itemCount of 4, so positions 0 to 2 show labels and
        // position 3 is the spacer.
        val lastIndex = itemCount - 1
        if (position < lastIndex) {
            val label = labels!![position]
            holderView.text = label
            val hours = hoursByLabel!![label]
            // Width is baseWidth times hours times scale, truncated: 40 px, 3 hours and a scale of
            // 1.5 give 180 px.
            holderView.layoutParams = ViewGroup.LayoutParams(
                (baseWidth * hours!! * scale).toInt(),
                (rowHeight * scale).toInt()
            )
            holderView.textSize = 16.0f * scale
            holderView.setTextColor(Color.DKGRAY)
            holderView.setBackgroundColor(ContextCompat.getColor(context, colors[position % colors.size]))
            holderView.visibility = View.VISIBLE
        } else {
            holderView.layoutParams = ViewGroup.LayoutParams(
                (baseWidth * scale).toInt(),
                (rowHeight * scale).toInt()
            )
            // INVISIBLE keeps the spacer's one-hour width, and label rows reset visibility to
            // VISIBLE because holders are recycled.
            holderView.visibility = View.INVISIBLE
        }
    }
}
