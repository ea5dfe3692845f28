/*
 * Builds the channel info sheet from composables that call one another. channelMenu picks an
 * option list, by default from buildDefaultChannelOptions, and passes it to channelHeader.
 * channelHeader clips a column to a shape and stacks channelSubtitle above the option list.
 * channelSubtitle shows the formatted channel name, then the other member's email or a member
 * status line, then a centred row of member items. Option clicks travel from the list through
 * channelHeader's callback to the ChannelActionListener. Colours, shapes, typography and the name
 * formatter are read from composition locals.
 */
package app.chat.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import app.chat.model.ChannelType
import theme.LocalChannelNameFormatter
import theme.LocalColors
import theme.LocalShapes
import theme.LocalTypography
import utils.getMembersStatusText

/**
 * centerContent defaults to optionsMenu bound to the same callback and options. A custom lambda
 * replaces that list, so options and onOptionClick take effect only if the lambda uses them.
 */
@Composable
fun channelHeader(
    channel: Channel,
    currentUser: User,
    onOptionClick: (ChannelOptionItem) -> Unit,
    options: List<ChannelOptionItem>,
    shape: Shape = LocalShapes.current.menu,
    centerContent: @Composable ColumnScope.() -> Unit = {
        optionsMenu(
            onChannelOptionClick = onOptionClick,
            channelOptions = options
        )
    }
) {
    // Clipping here applies the shape to both the subtitle and the centre content.
    Column(
        modifier = Modifier.clip(shape)
    ) {
        channelSubtitle(channel, currentUser)

        centerContent()
    }
}

@Composable
fun channelSubtitle(
    channel: Channel,
    currentUser: User
) {
    val members = channel.members
    // Compares the raw type string with DIRECT's text, so any other type, including an unknown
    // one, takes the group-style path.
    val isDirectChannel = channel.type == ChannelType.DIRECT.text

    // Direct channels show only the other participants
    val relevantMembers = if (isDirectChannel) {
        members.filter { it.user.id != currentUser.id }
    } else {
        members
    }

    Text(
        text = LocalChannelNameFormatter.current.formatChannelName(channel, currentUser),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = LocalColors.current.textHighEmphasis,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalTypography.current.title
    )

    if (isDirectChannel) {
        // Takes the first member who is not the current user. If the current user is the only
        // member, this is null and no email line appears.
        val otherMember = members.find { it.user.id != currentUser.id }
        // The email is the other user's extra data under the "email" key, turned into text with
        // toString. A missing key or a blank value hides the line.
        val email = otherMember?.user?.extraData?.get("email")?.toString()
        if (!email.isNullOrBlank()) {
            Text(
                text = email,
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.textLowEmphasis,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body
            )
        }
    } else {
        // Group-style channels show a status summary that getMembersStatusText builds from the
        // context and the current user.
        Text(
            text = channel.getMembersStatusText(LocalContext.current, currentUser),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textLowEmphasis,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body
        )
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // For a direct channel with members A, the current user, and B, only B's item appears. In
        // other channels the current user is listed as well.
        items(relevantMembers) { member ->
            ChannelMemberItem(member)
        }
    }
}

/**
 * Passes both arguments unchanged to ChannelOptionsList.
 */
@Composable
fun optionsMenu(
    onChannelOptionClick: (ChannelOptionItem) -> Unit,
    channelOptions: List<ChannelOptionItem>
) {
    ChannelOptionsList(
        options = channelOptions,
        onOptionClick = onChannelOptionClick
    )
}

/**
 * The default options come from the same channel, user and mute flag, with the channel's own
 * capability set. A caller can pass a custom list instead.
 */
@Composable
fun channelMenu(
    currentUser: User,
    modifier: Modifier = Modifier,
    channel: Channel,
    isMuted: Boolean,
    channelActionListener: ChannelActionListener,
    channelOptions: List<ChannelOptionItem> = buildDefaultChannelOptions(
        channel = channel,
        currentUser = currentUser,
        isMuted = isMuted,
        ownCapabilities = channel.ownCapabilities
    )
) {
    Box(modifier = modifier.fillMaxWidth()) {
        channelHeader(
            channel = channel,
            currentUser = currentUser,
            onOptionClick = { channelActionListener.onChannelOptionClick(it) },
            options = channelOptions
        )
    }
}

@Composable
fun buildDefaultChannelOptions(
    channel: Channel,
    currentUser: User,
    isMuted: Boolean,
    ownCapabilities: Set<String>
): List<ChannelOptionItem> {
    // Capabilities are matched as exact strings, and a missing string just drops the related
    // option.
    val canLeaveChannel = ownCapabilities.contains("leave-channel")
    val canUpdateMembers = ownCapabilities.contains("update-channel-members")

    // Direct channels offer contact options for the other participant
    val contactOptions = if (channel.type == ChannelType.DIRECT.text) {
        // With no other member, otherUser is null, both fields count as missing, and no contact
        // option is added.
        val otherUser = channel.members.firstOrNull { it.user.id != currentUser.id }?.user
        val phoneMissing = otherUser?.extraData?.get("phone")?.toString().isNullOrBlank()
        val emailMissing = otherUser?.extraData?.get("email")?.toString().isNullOrBlank()
        // For example, an unmuted direct channel whose other member has a phone but a blank email
        // yields [CallUser, MuteChannel].
        listOfNotNull(
            if (!phoneMissing) CallUser(channel) else null,
            if (!emailMissing) EmailUser(channel) else null
        )
    } else {
        listOfNotNull(if (canUpdateMembers) ManageMembersAction(channel) else null)
    }

    // Order is contact or member options first, then exactly one of mute or unmute, then leave.
    // Leave is never offered for direct channels. For example, an unmuted group with both
    // capabilities gives [ManageMembersAction, MuteChannel, LeaveChannelAction].
    return contactOptions +
        (if (isMuted) UnmuteChannel(channel) else MuteChannel(channel)) +
        listOfNotNull(
            if (canLeaveChannel && channel.type != ChannelType.DIRECT.text) LeaveChannelAction(channel) else null
        )
}
