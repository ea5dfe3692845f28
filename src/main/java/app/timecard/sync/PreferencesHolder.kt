/*
 * Wraps a SharedPreferences instance so it can be passed as one object.
 */
package app.timecard.sync

import android.content.SharedPreferences

class PreferencesHolder(val prefs: SharedPreferences)
