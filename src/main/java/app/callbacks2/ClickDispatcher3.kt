/*
 * Handles a click by casting the held target to the type that kind selects and running one action
 * on it: setting the ALL date preset, going back, opening the copy-attendees dialog, or refreshing
 * equipment. Every kind above 2 takes the last branch, and a target of the wrong type throws
 * ClassCastException.
 */
package app.callbacks2

import android.view.View
import android.widget.Toast
import app.args.ArgsBundles
import app.dates.DateRangePreset
import com.solbetor.hcssmobile.dialogs.EquipmentDialog
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.meetings.MeetingCopyAttendeeDialog
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import io.getstream.chat.android.ui.feature.gallery.AttachmentMediaActivity
import com.solbetor.hcssmobile.R

// Click listener; [kind] selects which action runs against [target].
class ClickDispatcher3(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as FormFilterFragment).viewModel.setDateRangePreset(DateRangePreset.ALL)
            1 -> (target as AttachmentMediaActivity).onBackPressed()
            // The copy dialog needs the id of a saved meeting, passed under "meeting_id". With no
            // meeting or no id, a short toast is shown instead.
            2 -> { val a = target as MeetingDetailActivity; val mid = a.meeting?.id; if (mid != null) MeetingCopyAttendeeDialog().apply { setArguments(ArgsBundles.withLong(mid, "meeting_id")) }.show(a.supportFragmentManager, "tag_copy_dialog") else Toast.makeText(a, R.string.meeting_copy_attendees_unsaved, Toast.LENGTH_SHORT).show() }
            else -> (target as EquipmentDialog).let { d -> d.binding!!.refreshLayout.setRefreshing(true); d.onRefresh() }
        }
    }
}
