/*
 * When a job is picked in the dialog, stores its id for the current account in preferences, then
 * asks the selection activity to sync.
 */
package app.maintenance.ui

import account.AccountUtils
import app.injection2.AppPreferences
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity

class JobSelectionCallback(
    private val repository: AppPreferences,
    private val activity: MaintenanceSelectionActivity
) : JobSelectionDialog.OnJobSelectedListener {
    override fun onJobSelected(jobId: Long) {
        repository.setJob(AccountUtils.getAccount(activity)!!, jobId)
        activity.requestSync()
    }
}
