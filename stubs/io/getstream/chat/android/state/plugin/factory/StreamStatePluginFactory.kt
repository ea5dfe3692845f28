/*
 * Stands in for the Stream Chat SDK's state plugin
 * (io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory), which no registry
 * serves. The stand-in chat client holds its state itself, so this plugin only carries its config.
 */
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

class StreamStatePluginFactory(val config: StatePluginConfig, val appContext: Context) : PluginFactory
