/*
 * Lists a meeting's topics as image-button rows, and diffs list updates through
 * DisplayableTopic.DIFF_CALLBACK. Each row shows the topic name. Its icon appears only when the
 * topic has a sent JHA, employees or visitors. Its action button appears only while the adapter is
 * editable. Both views get new click listeners on every bind, because recycled holders move
 * between topics and must act on the one they now show.
 */
package app.meetingdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder
import app.ui.binding.ImageButtonRowBinding
import meeting.DisplayableTopic
import Ag.ChannelOptionClickListener

class MeetingItemAdapter(
    val activity: MeetingDetailActivity,
    val listener: MeetingDetailActivity.ItemActionListener
) : ListAdapter<DisplayableTopic, RecyclerView.ViewHolder>(DisplayableTopic.DIFF_CALLBACK) {

    /**
     * Read only during binding, so changing it affects rows bound afterwards. Rows already on
     * screen keep their button visibility until they are rebound.
     */
    var editable = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.image_button_row, parent, false)
        val binding = ImageButtonRowBinding.bind(view)
        return MeetingDetailViewHolder(binding, activity, listener)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns MeetingDetailViewHolder.
        val viewHolder = holder as MeetingDetailViewHolder
        val item = getItem(position)
        val edit = editable

        viewHolder.binding.labelView.text = item.name
        val guid = item.sentJhaId
        // The icon is shown when the topic has a JHA, employees or visitors
        var sync = guid != null

        // The checks stop at the first match, so a topic with a JHA skips the employee and visitor
        // lookups. For example, no JHA and two employees still shows the icon.
        if (!sync) {
            val existing = item.employees
            sync = existing != null && existing.isNotEmpty()
        }

        // Null or empty visitors, after the earlier checks failed, leave the icon hidden.
        if (!sync) {
            val existing = item.visitors
            sync = !existing.isNullOrEmpty()
        }

        viewHolder.binding.iconView.visibility = if (sync) View.VISIBLE else View.GONE
        viewHolder.binding.actionButton.visibility = if (edit) View.VISIBLE else View.GONE
        viewHolder.binding.iconView.setOnClickListener(ChannelOptionClickListener(1, item, viewHolder))
        viewHolder.binding.actionButton.setOnClickListener(
            TopicClickListener(
                viewHolder,
                item
            )
        )
    }
}
