/*
 * Shows the channel's members other than the current user as separate Text items, sorted with
 * UserNameComparator and with spaces in each name normalized.
 */
package app.chat5

import androidx.compose.runtime.Composable
import app.cleanup.CleanerFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import androidx.compose.material3.Text

@Composable
private fun MemberNamesText(
    channel: Channel,
    currentUser: User,
) {
    val memberUsers = channel.members.filter { it.user.id != currentUser.id }.map { it.user }
    val sortedUsers = memberUsers.sortedWith(UserNameComparator())

    sortedUsers.forEachIndexed { index, user ->
        val cleanName = CleanerFactory.normalizeSpaces(user.name)
        // Every name but the last gets a trailing comma and space, so two members render "A, "
        // followed by "B".
        Text(
            text = if (index < sortedUsers.size - 1) "$cleanName, " else cleanName,
            style = LocalDimens.current.body,
        )
    }
}
