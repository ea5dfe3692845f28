package app.chat5

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the new-channel screens: the tab they were opened for (the "tab" argument, a
 * [ChatTab.index]), the users picked as members, whether the member search is open, and the id
 * of the channel once it is created.
 */
class ChannelListViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val selectedTabMutable = MutableStateFlow(ChatTab.entries.firstOrNull { it.index == savedStateHandle.get<Int>("tab") } ?: ChatTab.Direct)
    val selectedTabState: StateFlow<ChatTab> = selectedTabMutable.asStateFlow()

    val selectedUsers = MutableStateFlow(emptySet<User>())
    val itemsState: StateFlow<Set<User>> = selectedUsers.asStateFlow()

    val flag = MutableStateFlow(false)
    val flagState: StateFlow<Boolean> = flag.asStateFlow()

    val createdChannelId = MutableStateFlow<String?>(null)
    val createdChannelIdState: StateFlow<String?> = createdChannelId.asStateFlow()

    fun addUser(user: User) {
        selectedUsers.value = selectedUsers.value + user
    }

    /** Toggles the user's selection, as the member rows' click does. */
    fun removeUser(user: User) {
        selectedUsers.value = if (user in selectedUsers.value) selectedUsers.value - user else selectedUsers.value + user
    }

    fun toggleSearch(enabled: Boolean) {
        flag.value = enabled
    }

    /** Creates the tab's channel: [query] names a topic; a direct or group chat takes no name. */
    suspend fun search(query: String, tab: ChatTab) = addChannel(query, mutableStateOf(tab))

    suspend fun createChannel(tab: ChatTab, query: String): String? {
        val repository = ChatTabRepository(ChatClient.instance())
        return when (tab) {
            ChatTab.Direct -> CreateDirectChannelCoroutine(repository, selectedUsers.value)
            ChatTab.Channels -> CreateTopicChannel(repository, selectedUsers.value, query)
        }
    }
}
