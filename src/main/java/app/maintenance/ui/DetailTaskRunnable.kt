package app.maintenance.ui

import account.AccountUtils
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import host.RefreshableHost

/**
 * kind 0 saves the detail draft; any other kind refreshes target, which must then be a
 * RefreshableHost.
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
                // The job id is set before the insert so the stored draft carries it.
                draft.jobId = activity.mPrefsManager.configStore.getCurrentJobFor(activity)
                activity.mManager.getDatabase(AccountUtils.getAccount(activity))
                    .maintenanceDao().insertItem(activity.mDraft!!)
            }
            else -> {
                val refreshable = target as RefreshableHost
                refreshable.refresh(refreshable)
            }
        }
    }
}
