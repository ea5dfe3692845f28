/*
 * Composable for a channel row's avatar, drawn at 48 dp inside a box with 16 dp end padding; both
 * branches forward the same click handler.
 */
package app.chat5

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.avatar.ChannelAvatarImage
import app.avatar.UserAvatar
import io.getstream.chat.android.models.User

/**
 * Shows the image at [channelTitle] when it is set, otherwise the avatar of [avatar].
 */
@Composable
fun ChannelAvatar(
    channelTitle: Uri?,
    avatar: User,
    onAvatarClick: () -> Unit
) {
    Box(
        modifier = Modifier.padding(end = 16.dp)
    ) {
        // A null Uri falls back to the user's avatar with its online indicator hidden; otherwise
        // the Uri's string form is loaded as the channel image without a border.
        if (channelTitle == null) {
            UserAvatar(
                user = avatar,
                modifier = Modifier.size(48.dp),
                onClick = onAvatarClick,
                showOnlineIndicator = false
            )
        } else {
            ChannelAvatarImage(
                modifier = Modifier.size(48.dp),
                channelImage = channelTitle.toString(),
                onClick = onAvatarClick,
                showBorder = false
            )
        }
    }
}
