/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.PushMessage, which no
 * registry serves: a chat push as the app receives it.
 */
package io.getstream.chat.android.models

data class PushMessage(
    val channelId: String,
    val messageId: String,
    val channelType: String,
    val getstream: Map<String, Any?> = emptyMap(),
    val extraData: Map<String, Any?> = emptyMap(),
    val metadata: Map<String, Any?> = emptyMap(),
)
