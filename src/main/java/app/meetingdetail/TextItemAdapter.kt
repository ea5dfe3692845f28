/*
 * Lists a meeting's attachments as single-line text rows, each showing only the file name from the
 * attachment URL. The holder for each row is given the bound attachment in its item field.
 */
package app.meetingdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import app.model3.MeetingAttachment

import app.ui.binding.LabelPairHolder

class TextItemAdapter(private val activity: MeetingDetailActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<MeetingAttachment>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(activity).inflate(R.layout.message_row, parent, false) as TextView
        // The row layout is a single TextView, passed as both parts of the LabelPairHolder.
        val viewHolder = TextItemViewHolder(activity, LabelPairHolder(root, root))
        return viewHolder
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TextItemViewHolder
        val item = items!![position]
        viewHolder.item = item
        // substringAfterLast falls back to the whole url. For example, "files/a/report.pdf" shows
        // "report.pdf", and a url with no slash is shown unchanged.
        val url = item.attachmentUrl
        // Show only the file name part of the attachment URL
        val filename = url.substringAfterLast("/", url)
        viewHolder.label.text = filename
    }
}
