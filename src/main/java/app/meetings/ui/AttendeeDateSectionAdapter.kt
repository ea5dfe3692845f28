/*
 * Shows meetings grouped under date headers in a sectioned list. dates gives the section order,
 * and attendeesByDate maps each date string to the meetings listed beneath it. The caller sets
 * both fields; until dates is set the list has no sections. Header rows use view type 0 and
 * meeting rows type 1, which onCreateViewHolder turns into the matching holders. Each meeting row
 * shows its first meeting type, its first job, and counts of employees and visitors.
 */
package app.meetings.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.SectionedRecyclerAdapter
import app.ui.binding.LinearQuadTextBinding
import app.ui.binding.DateHeaderBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.MeetingCopyAttendeeDialog
import meeting.MeetingDetails
import org.joda.time.LocalDate

class AttendeeDateSectionAdapter(val context: Context,
                                 val parentDialog: MeetingCopyAttendeeDialog
) : SectionedRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry must be in the year-month-day form LocalDate.parse accepts and must be a key in
     * attendeesByDate, since the bind methods assert both.
     */
    var dates: ArrayList<String>? = null
    var attendeesByDate: HashMap<String, List<MeetingDetails>>? = null

    override fun getSectionCount(): Int {
        return dates?.size ?: 0
    }

    override fun getSectionItemCount(groupPosition: Int): Int {
        // Returns 0 while the map is unset or a date has no entry, but dates must already be set
        // once the map is.
        val map = attendeesByDate ?: return 0
        val dateKey = dates!![groupPosition]
        return map[dateKey]?.size ?: 0
    }

    override fun getItemIdAt(groupPosition: Int, childPosition: Int): Long {
        val dateKey: String = dates!![groupPosition]
        // The meeting's id is the stable row id, so a meeting with a null id throws here.
        return attendeesByDate!![dateKey]!![childPosition].meeting.id!!
    }

    override fun getHeaderViewType(groupPosition: Int): Int {
        return 0
    }

    override fun getSectionItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // viewType is 0 or 1, as returned by getHeaderViewType and getSectionItemViewType;
        // anything else throws.
        return when (viewType) {
            0 -> {
                val binding = DateHeaderBinding.inflate(inflater, parent)
                DateHeaderViewHolder(binding)
            }
            1 -> {
                val view = inflater.inflate(R.layout.simple_quad_text, parent, false)
                val binding = LinearQuadTextBinding.bind(view)
                AttendeeChildViewHolder(binding, parentDialog)
            }
            else -> {
                throw java.lang.IllegalArgumentException("Unknown child type: $viewType")
            }
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
        val headerHolder = holder as DateHeaderViewHolder
        val dateString = dates!![groupPosition]
        val date = LocalDate.parse(dateString)
        date.toString()
        // The pattern gives the full weekday and month names, then the day of the month without
        // padding.
        val prettyDate = date.toString("EEEE, MMMM d")
        headerHolder.dateView.text = prettyDate
        // The date must be a key in the map or this throws; the count text is visible only when
        // its list is empty.
        val attendees = attendeesByDate!![dateString]!!
        headerHolder.headerView.visibility = if (attendees.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, childPosition: Int) {
        val graph = holder as AttendeeChildViewHolder
        val dateGroup = dates!![groupPosition]
        val attendeeDetails = attendeesByDate!![dateGroup]!![childPosition]
        val attendee = attendeeDetails.meeting
        graph.attendee = attendee

        // populate view with data
        val attTypes = attendeeDetails.meetingTypes
        // Only the first meeting type is shown; an empty list falls back to the none string.
        val type = if (attTypes.isEmpty()) {
            context.getString(R.string.meeting_type_none)
        } else {
            val firstType = attTypes[0]
            firstType.name
        }

        graph.nameView.text = type
        val allJobs = attendeeDetails.jobs
        val job = if (allJobs.isEmpty()) {
            context.getString(R.string.meeting_job_none)
        } else {
            val firstJob = allJobs[0]
            // Joins the job code and name with one space, e.g. code 101 and name Paving give "101
            // Paving".
            String.format("%1\$s %2\$s", firstJob.code, firstJob.name)
        }
        graph.titleView.text = job

        val employees = attendeeDetails.employees
        // The size fills the resource's format argument; despite its name the email view holds the
        // employee count, and the phone view holds the visitor count.
        val empStr = context.getString(R.string.meeting_number_employees, employees.size)
        graph.emailView.text = empStr

        val visitors = attendeeDetails.visitors
        val vistStr = context.getString(R.string.meeting_number_visitors, visitors.size)
        graph.phoneView.text = vistStr
    }

    class DateHeaderViewHolder(binding: DateHeaderBinding) : RecyclerView.ViewHolder(binding.rootView) {
        val dateView = binding.dateText
        val headerView = binding.countText
    }
}
