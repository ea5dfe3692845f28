package config

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Settings of this device rather than of the account.
 */
object DeviceConfig {
    /**
     * The employee this device enters time for, from the "pref_employee_id" setting; 0 when none
     * is set. Nothing in the app writes the setting yet, so it is 0 unless set from outside.
     */
    @JvmStatic
    fun getEmployeeId(context: Context): Long =
        PreferenceManager.getDefaultSharedPreferences(context).getLong("pref_employee_id", 0L)
}
