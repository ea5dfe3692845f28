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
import io.getstream.chat.android.ui.feature.gallery.options.internal.AttachmentGalleryOptionsDialogFragment

/**
 * One listener class shared by several screens. `kind` picks the branch, and `target` must be the
 * type that branch casts to, or onClick throws ClassCastException. Any kind outside 0–3 is treated
 * as a MeetingDetailActivity.
 */
class ClickDispatcher2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) { when (kind) {
        // Toggles the filter details: visible becomes GONE with the down chevron, anything else
        // becomes VISIBLE with the up chevron. binding must still be set, or the !! throws.
        0 -> { val fragment=target as FormFilterFragment; if (fragment.binding!!.filterDetails.visibility==View.VISIBLE) { (fragment.binding!!.categoryRow.toggleIcon as AppCompatImageView).setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_chevron_down)); fragment.binding!!.filterDetails.visibility=View.GONE } else { (fragment.binding!!.categoryRow.toggleIcon as AppCompatImageView).setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_chevron_up)); fragment.binding!!.filterDetails.visibility=View.VISIBLE } }
        1 -> { val activity=target as AttachmentGalleryActivity; activity.onBackPressed() }
        // d0 runs only when H0 is set, but h0(false, false) runs either way.
        2 -> { val fragment=target as AttachmentGalleryOptionsDialogFragment; fragment.H0?.let { val activity=it.f as AttachmentGalleryActivity; activity.d0(AttachmentGalleryActivity.c_2.d_2(activity.a0())) }; fragment.h0(false,false) }
        3 -> { val holder=target as EquipmentDialog.EquipmentViewHolder; holder.toggleResource() }
        else -> { val activity=target as MeetingDetailActivity; val meetingId=activity.meetingId; val dialog= SelectSentJhaDialog(); val bundle=Bundle(); bundle.putInt("extra_title", R.string.title_choose_recipients); bundle.putInt("extra_positive_button", R.string.button_send); meetingId?.let{bundle.putLong("extra_meeting_id", it)}; dialog.arguments=bundle; dialog.show(activity.supportFragmentManager,null) }
    } }
}
