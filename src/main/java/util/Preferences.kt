package util

import android.content.SharedPreferences

/**
 * Stores one boolean setting.
 */
fun saveBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
    prefs.edit().putBoolean(key, value).apply()
}
