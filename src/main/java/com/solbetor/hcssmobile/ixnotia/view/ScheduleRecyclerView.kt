/*
 * Shows a time card's resource entries as a vertical list of fixed-size cells, plus one invisible
 * trailing cell. Each constructor calls setUp, which builds the ScheduleAdapter and layout;
 * setData then swaps in a new card and redraws every cell, and setListener forwards cell clicks.
 * Each cell's stable id is its entry id, or -1 for the trailing cell, and binding finds the entry
 * again by that id to format a worked duration and a check-in to check-out range. A click goes
 * from the holder's cell through the adapter to the registered listener as that same id.
 */
package com.solbetor.hcssmobile.ixnotia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solbetor.hcssmobile.R

import app.timecard.TimeCard
import app.timecard.TimeCardResource
import viewbinding.ScheduleCellBinding

import org.joda.time.DateTime
import org.joda.time.Period

class ScheduleRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp()
    }

    /**
     * Set in setUp, which every constructor runs, so it is ready before setData or setListener is
     * called.
     */
    lateinit var mAdapter: ScheduleAdapter

    /**
     * Replaces the whole card and rebinds all cells; a null card leaves only the trailing cell.
     */
    fun setData(data: TimeCard?) {
        mAdapter.data = data
        mAdapter.notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClickListener) {
        mAdapter.listener = listener
    }

    fun setUp() {
        mAdapter = ScheduleAdapter(context)
        setAdapter(mAdapter)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (itemAnimator as SimpleItemAnimator?)?.run {
            // With a zero move duration, moved cells jump to their new place instead of sliding;
            // if there is no animator, this step is skipped.
            moveDuration = 0
        }
    }

    class ScheduleAdapter(val context: Context) : RecyclerView.Adapter<ScheduleViewHolder>(), OnItemClickListener {

        var data: TimeCard? = null
        var listener: OnItemClickListener? = null

        val inflater = LayoutInflater.from(context)

        /**
         * Multiplies both cell size and text size at bind time, so a change shows only after the
         * cells are rebound.
         */
        var scale: Float = 1.0f

        val cellWidth: Float
        val cellHeight: Float

        init {
            val resources = context.resources
            cellWidth = resources.getDimension(R.dimen.activityListCardWidth)
            cellHeight = resources.getDimension(R.dimen.activityListCardHeight)
            // Stable ids come from getItemId and let RecyclerView match cells to entries across
            // notifyDataSetChanged.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
            return ScheduleCellBinding.inflate(inflater, parent, false).let { binding ->
                ScheduleViewHolder(binding, this)
            }
        }

        // One extra trailing cell, which is bound invisible
        override fun getItemCount(): Int {
            return (data?.resourceEntries?.size ?: 0) + 1
        }

        /**
         * With no card the count is 1, so the only position is the trailing one and the data
         * dereference is never reached.
         */
        override fun getItemId(position: Int): Long {
            val value: Long
            if (position == itemCount - 1) {
                value = -1
            } else {
                value = data!!.resourceEntries!![position].entity.id
            }
            return value
        }

        /**
         * Holders report clicks to the adapter, which passes them on only when a listener is set;
         * otherwise the click is dropped.
         */
        override fun onItemClick(id: Long) {
            if (listener != null) {
                listener!!.onItemClick(id)
            }
        }

        override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {

            if (position == itemCount - 1) {
                holder.itemView.visibility = View.INVISIBLE
            } else {
                holder.itemView.visibility = View.VISIBLE
            }

            // itemId is the stable id from getItemId, so the entry is found by id rather than by
            // position.
            var resourceId = holder.itemId
            var startString = ""
            var endString = ""
            var entry: TimeCardResource? = null
            if (data != null) {
                entry = data!!.findEntryById(resourceId)
            }

            if (entry != null) {
                val checkInTime = entry.startTime
                val checkOutTime = entry.endTime
                // For an employee the duration is elapsed minus meals, otherwise elapsed minus
                // breaks. For example, 9000000 ms minus 1800000 ms gives 2h 0m.
                val duration = when (entry.hasEmployee()) {
                    true -> Period(entry.elapsedDuration - entry.mealDuration)
                    false -> Period(entry.elapsedDuration - entry.breakDuration)
                }
                // A duration of 0h 0m leaves the start text blank.
                if (duration.minutes != 0 || duration.hours != 0) {
                    startString = "${duration.hours}h ${duration.minutes}m"
                }
                // A time of 0 counts as unset. Check-in 08:00 and check-out 17:00 give "08:00 AM -
                // 05:00 PM"; with only a check-out this gives " - 05:00 PM".
                if (checkInTime != 0L) {
                    endString = DateTime(checkInTime).toString("hh:mm a")
                }
                if (checkOutTime != 0L) {
                    endString = "$endString - ${DateTime(checkOutTime).toString("hh:mm a")}"
                }
            }

            // These locals shadow the unscaled fields; for example, 200 px at scale 1.5 becomes
            // 300 px, with any fraction truncated.
            val cellWidth = (cellWidth * scale).toInt()
            val cellHeight = (cellHeight * scale).toInt()
            val layoutParams = RecyclerView.LayoutParams(cellWidth, cellHeight)
            holder.cell.layoutParams = layoutParams

            holder.startText.run {
                text = startString
                // A height of 0 in a ConstraintLayout means match constraints, so the text takes
                // its height from its constraints.
                this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = cellWidth
                    this.height = 0
                }
                // This size is in sp, so at scale 1.5 it is 30 sp.
                setTextSize(20 * scale)
            }
            holder.endText.run {
                text = endString
                // A blank range uses GONE, so the end text takes no space.
                val visibility = when (endString.isBlank()) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
                this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = cellWidth
                    this.height = 0
                }
                this.visibility = visibility
                setTextSize(16 * scale)
            }

            holder.icon.run {
                this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The icon is square, a quarter of the cell height; a 300 px cell gives 75 px.
                    this.height = cellHeight / 4
                    this.width = cellHeight / 4
                }
                // Any other cell, including the trailing one, has its image cleared, so a reused
                // cell never keeps an earlier icon.
                if (entry?.gpsId == "MyField") {
                    val colorId = R.drawable.umcl_location_red
                    setImageDrawable(AppCompatResources.getDrawable(this@ScheduleAdapter.context, colorId))
                } else {
                    setImageDrawable(null)
                }
            }
        }
    }

    class ScheduleViewHolder(binding: ScheduleCellBinding, val adapter: ScheduleAdapter) : RecyclerView.ViewHolder(binding.root) {

        val cell = binding.timeCardScheduleCell
        val startText = binding.startText
        val endText = binding.endText
        val icon = binding.icon

        init {
            // itemId is read at click time, so a reused holder reports the id of the entry it
            // currently shows.
            cell.setOnClickListener {
                adapter.onItemClick(itemId)
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(id: Long)
    }
}
