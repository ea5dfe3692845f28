/*
 * Handles actions raised from the channel list. Member management and leave requests are stored in
 * the view model's channelAction and then opened through navigation. Mute and unmute go through
 * the current chat client. Phone and e-mail actions open the dialer or an e-mail app for the
 * channel's other member. The selected tab and the view model's pending state are shared, and
 * clearSelection resets both together.
 */
package app.chat5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import app.chat.ui3.ChannelActionListener
import app.chat.ui3.LeaveChannelAction
import app.chat.ui3.ManageMembersAction
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * pendingAction is held with a star type, and leaveChannel casts it to MutableState<String?>.
 * Callers must therefore pass a state that holds a nullable String.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ChannelActionHandler(
  val scope: CoroutineScope,
  val viewModel: ChatActivityViewModel,
  val unreadChannels: LazyPagingItems<Channel>,
  val hiddenChannels: LazyPagingItems<Channel>,
  val dialer: BottomSheetScaffoldState,
  val context: Context,
  private val navigator: NavHostController,
  private val currentUser: MutableState<User?>,
  private val selectedChannel: MutableState<ChatTab?>,
  private val pendingAction: MutableState<*>,
) : ChannelActionListener {

  @Suppress("UNCHECKED_CAST")
  fun leaveChannel(channel: Channel) {
    // Runs the leave as LeaveChannelHandler does for the confirm dialog; its slots line up one to
    // one with this handler's fields, the pending action being the open channel's cid.
    scope.launch {
      // The leave runs as a child of the given scope, so cancelling that scope cancels it. This
      // handler is passed in as the listener.
      LeaveChannelHandler(viewModel, channel, unreadChannels, hiddenChannels, dialer, context, this@ChannelActionHandler, pendingAction as MutableState<String?>)
        .onConfirmLeave()
    }
  }

  /**
   * Both resets run together so no channel stays selected once a mute or unmute is done.
   */
  fun clearSelection() {
    selectedChannel.value = null
    viewModel.clearPending()
  }

  override fun onSelectionChanged(action: ManageMembersAction) {
    // The user refresh runs in the view model's own scope, and navigation does not wait for it.
    viewModel.viewModelScope.launch {
      viewModel.updateChatUsers()
    }
    // The action is stored before navigating. For example, cid "messaging:abc" gives the route
    // "manage_members/messaging:abc".
    viewModel.channelAction.value = action

    val s = "manage_members/" + action.channel.cid
    navigator.navigate(s)
  }

  override fun onChannelUpdated(channel: Channel) {
    viewModel.clearPending()

    // If no chat client is set, the safe calls skip the mute, but pending state and selection are
    // still cleared. The enqueued call's result is ignored.
    viewModel.repository.chatClientState.value
      ?.muteChannel(
        channel.type,
        channel.id,
      )
      ?.enqueue()
    clearSelection()
  }

  override fun onChannelDeleted(channel: Channel) {
    viewModel.clearPending()

    // Same pattern as the mute above, except that it unmutes.
    viewModel.repository.chatClientState.value
      ?.unmuteChannel(
        channel.type,
        channel.id,
      )
      ?.enqueue()
    clearSelection()
  }

  override fun onEvent(action: LeaveChannelAction) {
    viewModel.channelAction.value = action
    navigator.navigate("leave_channel")
  }

  override fun onChannelHidden(channel: Channel) {
    // Nothing happens when there is no other member or the member has no "phone" entry. The value
    // goes into the tel: URI as it is.
    findOtherUser(channel)
      ?.extraData
      ?.get("phone")
      ?.let { phone ->
        try {
          context.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")),
          )
        } catch (e: ActivityNotFoundException) {
          // No app can dial the number.
        }
      }
  }

  override fun onChannelMuted(channel: Channel) {
    findOtherUser(channel)
      ?.extraData
      ?.get("email")
      ?.let { email ->
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with mailto: data limits the handlers to e-mail apps.
        emailIntent.data = Uri.parse("mailto:$email")

        try {
          context.startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
          // No app can send the e-mail.
        }
      }
  }

  /**
   * This returns the first member whose id differs from the current user's. If currentUser is
   * null, every id differs, so the first member is returned. A channel holding only the current
   * user gives null.
   */
  private fun findOtherUser(channel: Channel): User? =
    channel.members.firstOrNull { it.user.id != currentUser.value?.id }?.user
}
