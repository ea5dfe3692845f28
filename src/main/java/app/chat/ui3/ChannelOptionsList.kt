/*
 * Lays out the given options as a scrolling, full-width column of 56dp rows. Each row is preceded
 * by a 0.5dp border-colored line, so a separator sits above the first row and none below the last.
 * Each row draws the option's painter as an icon and its title as text, takes both colors from the
 * option's own composable getters, and reports taps through onChannelOptionClick with that option.
 * An empty list renders nothing.
 */
package app.chat.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import chat.theme.LocalChatTypography

/**
 * Displays a list of channel options.
 *
 * @param options The list of channel options to display.
 * @param onChannelOptionClick Callback when a channel option is clicked.
 * @param modifier Modifier for the channel options list.
 */
@Composable
fun ChannelOptionsList(
    options: List<ChannelOptionItem>,
    onChannelOptionClick: (ChannelOptionItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Items are keyed by position, since no key is given.
        items(options) { option ->
            // Thin separator line above each option
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ChatTheme.colors.borders, RectangleShape),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onChannelOptionClick(option) },
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 56dp box minus 16dp padding on each side leaves a 24dp glyph. The null
                // description hides the icon from accessibility services, and the color from
                // getUnreadCount is used as the tint while getLastMessageTime supplies the title's
                // text color.
                Icon(
                    painter = option.getAvatarPainter(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(56.dp)
                        .padding(16.dp),
                    tint = option.getUnreadCount(),
                )
                Text(
                    text = option.getTitle(),
                    color = option.getLastMessageTime(),
                    style = LocalChatTypography.current.label,
                )
            }
        }
    }
}
