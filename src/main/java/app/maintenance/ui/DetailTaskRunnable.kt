/*
 * When kind is 0, saves the detail activity's draft after stamping it with the current job from
 * the config store; other kinds do nothing.
 */
package app.maintenance.ui

import account.AccountUtils
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity

/**
 * kind 0 saves the detail draft.
 */
internal class DetailTaskRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as MaintenanceDetailActivity
                val draft = activity.mDraft!!
                // Set before the insert so the stored row carries the job.
                draft.jobId = activity.mPrefsManager.configStore.getCurrentJobFor(activity)
                activity.mManager.getDatabase(AccountUtils.getAccount(activity))
                    .maintenanceDao().insertItem(activity.mDraft!!)
            }
        }
    }
}
