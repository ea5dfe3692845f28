/*
 * Dispatches clicks by type code across six screens: the severity picker, deep-link login, the
 * equipment date group, toggling a cost-code row, clearing an inspection signature, and opening
 * the meeting employee dialog. Types 0, 2, 3, 4 and 5 have their own branches. Type 1, and any
 * other value, reaches the else branch, which casts the target to the meeting detail screen.
 */
package app.clicks3

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.DeepLinkActivity
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.inspections.detail.SignInspectionDialogFragment
import com.solbetor.hcssmobile.meetings.MeetingEmployeeDialog
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog
import com.solbetor.hcssmobile.ixnotia.TMDialog
import com.solbetor.hcssmobile.views.SignatureView

class MultiClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as NearMissActivity).apply { openPicker(severityPicker) }
            2 -> {
                (target as DeepLinkActivity).run {
                    FirebaseAnalytics.getInstance(this).logEvent("deep_link_login", null)
                    // The activity's own intent is reused, so any extras it carried pass on to the
                    // launcher. The flags start a fresh task and clear the old one, so Back does
                    // not return here.
                    intent.setClass(target, LauncherActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }
            3 -> {
                (target as EditEquipmentDialog).toggleDateGroup()
            }
            4 -> {
                (target as TMDialog.TMViewHolder).apply {
                    // The row's itemId is toggled in the dialog's shared selectedIds. The checkbox
                    // is set directly to match, and the summary is updated on both paths.
                    if (dialog.selectedIds.contains(itemId)) {
                        dialog.selectedIds.remove(itemId)
                        checkBox.isChecked = false
                    } else {
                        dialog.selectedIds.add(itemId)
                        checkBox.isChecked = true
                    }
                    dialog.updateSummary()
                }
            }
            5 -> {
                (target as SignInspectionDialogFragment).apply {
                    (binding!!.signatureOrLayout as SignatureView).clear()
                }
            }
            else -> {
                (target as MeetingDetailActivity).apply {
                    val bundle = Bundle().apply {
                        // Both meeting and its id must be non-null, or !! throws. job_id is added
                        // only when jobId is set, so otherwise the dialog gets no such key.
                        putLong("meeting_id", meeting!!.id!!)
                        meeting!!.jobId?.let {
                            putLong("job_id", it)
                        }
                    }
                    MeetingEmployeeDialog().apply {
                        arguments = bundle
                        show(supportFragmentManager, "tag_employee_dialog")
                    }
                }
            }
        }
    }
}
