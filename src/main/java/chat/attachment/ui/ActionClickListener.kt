/*
 * Runs one of three click actions, chosen by the integer kind given at construction, and casts
 * target to the type that action needs. Kind 0 calls f0 on a media attachment dialog fragment.
 * Kind 1 works on an hour entry dialog's bottom sheet behavior. Every other kind opens a meeting
 * topic dialog from a meeting detail activity.
 */
package chat.attachment.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solbetor.hcssmobile.meetings.MeetingTopicDialog
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.ixnotia.HourEntryDialog
import io.getstream.chat.android.ui.feature.gallery.overview.internal.MediaAttachmentDialogFragment

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
public class ActionClickListener(
    public val target: Any,
    public val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment: BottomSheetDialogFragment = target as MediaAttachmentDialogFragment
                fragment.f0()
            }
            1 -> {
                // Toggles the bottom sheet between expanded and collapsed.
                val behavior = (target as HourEntryDialog).bottomSheetBehavior
                // Only the expanded and collapsed values of r1 are matched, so any other value
                // leaves the sheet as it is.
                when (behavior.r1) {
                    BottomSheetBehavior.STATE_EXPANDED -> behavior.K(BottomSheetBehavior.STATE_COLLAPSED)
                    BottomSheetBehavior.STATE_COLLAPSED -> behavior.K(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            else -> {
                val activity = target as MeetingDetailActivity
                val meeting = activity.meeting
                // If the meeting is null, or its type guid is null, only a short toast is shown
                // and no dialog opens.
                if (meeting?.typeGuid == null) {
                    Toast.makeText(activity, 2132018662, Toast.LENGTH_SHORT).show()
                } else {
                    val meetingId: Long = meeting!!.id!!
                    val typeGuid: String = activity.meeting!!.typeGuid!!
                    val dialog = MeetingTopicDialog()
                    val bundle = Bundle()
                    // The meeting id and type guid reach the dialog through its arguments bundle
                    // under these two keys.
                    bundle.putLong("meeting_id", meetingId)
                    bundle.putString("type_guid", typeGuid)
                    dialog.arguments = bundle
                    dialog.m0(activity.supportFragmentManager, "tag_topic_dialog")
                }
            }
        }
    }
}
