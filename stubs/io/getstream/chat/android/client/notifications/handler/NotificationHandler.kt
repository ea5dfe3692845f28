/*
 * Stands in for the Stream Chat SDK's
 * io.getstream.chat.android.client.notifications.handler.NotificationHandler, which no registry
 * serves: what the app does when a chat message arrives for a notification.
 */
package io.getstream.chat.android.client.notifications.handler

import io.getstream.android.push.permissions.NotificationPermissionStatus
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.PushMessage

interface NotificationHandler {
    fun onChatEvent(event: NewMessageEvent): Boolean = false
    fun showNotification(channel: Channel, message: Message)
    fun onPushMessage(message: PushMessage) {}
    fun onNotificationPermissionStatus(status: NotificationPermissionStatus) {}
    fun dismissChannelNotifications(channelType: String, channelId: String)
    fun dismissAllNotifications()
}
