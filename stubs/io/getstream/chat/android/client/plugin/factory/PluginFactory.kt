/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.plugin.factory.PluginFactory,
 * which no registry serves: an extension the chat client is built with.
 */
package io.getstream.chat.android.client.plugin.factory

interface PluginFactory
