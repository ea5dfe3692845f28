/*
 * Dialog button handler that opens the CreateJha screen for the topic's sent JHA, handing the
 * record over as the intent's data URI.
 */
package app.meetingdetail

import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.safety.jha.CreateJha
import meeting.DisplayableTopic

class CreateJhaClickListener(
    val activity: MeetingDetailActivity,
    val item: DisplayableTopic
) : DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        // The topic's sentJhaId must be set before this dialog is shown, or the `!!` throws. For
        // example, id 42 appends "/42" to the JHA-recorded-activity content URI.
        val uri = ContentUris.withAppendedId(HdmContract.JhaRecordedActivityColumns.uri, item.sentJhaId!!)
        Intent(activity, CreateJha::class.java).apply {
            data = uri
            activity.startActivity(this)
        }
    }
}
