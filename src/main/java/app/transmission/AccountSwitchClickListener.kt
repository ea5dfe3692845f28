/*
 * Handles a tap on a business-unit row in the settings picker: it marks the row selected and, only
 * if the unit changed, saves it, resets the job and refreshes notifications. It then queues both
 * sync workers and closes the activity.
 */
package app.transmission

import account.AccountUtils
import android.view.View
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.settings.SettingsPickerFragment
import com.solbetor.hcssmobile.sync.MainSyncWorker

class AccountSwitchClickListener(val picker: SettingsPickerFragment, val position: Int, val option: SettingsPickerFragment.OptionAdapter, val item: SettingsPickerFragment.PickerItem) : View.OnClickListener {
    override fun onClick(view: View) {
			picker.selectedOptionIndex = position
			option.notifyDataSetChanged()
			val account = AccountUtils.getAccount(picker.activity)
			// A missing account throws here, before anything is saved.
			val prevBusinessUnit: Long = picker.mPreferencesManager.configStore.getCurrentBusinessUnit(account!!)
			val currBusinessUnit = (item as SettingsPickerFragment.PickerItem.BusinessUnit).id
			if (prevBusinessUnit != currBusinessUnit) {
				picker.mPreferencesManager.configStore.setBusinessUnit(account, currBusinessUnit)
				picker.mPreferencesManager.configStore.setJob(account, -1L)
				picker.utility!!.updateNotifications(account, picker.entityDao!!.findEntityDetailById(currBusinessUnit).masterGuid)
			}
			// Both syncs are queued even when the unit did not change.
			MainSyncWorker.WorkScheduler.enqueueExpedited(picker.requireContext())
			CoreSyncWorker.enqueue(picker.requireContext())
			picker.activity?.finish()
    }
}
