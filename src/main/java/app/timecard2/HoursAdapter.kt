/*
 * Feeds a RecyclerView with one label for each resource entry of the current time card, plus a
 * blank row at the end. Stable ids come from each entry's entity id, and binding looks up the
 * label text by that id, so the ids and the time card must agree. timeCard and textScale are plain
 * properties, and setting them does not notify the adapter, so the caller has to refresh it. Each
 * bound label is sized from two dimension resources times textScale.
 */
package app.timecard2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.timecard.CostSummary
import app.timecard.TimeCard
import databinding.CodeLabelBinding

class HoursAdapter(context: Context) : RecyclerView.Adapter<CodeViewHolder>() {
    private val context: Context
    private val inflater: LayoutInflater
    var timeCard: TimeCard? = null
    private val baseWidth: Float
    private val baseHeight: Float
    var textScale = 1f

    init {
        this.context = context
        this.inflater = LayoutInflater.from(context)

        baseWidth = context.resources.getDimension(2131166709)
        baseHeight = context.resources.getDimension(2131166708)

        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        var count: Int = if (timeCard != null && timeCard!!.resourceEntries != null) {
            timeCard!!.resourceEntries!!.size
        } else {
            0
        }
        // The extra item is the blank row at the end, so with no time card the count is 1.
        count += 1
        return count
    }

    /**
     * Entry rows take their id from the entry's row id, and a missing entry throws.
     */
    override fun getItemId(position: Int): Long {
        return if (position == itemCount - 1) {
            // The trailing item has no entry behind it
            -1
        } else {
            timeCard!!.resourceEntries!![position].entity!!.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodeViewHolder {
        val view: View = inflater.inflate(2131624427, parent, false)!!
        val label: TextView = view as TextView

        // This is read when the holder is created, so a holder keeps the foreman code of the card
        // that was set then, even after timeCard changes.
        val foremanCode: String? = timeCard?.header?.entity?.foremanCode()

        return CodeViewHolder(context, CodeLabelBinding(label, label), foremanCode)
    }

    override fun onBindViewHolder(holder: CodeViewHolder, position: Int) {
        var oldHolder: CodeViewHolder = holder
        val position1: Int = position
        val lastPosition: Int = itemCount - 1

        val label: TextView = oldHolder.label
        val root: View = oldHolder.itemView

        when (position1) {
            lastPosition -> {
                // INVISIBLE rather than GONE keeps the space of the last row in the list.
                root.visibility = View.INVISIBLE
            }
            else -> {
                // The holder's item id is the entry id given by getItemId, and it picks the
                // summary text.
                val entryId: Long = oldHolder.itemId
                label.text = CostSummary.combine(
                    timeCard!!.getByCostCodeId(entryId),
                    true, false
                )
                root.visibility = View.VISIBLE
            }
        }

        // Example: with textScale 1.5, a base width of 100 px becomes 150; toInt drops any
        // fraction.
        val width: Int = (baseWidth * textScale).toInt()
        val height: Int = (baseHeight * textScale).toInt()

        label.layoutParams = ViewGroup.LayoutParams(width, height)
        // The text is 20 sp at scale 1 and grows in step with the label's box.
        label.textSize = 20 * textScale
    }
}
