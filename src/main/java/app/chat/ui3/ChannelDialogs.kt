/*
 * Builds a leave-channel confirmation dialog. LeaveChannelDialog fills the positional slots of
 * SimpleConfirmationDialog with two texts and a right-aligned cancel/confirm button row. Both
 * texts compare channel.type with ChannelType.TOPIC.text, so a topic channel gets one pair of
 * hard-coded string resource ids and every other type gets the other pair.
 */
@file:JvmName("ChannelDialogs")

package app.chat.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.model.ChannelType
import app.ui.dialog.SimpleConfirmationDialog
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import chat.theme.LocalChatTypography

/**
 * Renders the buttons for a dialog.
 */
@Composable
private fun ColumnScope.DialogButtons(
    onLeaveChannel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Modifier.align comes from the ColumnScope receiver, so this row sits at the column's end
    // edge, and whatever slot calls DialogButtons must supply a ColumnScope.
    Row(
        modifier = Modifier.align(Alignment.End),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Cancel comes first, 8dp to the left of confirm, and pressing it only invokes onDismiss.
        TextButton(
            onClick = onDismiss,
            content = TextButtonStyles.cancelButtonStyle,
        )
        TextButton(
            onClick = onLeaveChannel,
            content = TextButtonStyles.confirmButtonStyle,
        )
    }
}

/**
 * Shows a dialog to leave the channel.
 */
@Composable
fun LeaveChannelDialog(
    onDismiss: () -> Unit,
    onLeaveChannel: () -> Unit,
    action: LeaveChannelAction,
) {
    // The slot lambdas are passed by position, so reordering them changes which text lands in
    // which part of the dialog.
    SimpleConfirmationDialog(
        onDismiss,
        { ChannelDescriptionText(action) },
        { ChannelTypeText(action) },
        { DialogButtons(onLeaveChannel = onLeaveChannel, onDismiss = onDismiss) },
    )
}

@Composable
fun ChannelTypeText(channelStateProvider: ChannelOptionItem) {
    val channel = channelStateProvider.channel
    // This is an exact, case-sensitive match on the type string; any other type takes the second
    // id.
    val channelType = if (channel.type == ChannelType.TOPIC.text) {
        2132018332
    } else {
        2132018333
    }

    Text(
        text = stringResource(channelType),
        modifier = Modifier.padding(bottom = 4.dp),
        color = ChatTheme.colors.textHighEmphasis,
        style = LocalChatTypography.current.title,
    )
}

@Composable
private fun ChannelDescriptionText(channelStateProvider: ChannelOptionItem) {
    val channel = channelStateProvider.channel
    val textID = if (channel.type == ChannelType.TOPIC.text) {
        2132018335
    } else {
        2132018337
    }
    Text(
        text = stringResource(textID),
        modifier = Modifier.padding(bottom = 8.dp),
        color = ChatTheme.colors.textHighEmphasis,
        style = LocalChatTypography.current.body,
    )
}
