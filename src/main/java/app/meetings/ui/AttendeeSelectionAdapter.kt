/*
 * Lists meeting topics under their group names as checkable rows. submitList splits a flat list
 * into ordered group names and a group-to-topics map and redraws the whole list; every section
 * method reads those two fields. Header rows, type 0, are plain text views, and topic rows, type
 * 1, are MeetingViewHolders built with the adapter's meetingId. A row is checked when its topic
 * has a selection id.
 */
package app.meetings.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.SectionedRecyclerAdapter
import app.ui.binding.ImageCheckRowBinding
import com.solbetor.hcssmobile.R
import meeting.TopicGroupSelected

class AttendeeSelectionAdapter(
        val context: Context,
        val meetingId: Long) : SectionedRecyclerAdapter<RecyclerView.ViewHolder>() {

    var groups: ArrayList<String>? = null
    var itemsByGroup: HashMap<String, List<TopicGroupSelected>>? = null

    /**
     * Shows the topics under their group names, groups and rows in the order the list gives them.
     */
    fun submitList(list: Any?) {
        // The cast is unchecked: a null argument throws here, while elements of another type fail
        // on the next line when groupName is read.
        @Suppress("UNCHECKED_CAST")
        val items = list as List<TopicGroupSelected>
        // distinct keeps first-seen order, e.g. group names A, B, A give sections A then B;
        // groupBy also keeps each group's topics in list order.
        groups = ArrayList(items.map { it.groupName }.distinct())
        itemsByGroup = HashMap(items.groupBy { it.groupName })
        notifyDataSetChanged()
    }

    override fun getSectionCount(): Int {
        return groups?.size ?: 0
    }

    override fun getSectionItemCount(groupPosition: Int): Int {
        val groupName = groups!![groupPosition]
        val items = itemsByGroup!![groupName]
        return items?.size ?: 0
    }

    override fun getItemIdAt(groupPosition: Int, childPosition: Int): Long {
        val groupKey: String = groups!![groupPosition]
        val item = itemsByGroup!![groupKey]!![childPosition]
        // The id comes from the topic guid's hashCode, so two guids with equal hashes share an id.
        return item.topicGuid.hashCode().toLong()
    }

    override fun getHeaderViewType(groupPosition: Int): Int {
        return 0
    }

    override fun getSectionItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.simple_text_1, parent, false)
                    ?: throw NullPointerException("rootView")
                // The layout's root must be a TextView or this cast throws.
                val textView = view as TextView
                val holder = HeaderViewHolder(textView)
                holder.titleView = textView
                holder
            }
            1 -> {
                val view = inflater.inflate(R.layout.image_check_row, parent, false)
                val binding = ImageCheckRowBinding.bind(view)
                MeetingViewHolder(context, binding, meetingId)
            }
            else -> {
                throw IllegalArgumentException("Unknown view type passed into adapter: $viewType")
            }
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
        val headerHolder = holder as HeaderViewHolder
        val group: String = groups!![groupPosition]
        headerHolder.titleView.text = group
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, childPosition: Int) {
        val graph = holder as MeetingViewHolder
        val groupName = groups!![groupPosition]
        val item = itemsByGroup!![groupName]!![childPosition]
        graph.attendee = item
        val name = item.topicName
        val view = graph.checkBox
        view.text = name
        // A topic counts as selected when it has a selection id, whatever that id's value.
        view.isChecked = item.selectedId != null
        val groups: List<*>? = item.groups
        // The image shows only when the topic has at least one group; a null list counts as empty.
        val visibility = if (groups.isNullOrEmpty()) View.GONE else View.VISIBLE
        graph.imageView.visibility = visibility
    }

    class HeaderViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {
        /**
         * Set by onCreateViewHolder right after construction; reading it before then throws.
         */
        lateinit var titleView: TextView
    }
}
