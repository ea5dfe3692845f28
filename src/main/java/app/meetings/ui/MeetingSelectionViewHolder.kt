/*
 * Holds one meeting row for MeetingSelectionActivity: text views mapped onto a time-card summary
 * layout, the meeting bound to the row, and the LiveData the row observes. Tapping the header and
 * tapping the menu button go to two listeners, each given this holder and the code 1.
 */
package app.meetings.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.ActionClickListener3
import app.listeners3.DetailClickListener2
import app.model3.Meeting
import app.ui.binding.TimeCardSummaryBinding
import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity

class MeetingSelectionViewHolder(binding: TimeCardSummaryBinding, val activity: MeetingSelectionActivity) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * View names differ from the binding fields they wrap: the title goes into the total text, the
     * date into the hours text, and so on.
     */
    val titleView: TextView = binding.totalText
    val dateView: TextView = binding.hoursText
    val locationView: TextView = binding.overtimeText
    val timeView: TextView = binding.dateText
    val statusView: TextView = binding.statusText
    val durationView: TextView = binding.regularText
    val copyButton: AppCompatImageButton = binding.menuButton

    /**
     * Exposed to Java callers as a plain field with no getter or setter.
     */
    @JvmField
    var meetingSelection: Meeting? = null

    /**
     * The transmission LiveData this row observes, so that the next bind can stop observing it.
     */
    var transmission: LiveData<*>? = null

    init {
        val selectListener = DetailClickListener2(this, 1)
        binding.headerLayout.setOnClickListener(selectListener)
        val copyListener = ActionClickListener3(this, 1)
        copyButton.setOnClickListener(copyListener)
    }

}
