/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.state.plugin.config.StatePluginConfig,
 * which no registry serves: settings of the state plugin.
 */
package io.getstream.chat.android.state.plugin.config

data class StatePluginConfig(
    val backgroundSyncEnabled: Boolean = true,
    val userPresence: Boolean = true,
)
