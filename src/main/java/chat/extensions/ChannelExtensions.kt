package chat.extensions

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

/**
 * Unread count of [Channel] for the currently connected user.
 */
fun Channel.unreadCountFor(): Int =
    ChatClient.instance().getCurrentUser()
        ?.let { currentUser ->
            read.firstOrNull { it.user.id == currentUser.id }?.unreadMessages
        } ?: 0

/**
 * Members of this channel excluding the passed user.
 */
fun Channel.membersExcluding(user: User?): List<Member> =
    members.filterNot { it.user.id == user?.id }

/**
 * True if this channel is muted for the provided [user].
 */
fun Channel.isMutedIn(user: User): Boolean =
    user.channelMutes.any { it.channel.cid == cid }

/**
 *  Get Channel with unread count update
 */
fun Channel.withUnreadCount(): Channel = copy(
    unreadCount = unreadCountFor()
)
