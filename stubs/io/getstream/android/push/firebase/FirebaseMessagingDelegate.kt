/*
 * Stands in for Stream's io.getstream.android.push.firebase.FirebaseMessagingDelegate
 * (stream-android-push-firebase), which no registry serves: hands a chat push from Firebase Cloud
 * Messaging to the chat client, and registers this device's Firebase token with the chat server.
 */
package io.getstream.android.push.firebase

import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.PushMessage

object FirebaseMessagingDelegate {
    /** Returns false when the message is not a chat push (no channel or message ids in its data). */
    @JvmStatic
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        val channelId = data["channel_id"] ?: return false
        val messageId = data["message_id"] ?: return false
        val channelType = data["channel_type"] ?: return false
        ChatClient.handlePushMessage(PushMessage(channelId, messageId, channelType, metadata = data))
        return true
    }

    @JvmStatic
    fun registerFirebaseToken(token: String, providerName: String) {
        ChatClient.instance().addDevice(token, providerName).enqueue()
    }
}
