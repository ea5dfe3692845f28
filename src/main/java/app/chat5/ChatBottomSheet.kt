/*
 * Builds the options sheet for the channel a long press selected. It uses the channel's type, the
 * current user's mutes and the channel's capabilities. ChatBottomSheet draws nothing until a
 * selection, a pending channel and a current user are all present. channelOptions then lists the
 * options in a fixed order. Each click either raises the leave dialog flag or goes to
 * FormDetailPdfLambda over actions.
 */
package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.callbacks2.FormDetailPdfLambda
import app.chat.model.ChannelType
import app.chat.ui3.CallUser
import app.chat.ui3.ChannelOptionItem
import app.chat.ui3.ChannelOptionsList
import app.chat.ui3.EmailUser
import app.chat.ui3.LeaveChannelAction
import app.chat.ui3.ManageMembersAction
import app.chat.ui3.MuteChannel
import app.chat.ui3.UnmuteChannel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * The chat screen's bottom sheet: while a channel is selected, its options. Leave opens the
 * screen's leave dialog; the other options go to the channel action handler.
 */
@Composable
fun ChatBottomSheet(
    viewModel: ChatActivityViewModel,
    showLeaveDialog: MutableState<Boolean>,
    selection: MutableState<ChannelSelection?>,
    currentUser: MutableState<User?>,
    actions: ChannelActionHandler,
) {
    val channel by viewModel.pendingChannel.collectAsState()
    val user = currentUser.value
    val selected = channel
    if (selection.value == null || selected == null || user == null) return
    // The channel counts as muted when any of the user's channel mutes has this channel's cid,
    // which puts Unmute in place of Mute.
    val isMuted = user.channelMutes.any { it.channel.cid == selected.cid }
    // Keyed on the handler and the dialog state, so the click lambda is rebuilt only when one of
    // them changes.
    val onOptionClick = remember(actions, showLeaveDialog) {
        val dispatch = FormDetailPdfLambda(actions, 2)
        val onClick: (ChannelOptionItem) -> Unit = { option ->
            if (option is LeaveChannelAction) showLeaveDialog.value = true else dispatch(option)
        }
        onClick
    }
    ChannelOptionsList(channelOptions(selected, user, isMuted), onOptionClick)
}

/**
 * Contact options (direct chats) or manage members, then mute or unmute, then leave (not for
 * direct chats), as the channel's capabilities allow.
 */
private fun channelOptions(channel: Channel, currentUser: User, isMuted: Boolean): List<ChannelOptionItem> {
    val isDirect = channel.type == ChannelType.DIRECT.text
    val contactOptions = if (isDirect) {
        // The other member is the first whose id differs from the current user's. With no such
        // member, both contact options are left out.
        val otherUser = channel.members.firstOrNull { it.user.id != currentUser.id }?.user
        listOfNotNull(
            if (!otherUser?.extraData?.get("phone")?.toString().isNullOrBlank()) CallUser(channel) else null,
            if (!otherUser?.extraData?.get("email")?.toString().isNullOrBlank()) EmailUser(channel) else null,
        )
    } else {
        listOfNotNull(if ("update-channel-members" in channel.ownCapabilities) ManageMembersAction(channel) else null)
    }
    // Mute or Unmute is the only option present for every channel.
    return contactOptions +
        (if (isMuted) UnmuteChannel(channel) else MuteChannel(channel)) +
        listOfNotNull(if ("leave-channel" in channel.ownCapabilities && !isDirect) LeaveChannelAction(channel) else null)
}
