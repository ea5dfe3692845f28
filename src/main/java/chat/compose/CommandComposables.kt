/*
 * Draws one clickable row for a chat command. CommandButton builds a full-width row with a ripple
 * that passes its command to onClick, then fills it by calling the leading slot and then the
 * trailing slot with that same command. By default those slots are EmptyStateIcon and
 * CommandDescription. Sizes, typography and colors are read from the locals on
 * ChatLoadingScaffolds.
 */
package chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import chat.theme.ChatLoadingScaffolds
import com.solbetor.hcssmobile.R
import io.getstream.chat.android.models.Command

/**
 * The default trailing slot uses the command passed to the slot, while the default leading slot
 * ignores it.
 */
@Composable
public fun CommandButton(
    command: Command,
    modifier: Modifier = Modifier,
    onClick: (Command) -> Unit,
    leadingSlot: @Composable RowScope.(Command) -> Unit = { EmptyStateIcon() },
    trailingSlot: @Composable RowScope.(Command) -> Unit = { CommandDescription(command = it) },
) {
    // remember keeps one interaction source across recompositions, so the ripple state is not
    // recreated on each pass.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                indication = rememberRipple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onClick(command) }
            )
            .padding(
                vertical = ChatLoadingScaffolds.LocalDimens.current.commandItemVerticalPadding,
                horizontal = ChatLoadingScaffolds.LocalDimens.current.commandItemHorizontalPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading slot is drawn first, so it sits at the start of the row.
        leadingSlot(command)
        trailingSlot(command)
    }
}

/**
 * This is a RowScope extension because weight(1f) below is only available inside a Row.
 */
@Composable
public fun RowScope.CommandDescription(command: Command, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The name and args are passed in that order as the format arguments of the string resource.
    val string = context.getString(R.string.stream_compose_command_members_will_see, command.name, command.args)
    Row(
        modifier = modifier.weight(1f).wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Command name with its first letter upper-cased
        val replace = command.name.replaceFirstChar { it.uppercase() }
        // A name such as "mute" is shown as "Mute", and an empty name stays empty.
        Text(
            text = replace,
            style = ChatLoadingScaffolds.LocalTypography.current.bodyBold,
            color = ChatLoadingScaffolds.LocalColors.current.textHighEmphasis,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Both texts are limited to one line with an ellipsis, so long args do not make the row
        // taller.
        Text(
            text = string,
            style = ChatLoadingScaffolds.LocalTypography.current.body,
            color = ChatLoadingScaffolds.LocalColors.current.textLowEmphasis,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
public fun EmptyStateIcon() {
    // A null content description means screen readers skip this image, and the end padding
    // separates it from the description.
    Image(
        painter = painterResource(2131231844),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 8.dp)
            .size(ChatLoadingScaffolds.LocalDimens.current.commandItemIconSize)
    )
}
