/*
 * On a tab pick, refreshes chat users and navigates to add_channel with the tab's index, so index
 * 2 gives add_channel/2.
 */
package app.chat5

import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TabSelectionHandler(
    val viewModel: ChatActivityViewModel,
    val navigator: NavController
): Function1<ChatTab, Unit> {
    override fun invoke(selectedTab: ChatTab) {
        // Navigation does not wait for this launch; a null result keeps the old user set.
        viewModel.viewModelScope.launch {
            val chatUsers = viewModel.repository.updateUsers()
            if (chatUsers != null) {
                viewModel.chatUsersState.value = chatUsers
            }
        }
        navigator.navigate("add_channel/${selectedTab.index}")
    }
}
