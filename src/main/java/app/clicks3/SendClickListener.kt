/*
 * Dispatches clicks by type code to one of five actions: opening the leading-indicator picker,
 * closing the equipment dialog, showing the employee dialog from inspection signing, forwarding to
 * the chat composer's send listener, or posting a meeting sync. Each branch casts the shared
 * target to the class its type expects.
 */
package app.clicks3

import android.view.View
import io.reactivex.rxjava3.schedulers.Schedulers
import app.meetingdetail.MeetingSyncRunnable
import com.solbetor.hcssmobile.dialogs.EmployeeDialog
import com.solbetor.hcssmobile.inspections.detail.SignInspectionDialogFragment
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerTrailingContent

class SendClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (target as NearMissActivity).apply { openPicker(leadingIndicatorPicker) }
            }
            1 -> {
                (target as EditEquipmentDialog).dismiss()
            }
            2 -> {
                (target as SignInspectionDialogFragment).apply {
                    // The dialog is shown through the child fragment manager, with no tag, so it
                    // belongs to the signing fragment.
                    EmployeeDialog().show(childFragmentManager, null)
                }
            }
            3 -> {
                (target as DefaultMessageComposerTrailingContent).sendMessageButtonClickListener?.invoke()
            }
            else -> {
                val meeting = (target as MeetingDetailActivity).meeting
                // With no meeting loaded, no refresh is posted. The task runs on the IO scheduler, not on
                // the click.
                if (meeting != null) {
                    Schedulers.io().scheduleDirect(
                        MeetingSyncRunnable(
                            meeting, target,
                            target
                        )
                    )
                }
            }
        }
    }
}
