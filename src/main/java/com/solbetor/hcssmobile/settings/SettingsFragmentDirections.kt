/*
 * Builds the NavDirections for the settings list's action to the employee detail screen. The
 * action id selects the graph's action, and the Bundle passes fromSettings under that same key.
 */
package com.solbetor.hcssmobile.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solbetor.hcssmobile.R

/** The navigation actions that start from the settings list. */
class SettingsFragmentDirections private constructor() {

    private data class ActionSettingsFragmentToEmployeeDetailFragment(val fromSettings: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_employeeDetailFragment

        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("fromSettings", fromSettings) }
    }

    companion object {
        /**
         * This is the only way to get the directions, since the outer constructor is private.
         */
        fun actionSettingsFragmentToEmployeeDetailFragment(fromSettings: Boolean): NavDirections =
            ActionSettingsFragmentToEmployeeDetailFragment(fromSettings)
    }
}
