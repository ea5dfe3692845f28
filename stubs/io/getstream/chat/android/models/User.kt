/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.User (stream-chat-android
 * client models), which no registry serves: a chat user as the in-memory chat server holds it.
 */
package io.getstream.chat.android.models

import java.util.Date

data class User(
    val id: String = "",
    val role: String = "",
    val name: String = "",
    val image: String = "",
    val invisible: Boolean? = null,
    val online: Boolean = false,
    val banned: Boolean? = null,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val lastActive: Date? = null,
    val totalUnreadCount: Int = 0,
    val unreadChannels: Int = 0,
    val teams: List<String> = emptyList(),
    val channelMutes: List<ChannelMute> = emptyList(),
    val extraData: Map<String, Any> = mutableMapOf(),
)
