package app.ui.click

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import account.AccountUtils
import app.meetingdetail.AddNoteClickListener
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.ixnotia.EmployeeDialog
import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

/**
 * Click listener shared by several screens; [kind] selects the action:
 *   0 = cancel the date picker
 *   1 = refresh the employee list
 *   2 = show the cost code dialog
 *   else = show the attachment link dialog
 */
class DialogCancelClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val datePickerDialog = target as DatePickerDialog
                datePickerDialog.tryVibrate();
                // Without a dialog only tryVibrate runs and nothing is cancelled.
                val dialog: Dialog? = datePickerDialog.dialog;
                if (dialog != null) {
                    dialog.cancel();
                }
            }
            1 -> {
                val employeeDialog2 = target as EmployeeDialog
                // The spinner is switched on here; nothing in this listener switches it off.
                employeeDialog2.binding.refreshLayout.setRefreshing(true);
                employeeDialog2.onRefresh();
            }
            2 -> {
                (target as TimeCardGridFragment).showCostCodeDialog();
            }
            else -> {
                val activity = target as MeetingDetailActivity
                val attachmentDialog = activity.dialog
                // An open dialog is closed first, so repeated clicks never stack dialogs.
                attachmentDialog?.dismiss()
                val inflate = LayoutInflater.from(activity).inflate(R.layout.view_attachment_link, null)
                // The database is opened for the current account on each click, on the click
                // thread.
                val dao = activity.mManager.getDatabase(AccountUtils.getAccount(activity)).appDao()
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setTitle(R.string.add_attachment_link)
                dialogBuilder.setView(inflate)
                dialogBuilder.setPositiveButton(R.string.common_add, AddNoteClickListener(inflate, activity, dao))
                dialogBuilder.setNegativeButton(R.string.common_cancel, null)
                // Shown (the shrunk call was read as create(), which left it unseen).
                // The dialog is kept so that the next click can dismiss it.
                activity.dialog = dialogBuilder.show()
            }
        }
    }
}
