/*
 * Handles a tap on a temperature-unit row: it marks the row selected, then stores whether the
 * option's label equals the localized Fahrenheit string.
 */
package app.transmission

import android.view.View
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.settings.SettingsPickerFragment

class TemperatureUnitClickListener(val picker: SettingsPickerFragment, val position: Int, val option: SettingsPickerFragment.OptionAdapter, val item: SettingsPickerFragment.PickerItem) : View.OnClickListener {
    override fun onClick(view: View) {
		picker.selectedOptionIndex = position
		option.notifyDataSetChanged()
		val configStore = picker.mPreferencesManager.configStore
		val isFahrenheit = (item as SettingsPickerFragment.PickerItem.TemperatureUnit).option == picker.getString(R.string.fahrenheit)
		// Any other label saves false, and apply writes the change asynchronously.
		configStore.prefs.edit().putBoolean("pref_temp_unit_is_fahrenheit", isFahrenheit).apply()
    }
}
