/*
 * Stands in for the Stream Chat SDK's offline plugin
 * (io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory), which no registry
 * serves. The stand-in chat client keeps its data in memory, so this plugin only marks that
 * persistence was asked for.
 */
package io.getstream.chat.android.offline.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory

class StreamOfflinePluginFactory(val appContext: Context) : PluginFactory
