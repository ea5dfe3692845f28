/*
 * Renders the member selection route as a navigation destination. Back presses pop the nav back
 * stack, and confirmed selections go to a SelectUsersCallback built from both channel pagers, the
 * nav controller and the view model.
 */
package app.chat5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

class ChannelListDestination (
    private val navController: NavController,
    private val channelState: LazyPagingItems<Channel>,
    private val recipientChannelState: LazyPagingItems<Channel>,
    private val chatClient: ChannelsViewModel,
    private val selectedMembers: MutableState<Set<User>>
    ) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Remembering the lambda keyed on navController gives ChatMembersRoute the same instance
        // across recompositions until the controller changes.
        val handleBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }

        // The callback is rebuilt only when one of these four keys changes.
        val onMembersSelection = remember(channelState, recipientChannelState, navController, chatClient) {
            SelectUsersCallback(channelState, recipientChannelState, navController, chatClient)
        }

         // Reading selectedMembers.value here subscribes this composable to that state, so
         // changing the set recomposes the route with the new members.
         ChatMembersRoute(
             onBack = handleBack,
             onSelectUsers = onMembersSelection,
             currentMembers = selectedMembers.value,
             null
         )
    }
}
