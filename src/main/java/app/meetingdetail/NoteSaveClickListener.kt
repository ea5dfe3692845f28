/*
 * When the dialog button is pressed, copies the activity's current meeting with the new note and
 * saves it on the view model's scope. The write outlives the dialog but is cancelled with the view
 * model.
 */
package app.meetingdetail

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import kotlinx.coroutines.launch

/** Dialog OnClickListener that saves [text] as the meeting's notes via the view model. */
class NoteSaveClickListener(
    val activity: MeetingDetailActivity,
    val text: String
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        // If no meeting is loaded, the click does nothing.
        activity.meeting?.let {
            val viewModel = activity.viewModel
            val original = it
            val updated = original.copy(note = text)
            viewModel.viewModelScope.launch {
                viewModel.repository.saveMeeting(updated)
            }
        }
    }
}
