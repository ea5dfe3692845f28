/*
 * Acts as the callback for a confirmed member selection. It gathers the channel, view model,
 * context, both pagers and the snackbar state from its holders, starts confirmMembersUpdate in the
 * screen's coroutine scope, then clears the selection.
 */
package app.chat5

import app.chat.ui3.ManageMembersAction
import io.getstream.chat.android.models.User
import kotlinx.coroutines.launch

class MembersSelectionHandler(
    private val screenState: ChannelActionHandler,
    private val channelHolder: ManageMembersAction
    ):  (Set<User>) -> Unit {
    override fun invoke(selectedMembers: Set<User>) {
        val channel =  channelHolder.channel
        val viewModel = screenState.viewModel
        val context = screenState.context
        val firstPager = screenState.unreadChannels
        val secondPager = screenState.hiddenChannels
        val snackbarState = screenState.dialer

        // Every value is read before launch, so the coroutine works with what the holders held
        // when invoke ran.
        screenState.scope.launch {
            confirmMembersUpdate(
                selectedMembers = selectedMembers,
                channel = channel,
                viewModel = viewModel,
                context = context,
                firstPager = firstPager,
                secondPager = secondPager,
                snackbarState = snackbarState
            )
        }

        // This runs right after launch returns, so the selection is cleared without waiting for
        // confirmMembersUpdate to finish.
        screenState.clearSelection()
    }
}
