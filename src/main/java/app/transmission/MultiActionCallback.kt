/*
 * Routes one untyped value by selector. Selector 0 builds a business-unit settings picker and
 * shows it in place of the content frame. Selector 1 watches a chat channel and records it as the
 * last one, and selector 2 loads locations into the maintenance adapter. Any other selector does
 * nothing.
 */
package app.transmission

import android.os.Bundle
import androidx.fragment.app.commit
import app.chat5.ChatActivityViewModel
import app.model3.BusinessUnit
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.settings.SettingsActivity
import com.solbetor.hcssmobile.settings.SettingsPickerFragment

class MultiActionCallback(val instance: Any?, val selector: Int) : (Any?) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(data: Any?) {
		when(selector) {
			0 -> {
				val businessUnits = (data as List<BusinessUnit>)
				.map {
					SettingsPickerFragment.PickerItem.BusinessUnit(it.id!!, it.description!!)
				}
				val activity = instance as SettingsActivity
				// indexOfFirst yields -1 when the stored unit is not in the list, and that -1 is
				// passed on as the selected option.
				val currentIndex = businessUnits.indexOfFirst { it.id == activity.mPreferencesManager.configStore.getCurrentBusinessUnitFor(activity) }

				activity.pickerFragment = SettingsPickerFragment().apply {
					arguments = Bundle().apply {
						putParcelableArrayList("args_data", ArrayList(businessUnits))
						putInt("args_selected_option", currentIndex)
						putInt("args_picker_type", 2)
					}
				}
				activity.supportActionBar?.title = activity.getString(R.string.business_unit)
				activity.supportFragmentManager.commit {
					// Adding to the back stack lets Back return to the screen being replaced.
					addToBackStack(null)
					replace(R.id.content_frame, activity.pickerFragment!!, null)
				}
			}
			1 -> {
				val channelId = data as String?
				val store = (instance as ChatActivityViewModel).repository.chatClientManager
				// Only a non-null id has its notifications dismissed, but setLastCid still receives null.
				if (channelId != null) {
					store.watchChannel(channelId)
				}
				store.setLastCid(channelId)
			}
			2 -> {
				// Nothing as element type fits whatever list type the adapter holds
				val locations = data as List<Nothing>?
				val activity = instance as MaintenanceDetailActivity

				activity.mLocationAdapter?.apply {
					items = locations!!
					filtered = locations
					notifyDataSetChanged()
				}
				// Runs even when there is no adapter.
				activity.populateFields()
			}
		}
	}
}
