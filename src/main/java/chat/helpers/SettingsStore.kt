/*
 * Holds a chat API handle and app settings, null until assigned.
 */
package chat.helpers

import io.getstream.chat.android.models.AppSettings

import hd.c_2

class SettingsStore(
    val chatApi: c_2,
) {
    var settings: AppSettings? = null
}
