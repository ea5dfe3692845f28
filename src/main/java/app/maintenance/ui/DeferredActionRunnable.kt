package app.maintenance.ui

import injection.DependencyInjector
import account.AccountUtils
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity

/**
 * type picks the action. With 0, the holder's maintenance request is deleted. Any other value
 * adjusts MeetingDetailActivity dropdowns. target must match the type.
 */
class DeferredActionRunnable(
    private val target: Any,
    private val type: Int
) :
    Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val holder = this.target as MaintenanceSelectionViewHolder
                val dao = DependencyInjector.get(holder.context).databaseManager()
                    .getDatabase(AccountUtils.getAccount(holder.context)).maintenanceDao()
                // The account is looked up when this runs, not when it is posted. holder.job must
                // be set by then.
                dao.deleteById(holder.job!!.id!!)
            }

            else -> {
                val activity = target as MeetingDetailActivity
                // The primary dropdown opens only for a loaded meeting that is not ready to send.
                // The secondary one is always dismissed.
                if ((activity.meeting != null) && !activity.meeting!!.readyToSend) {
                    activity.mBinding.contentArea.jobInput.showDropDown()
                }
                activity.mBinding.contentArea.container.dismissDropDown()
            }
        }
    }
}
