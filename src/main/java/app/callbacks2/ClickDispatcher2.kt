/*
 * Turns clicks into screen actions by kind. It expands or collapses the form filter's category
 * list, goes back from the attachment gallery, toggles an equipment row, or opens the recipient
 * picker for a meeting.
 */
package app.callbacks2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.SelectSentJhaDialog
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity

/**
 * One listener class shared by several screens. `kind` picks the branch, and `target` must be the
 * type that branch casts to, or onClick throws ClassCastException. Any kind other than 0, 1 and 3 is
 * treated as a MeetingDetailActivity.
 */
class ClickDispatcher2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) { when (kind) {
        // Only VISIBLE counts as open, so INVISIBLE or GONE both expand. The chevron points up
        // while the list is shown and down while it is hidden. binding must be non-null at click
        // time, or the !! throws.
        0 -> { val fragment=target as FormFilterFragment; if (fragment.binding!!.categoriesLayout.visibility==View.VISIBLE) { (fragment.binding!!.categoryRow.toggleIcon as AppCompatImageView).setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_chevron_down)); fragment.binding!!.categoriesLayout.visibility=View.GONE } else { (fragment.binding!!.categoryRow.toggleIcon as AppCompatImageView).setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_chevron_up)); fragment.binding!!.categoriesLayout.visibility=View.VISIBLE } }
        // The clicked view is ignored. Back navigation is left to the activity.
        1 -> { val activity=target as AttachmentGalleryActivity; activity.onBackPressed() }
        // The holder keeps its own toggle state. This branch only forwards the click.
        3 -> { val holder=target as EquipmentDialog.EquipmentViewHolder; holder.toggleResource() }
        else -> { val activity=target as MeetingDetailActivity; val meetingId=activity.meetingId; val dialog= SelectSentJhaDialog(); val bundle=Bundle(); bundle.putInt("extra_title", R.string.title_choose_recipients); bundle.putInt("extra_positive_button", R.string.button_send); meetingId?.let{bundle.putLong("extra_meeting_id", it)}; dialog.arguments=bundle; dialog.show(activity.supportFragmentManager,null) }
    } }
}
