package app.chat5

import androidx.lifecycle.ViewModel
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the new-channel screens: the users picked as members, whether the member search is
 * open, and the id of the channel once it is created.
 */
class ChannelListViewModel : ViewModel() {
    val selectedUsers = MutableStateFlow(emptySet<User>())
    val itemsState: StateFlow<Set<User>> = selectedUsers.asStateFlow()

    val flag = MutableStateFlow(false)
    val flagState: StateFlow<Boolean> = flag.asStateFlow()

    val createdChannelId = MutableStateFlow<String?>(null)
    val createdChannelIdState: StateFlow<String?> = createdChannelId.asStateFlow()

    fun addUser(user: User) {
        selectedUsers.value = selectedUsers.value + user
    }

    fun removeUser(user: User) {
        selectedUsers.value = selectedUsers.value - user
    }

    fun toggleSearch(enabled: Boolean) {
        flag.value = enabled
    }
}
