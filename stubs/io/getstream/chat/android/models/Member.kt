/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.Member, which no registry
 * serves: a user's membership of a channel.
 */
package io.getstream.chat.android.models

import java.util.Date

data class Member(
    val user: User,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val isInvited: Boolean? = null,
    val channelRole: String? = null,
    val banned: Boolean = false,
) {
    val userId: String get() = user.id
}
