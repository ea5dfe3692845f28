/*
 * Feeds a two-section list. Section 0 shows employees in MeetingEntryViewHolder rows and section 1
 * shows attendees in MeetingItemViewHolder rows, each under a topic header that hides itself when
 * its section is empty. Both row kinds inflate the same CheckRowBinding, and the view type chosen
 * per section decides which holder wraps it. editable is copied into every row on bind and
 * switches checkbox clicks and the row's menu or remove button together, so a change to it shows
 * only on rows bound afterwards.
 */
package app.meetingdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.filemanager.SectionedRecyclerAdapter
import meeting.ListedEmployee
import app.ui.binding.CheckRowBinding

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import app.model3.MeetingAttendee

class MeetingSectionAdapter(
    private val activity: MeetingDetailActivity,
    private val dialogHandler: MeetingDetailActivity
) : app.filemanager.SectionedRecyclerAdapter<RecyclerView.ViewHolder>() {

    var sectionOneItems: MutableList<ListedEmployee>? = null
    var sectionTwoItems: MutableList<MeetingAttendee>? = null
    var editable = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getHeaderViewType gives type 0 to both sections' headers. Any type other than 0, 1 or 2
        // throws.
        return when (viewType) {
            SECTION_ONE_HEADER -> {
                val root =
                    (LayoutInflater.from(activity).inflate(R.layout.topic_row, parent, false)) as TextView
                val holder = TopicViewHolder(root)
                holder.topicText = root
                holder
            }
            SECTION_ONE_ITEM -> {
                MeetingEntryViewHolder(
                    activity, dialogHandler,
                    CheckRowBinding.inflate(LayoutInflater.from(activity), parent)
                )
            }
            SECTION_TWO_ITEM -> {
                MeetingItemViewHolder(
                    activity, dialogHandler,
                    CheckRowBinding.inflate(LayoutInflater.from(activity), parent)
                )
            }
            else -> throw IllegalArgumentException("Unknown view type passed into adapter: $viewType")
        }
    }

    /**
     * Employee rows use meetingEmployeeId. Attendee rows use guid.hashCode() widened to Long, so
     * section 1 ids stay within the Int range.
     */
    override fun getItemIdAt(section: Int, position: Int): Long {
        return when (section) {
            0 -> sectionOneItems!![position].meetingEmployeeId
            1 -> sectionTwoItems!![position].guid.hashCode().toLong()
            else -> throw IllegalArgumentException("Adapter cannot have more than 2 sections: $section")
        }
    }

    override fun getHeaderViewType(section: Int): Int {
        return 0
    }

    override fun getSectionCount(): Int {
        return 2
    }

    /**
     * A null list counts as zero items, so either list can stay unset until its data arrives.
     */
    override fun getSectionItemCount(section: Int): Int {
        return when (section) {
            0 -> sectionOneItems?.size ?: 0
            1 -> sectionTwoItems?.size ?: 0
            else -> throw IllegalArgumentException("Adapter cannot have more than 2 sections: $section")
        }
    }

    override fun getSectionItemViewType(section: Int): Int {
        return when (section) {
            0 -> SECTION_ONE_ITEM
            1 -> SECTION_TWO_ITEM
            else -> throw IllegalArgumentException("Adapter cannot have more than 2 sections: $section")
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        val topicView = (holder as TopicViewHolder).topicText
        when (section) {
            0 -> {
                // The header's text and visibility are set again on each bind, because a header
                // holder can be rebound to the other section.
                if (sectionOneItems.isNullOrEmpty()) {
                    topicView.visibility = View.GONE
                } else {
                    topicView.visibility = View.VISIBLE
                    topicView.setText(R.string.HeaderEmployee)
                }
            }
            1 -> {
                if (sectionTwoItems.isNullOrEmpty()) {
                    topicView.visibility = View.GONE
                } else {
                    topicView.visibility = View.VISIBLE
                    topicView.setText(R.string.HeaderAttendee)
                }
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, position: Int) {
        when (section) {
            0 -> {
                val itemHolder = holder as MeetingEntryViewHolder
                val entry = sectionOneItems!![position]
                // item is assigned before the checkboxes' isChecked is set. A checked-change
                // listener that reads the item's flags therefore compares against this row rather
                // than the previous one.
                itemHolder.item = entry
                itemHolder.titleView.text = entry.employeeCode
                itemHolder.subtitleView.text = entry.employeeDescription
                // Only the presence of signatureUri counts: null gives AddSignature, and any value
                // gives ViewSignature.
                itemHolder.actionButton.setText(
                    if (entry.signatureUri == null) R.string.AddSignature
                    else R.string.ViewSignature
                )
                itemHolder.primaryCheckBox.isChecked = entry.attended
                itemHolder.secondaryCheckBox.isChecked = entry.onSite
                itemHolder.editable = editable
                itemHolder.primaryCheckBox.isClickable = editable
                itemHolder.secondaryCheckBox.isClickable = editable
                // A row that isn't editable has its menu button removed from layout with GONE
                // rather than just disabled.
                itemHolder.menuButton.visibility = when (editable) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
            1 -> {
                val itemHolder = holder as MeetingItemViewHolder
                val entry = sectionTwoItems!![position]
                // As in section 0, item is set before isChecked. A listener such as
                // CheckedChangeDispatcher that compares newValue with item.onSite then sees this
                // row's saved flag and skips a write.
                itemHolder.item = entry
                itemHolder.subtitle.text = entry.note
                itemHolder.title.text = entry.name
                itemHolder.actionButton.setText(
                    if (entry.signatureUri == null) R.string.AddSignature
                    else R.string.ViewSignature
                )
                itemHolder.syncCheckBox.isChecked = entry.attended
                itemHolder.flagCheckBox.isChecked = entry.onSite
                // For attendee rows, editable is stored in the holder's selected field.
                itemHolder.selected = editable
                itemHolder.syncCheckBox.isClickable = editable
                itemHolder.flagCheckBox.isClickable = editable
                itemHolder.removeButton.visibility = when (editable) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
        }
    }


    companion object {
        // One shared header type, then one item type per section
        const val SECTION_ONE_HEADER = 0
        const val SECTION_ONE_ITEM = 1
        const val SECTION_TWO_ITEM = 2
    }
}
