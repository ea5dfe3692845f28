/*
 * Sectioned adapter for meeting selection: each string in dates is a header section whose rows are
 * the MeetingDetails stored under that same string in itemsByDate. Headers show the formatted day
 * and show countText when the day is empty. Rows show type, job, location, counts and a copy
 * button, and each row observes the transmission LiveData for its meeting. DatesLoadedCallback
 * replaces both collections and then refreshes the adapter, and every lookup goes through dates
 * first.
 */
package app.meetings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dao.AppDao
import app.filemanager.SectionedRecyclerAdapter
import app.ui.binding.TimeCardSummaryBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity
import app.ui.binding.DateHeaderBinding
import meeting.MeetingDetails
import org.joda.time.LocalDate
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat

class MeetingSectionAdapter(
    val activity: MeetingSelectionActivity,
    val meetingDao: AppDao
) : SectionedRecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Keys are the same strings as in dates. Every key in dates must have a list here, or the
     * binders' !! lookups throw.
     */
    var itemsByDate: HashMap<String, MutableList<MeetingDetails>>? = null
    var dates: ArrayList<String>? = null

    override fun getSectionCount(): Int = dates?.size ?: 0

    /**
     * A key missing from itemsByDate counts as zero rows, but dates itself must be set.
     */
    override fun getSectionItemCount(section: Int): Int =
        itemsByDate?.get(dates!![section])?.size ?: 0

    /**
     * Headers use view type 0 and rows type 1, matching the branches of onCreateViewHolder.
     */
    override fun getHeaderViewType(section: Int): Int = 0

    override fun getSectionItemViewType(section: Int): Int = 1

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        holder as HeaderViewHolder
        // Strings in dates are parsed back as ISO local dates.
        val date = LocalDate.parse(dates!![section])
        date.toString()
        // The pattern gives the full weekday name, the full month name and an unpadded day number.
        val wednesday = date.toString("EEEE, MMMM d")
        holder.dateText.text = wednesday
        val items = itemsByDate!![dates!![section]]!!
        // countText is shown only for a day with no meetings and is hidden otherwise.
        val noResults = if (items.isEmpty()) View.VISIBLE else View.GONE
        holder.countText.visibility = noResults
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, position: Int) {
        holder as MeetingSelectionViewHolder
        val items = itemsByDate!![dates!![section]]!!
        val item = items[position]
        holder.meetingSelection = item.meeting
        val meetingTypes = item.meetingTypes
        // Only the first meeting type and the first job are shown, and an empty list falls back to
        // a string resource.
        val meetingType = if (meetingTypes.isEmpty()) activity.getString(R.string.meeting_dept_general) else meetingTypes[0].name
        holder.titleView.text = meetingType
        val placementTypes = item.jobs
        // The job text joins code and name with a single space.
        val job = if (placementTypes.isEmpty()) activity.getString(R.string.meeting_job_none) else String.format("%1\$s %2\$s", placementTypes[0].code, placementTypes[0].name)
        holder.dateView.text = job
        val meeting = item.meeting
        val isScheduled = meeting.isScheduled
        holder.locationView.setText(if (isScheduled) R.string.meeting_location_scheduled else R.string.meeting_location_local)
        if (isScheduled) {
            holder.locationView.setTextColor(ContextCompat.getColor(activity, R.color.hg_green))
        }
        val time = activity.getString(R.string.meeting_time, item.employees.size)
        holder.timeView.text = time
        val visitors = activity.getString(R.string.meeting_visitors, item.visitors.size)
        holder.statusView.text = visitors
        // A meeting without an id looks up -1 instead.
        val transmission = meetingDao.getTransmissionByAssociatedId(meeting.id ?: -1L)
        // A recycled row stops following the meeting it showed before. Each lookup returns a new
        // LiveData, so only this row's observer is removed.
        holder.transmission?.removeObservers(activity)
        // MeetingStatusCallback gets both the adapter and the holder, and the observer is bound to
        // the activity's lifecycle.
        transmission.observe(activity, Observer(MeetingStatusCallback(this, holder)))
        holder.transmission = transmission
        // INVISIBLE keeps the button's space, so rows line up whether or not copying is offered.
        holder.copyButton.visibility = if (meeting.readyToSend || isScheduled) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Row ids need a non-null meeting id.
     */
    override fun getItemIdAt(section: Int, position: Int): Long {
        val items = itemsByDate!![dates!![section]]!!
        val item = items[position]
        return item.meeting.id!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = DateHeaderBinding.inflate(LayoutInflater.from(activity), parent)
                val holder = HeaderViewHolder(binding.rootView)
                holder.dateText = binding.dateText
                holder.countText = binding.countText
                return holder
            }
            1 -> {
                // The inflated root must be a LinearLayout, and it is passed to the binding both
                // as root and as container.
                val view = LayoutInflater.from(activity).inflate(2131624359, parent, false)
                val layout = view as LinearLayout
                // Holds the id of the first child view that could not be found
                var missingId = 2131429329
                val copyButton = ViewBindings.findChildViewById(view, R.id.menu_button) as AppCompatImageButton?
                if (copyButton != null) {
                    missingId = 2131429345
                    val textView1 = ViewBindings.findChildViewById(view, R.id.date_text) as TextView?
                    if (textView1 != null) {
                        missingId = 2131429349
                        val textView2 = ViewBindings.findChildViewById(view, R.id.hours_text) as TextView?
                        if (textView2 != null) {
                            missingId = 2131429361
                            val textView3 = ViewBindings.findChildViewById(view, R.id.overtime_text) as TextView?
                            if (textView3 != null) {
                                missingId = 2131429364
                                val textView4 = ViewBindings.findChildViewById(view, R.id.regular_text) as TextView?
                                if (textView4 != null) {
                                    missingId = 2131429371
                                    val textView5 = ViewBindings.findChildViewById(view, R.id.total_text) as TextView?
                                    if (textView5 != null) {
                                        missingId = 2131429378
                                        val textView6 = ViewBindings.findChildViewById(view, R.id.status_text) as TextView?
                                        if (textView6 != null) {
                                            val binding = TimeCardSummaryBinding(
                                                layout, layout, copyButton, textView1, textView2, textView3,
                                                textView4, textView5, textView6
                                            )
                                            return MeetingSelectionViewHolder(binding, activity)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message carries the resource name, not the raw number, and the ids are set
                // in the same order in which the views are looked up.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> throw IllegalArgumentException("Unknown child type: $viewType")
        }
    }

    /**
     * Its views are lateinit and are assigned in onCreateViewHolder right after construction, so
     * reading them before then throws.
     */
    class HeaderViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        lateinit var dateText: TextView
        lateinit var countText: TextView
    }
}
