/*
 * Two list-item composables that each take a whole list and an index and draw the user at that
 * index; the index must lie within the list or the lookup throws. MemberItemContent shows a picked
 * user's avatar and name and hands that user back on an avatar tap, while
 * SelectableUserItemContent draws a MemberRow that passes its click through.
 */
package app.chat.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.User

/** One picked member in the strip above the member list: tapping the avatar takes them off. */
@Composable
fun MemberItemContent(onMemberRemoved: (User) -> Unit, members: List<User>, index: Int) {
    // The user is read once here, so the tap below reports the same user the item shows.
    val user = members[index]
    Column(modifier = Modifier.width(IntrinsicSize.Min), horizontalAlignment = Alignment.CenterHorizontally) {
        UserAvatar(user = user, modifier = Modifier.size(50.dp), onClick = { onMemberRemoved(user) })
        Text(
            text = user.name,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/** One row of the member list, ticked when the user is among [selectedMembers]. */
@Composable
fun SelectableUserItemContent(users: List<User>, onMemberClicked: (User) -> Unit, selectedMembers: Set<User>, index: Int) {
    val user = users[index]
    // Selection is tested with Set membership, so it follows User equality rather than the id
    // alone.
    MemberRow(user = user, onClick = onMemberClicked, isSelected = user in selectedMembers)
}
