/*
 * Leaves the channel held by a LeaveChannelAction through the handler, then pops the back stack to
 * the selection route, keeping that destination on the stack.
 */
package app.chat5

import androidx.navigation.NavHostController
import app.chat.ui3.LeaveChannelAction

internal class ChannelSelectionAction(
    private val viewModel: ChannelActionHandler,
    private val action: LeaveChannelAction,
    private val navigator: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        val channel = action.channel
        viewModel.leaveChannel(channel)
        navigator.popBackStack("selection?extra_channel_type={extra_channel_type}", false, false)
    }
}
