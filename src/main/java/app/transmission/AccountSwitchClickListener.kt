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
			// Throws if no account is found.
			val prevBusinessUnit: Long = picker.preferencesManager.configStore.getCurrentBusinessUnit(account!!)
			val currBusinessUnit = (item as SettingsPickerFragment.PickerItem.BusinessUnitItem).id
			// The stored unit and the job change only when a different unit is picked.
			if (prevBusinessUnit != currBusinessUnit) {
				picker.preferencesManager.configStore.setBusinessUnit(account, currBusinessUnit)
				// Selecting another unit resets the job to -1.
				picker.preferencesManager.configStore.setJob(account, -1L)
				picker.mNotificationsManager.updateNotifications(account, picker.mSettingsDao.findEntityDetailById(currBusinessUnit).topic)
			}
			// Sync is queued and the activity finishes even when the unit is unchanged.
			MainSyncWorker.WorkScheduler.enqueueExpedited(picker.requireContext())
			CoreSyncWorker.enqueue(picker.requireContext())
			picker.activity?.finish()
    }
}
