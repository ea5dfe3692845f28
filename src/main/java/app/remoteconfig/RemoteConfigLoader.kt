/*
 * Wraps the Firebase Remote Config singleton. Construction sets a one-hour minimum fetch interval
 * and local XML defaults, then starts a fetch, and isChatEnabled reads the currently active value.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.solbetor.hcssmobile.R

class RemoteConfigLoader {
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
        )
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        fetchConfig()
    }

    /**
     * This returns the bundled default until a fetched value has been activated.
     */
    fun isChatEnabled(): Boolean =
        remoteConfig.getBoolean("chat_enabled")

    /**
     * The returned task is not kept, so callers get no signal of completion or failure.
     */
    fun fetchConfig() {
        remoteConfig
            .fetchAndActivate()
    }
}
