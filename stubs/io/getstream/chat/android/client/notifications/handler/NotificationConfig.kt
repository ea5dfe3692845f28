/*
 * Stands in for the Stream Chat SDK's
 * io.getstream.chat.android.client.notifications.handler.NotificationConfig, which no registry
 * serves: whether pushes are on and which generators register the device.
 */
package io.getstream.chat.android.client.notifications.handler

import io.getstream.android.push.PushDeviceGenerator

data class NotificationConfig(
    val pushNotificationsEnabled: Boolean = true,
    val pushDeviceGenerators: List<PushDeviceGenerator> = listOf(),
)
