/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.ChannelUserRead, which no
 * registry serves: how far a user has read a channel.
 */
package io.getstream.chat.android.models

import java.util.Date

data class ChannelUserRead(
    val user: User,
    val lastReceivedEventDate: Date = Date(),
    val unreadMessages: Int = 0,
    val lastRead: Date = Date(),
    val lastReadMessageId: String? = null,
) {
    val userId: String get() = user.id
}
