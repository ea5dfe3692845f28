/*
 * Dispatches a button click to a host chosen by kind, casting host to the type each branch
 * expects, so kind and host must be passed in matching pairs or the click throws. Branches edit a
 * quantity state, delete a photo, send a moderated message anyway, refresh the attendee copy
 * dialog, trigger the dashboard sync menu item, or by default open the quick phrase picker once
 * the diary activity confirms pending changes.
 */
package app.listeners3

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.diary.DiaryPhraseDialog
import com.solbetor.hcssmobile.diary.DiaryViewModel
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.meetings.MeetingCopyAttendeeDialog
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import io.getstream.chat.android.ui.common.state.messages.list.SendAnyway
import io.getstream.chat.android.ui.feature.messages.dialog.ModeratedMessageDialogFragment

/**
 * Listener that will execute the action in the host, chosen by kind, when a button is clicked.
 */
class DialogActionClickListener(val host: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (host as QuantityFragment.QuantityState).edit()
            1 -> (host as EditFollowUpDialogFragment.PhotoItemAdapter.PhotoViewHolder).deletePhoto()
            2 -> (host as ModeratedMessageDialogFragment).let {
                // The option handler is told before dismiss; with no handler set the dialog still
                // closes and nothing is sent.
                it.optionHandler?.onOptionSelected(it.message, SendAnyway)
                it.dismiss()
            }
            // The binding's handler is cast to a SwipeRefreshLayout so the refresh spinner is
            // shown before onRefresh starts the work.
            3 -> ((host as MeetingCopyAttendeeDialog).binding!!.handler as SwipeRefreshLayout).let {
                it.isRefreshing = true
                (host as MeetingCopyAttendeeDialog).onRefresh()
            }
            // Passes the sync item through the activity's normal menu handling, so the click acts
            // as if that menu item were chosen; a null syncMenuItem throws.
            4 -> ((host as DashboardActivity).syncMenuItem!!).also { host.onOptionsItemSelected(it) }
            else -> if ((host as DiaryActivity).confirmPendingChanges()) {
                val bundle = Bundle()
                // The phrase type goes into the bundle as its enum name under args_phrase_type;
                // every kind other than 0 to 4 lands here.
                val name = DiaryViewModel.PhraseType.QUICK_PHRASE.name
                bundle.putString("args_phrase_type", name)
                DiaryPhraseDialog()
                    .apply { arguments = bundle }
                    .show(host.supportFragmentManager, "tag_phrase_picker")
            }
        }
    }

}
