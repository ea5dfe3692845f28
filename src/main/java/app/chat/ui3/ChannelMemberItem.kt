/*
 * Draws one channel member as a narrow column, with the avatar box centred on top and the member's
 * name centred below in the chat theme's footnote style.
 */
package app.chat.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Member

/**
 * One member in the channel info's row of members: the avatar with its online dot, and the name
 * under it on at most two lines.
 */
@Composable
fun ChannelMemberItem(member: Member) {
    // IntrinsicSize.Min makes the column as wide as its widest child's minimum width, which is the
    // 50 dp avatar or the name's longest word, so a long name wraps onto its second line instead
    // of widening the item; the 4 dp horizontal padding keeps neighbouring members apart.
    Column(modifier = Modifier.width(IntrinsicSize.Min).padding(horizontal = 4.dp)) {
        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            UserAvatar(member.user, Modifier.size(50.dp), showOnlineIndicator = true)
        }
        Text(
            text = member.user.name,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ChatTheme.typography.footnote,
        )
    }
}
