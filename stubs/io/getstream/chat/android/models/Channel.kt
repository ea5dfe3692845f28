/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.Channel, which no registry
 * serves: a channel (type and id, members, messages, reads) as the in-memory chat server holds it.
 */
package io.getstream.chat.android.models

import java.util.Date

data class Channel(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val type: String = "",
    val watcherCount: Int = 0,
    val frozen: Boolean = false,
    val createdAt: Date? = null,
    val deletedAt: Date? = null,
    val updatedAt: Date? = null,
    val memberCount: Int = 0,
    val messages: List<Message> = listOf(),
    val members: List<Member> = listOf(),
    val watchers: List<User> = listOf(),
    val read: List<ChannelUserRead> = listOf(),
    val config: ChannelConfig = ChannelConfig(),
    val createdBy: User = User(),
    val unreadCount: Int = 0,
    val team: String = "",
    val hidden: Boolean? = null,
    val lastMessageAt: Date? = null,
    val extraData: Map<String, Any> = mapOf(),
    val ownCapabilities: Set<String> = setOf(),
) {
    val cid: String
        get() = if (id.isEmpty() || type.isEmpty()) "" else "$type:$id"

    val hasUnread: Boolean
        get() = unreadCount > 0
}
