/*
 * Handles a tap on a settings picker sort option: marks the row selected, redraws the list and
 * saves whether sort-by-list was chosen.
 */
package app.transmission

import android.view.View
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.settings.SettingsPickerFragment

class SortJobClickListener(val picker: SettingsPickerFragment, val position: Int, val option: SettingsPickerFragment.OptionAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
		picker.selectedOptionIndex = position
		option.notifyDataSetChanged()
		// The row at position must be a SortJob item, or the cast that follows throws
		// ClassCastException.
		val configStore = picker.mPreferencesManager.configStore
		// Sorting by list is what AppPreferences.isSortJobPreference reads as true.
		val sortByList = (picker.mData[position] as SettingsPickerFragment.PickerItem.SortJob).option == picker.getString(R.string.sort_by_list)
		configStore.prefs.edit().putBoolean("pref_sort_job_preference", sortByList).apply()
    }
}
