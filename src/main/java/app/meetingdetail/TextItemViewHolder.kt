/*
 * Wraps one attachment row. label is the row's TextView and gets its click listener once, at
 * creation. The adapter replaces item on every bind, so it always holds the attachment currently
 * shown.
 */
package app.meetingdetail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import app.clicks3.AttachmentClickListener
import app.ui.binding.LabelPairHolder

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import app.model3.MeetingAttachment

class TextItemViewHolder(
    val activity: MeetingDetailActivity,
    labelPair: LabelPairHolder
) : RecyclerView.ViewHolder(labelPair.root) {

    var item: MeetingAttachment? = null

    val label = labelPair.labelView as TextView

    init {
        label.setOnClickListener(AttachmentClickListener(this, 3))

    }
}
