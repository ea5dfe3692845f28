package app.chat5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.chat.ui3.ChannelStateProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatActivityViewModel(val savedStateHandle: SavedStateHandle, val repository: ChatActivityRepositoryImpl): ViewModel() {
    val adjustedLocalImageUri: StateFlow<String?> = savedStateHandle.getStateFlow<String?>("state_adjusted_local_image_uri", null)
    val channelToOpen: Flow<String?>

    /**
     * The start route as a function of whether the selection screen is forced: selection with no
     * client, else the message list when a channel to open is given.
     */
    @Suppress("UNCHECKED_CAST")
    val channelState: Flow<(Boolean) -> String>

    init {
        val channelTypeExtra = savedStateHandle.getStateFlow("channel_type_extra", savedStateHandle.get<String>("channel_type_extra"))
        val channelCidExtra = savedStateHandle.getStateFlow("channel_cid_extra", savedStateHandle.get<String>("channel_cid_extra"))
        // Emits the cid only when a client exists and both the cid and type extras are set. Any
        // missing piece yields null.
        channelToOpen = combine(repository.chatClientState, channelCidExtra, channelTypeExtra) { client, cid, type ->
            if (client != null && cid != null && type != null) cid else null
        }
        channelState = combine(repository.chatClientState, channelCidExtra, channelTypeExtra,
            StartingDestinationCoroutine(4, null) as suspend (ChatClient?, String?, String?) -> (Boolean) -> String)
    }

    /**
     * Starts from the saved cid, but writes here are not stored back into the saved state.
     */
    val channelCidState = MutableStateFlow(savedStateHandle.get<String>("channel_cid_extra"))
    val channelCid: StateFlow<String?> = channelCidState.asStateFlow()

    val pendingChannelState = MutableStateFlow<Channel?>(null)
    val pendingChannel: StateFlow<Channel?> = pendingChannelState.asStateFlow()
    val pendingUserState = MutableStateFlow<User?>(null)
    val pendingUser: StateFlow<User?> = pendingUserState.asStateFlow()

    val chatUsersState = MutableStateFlow(emptySet<User>())
    val chatUsers: StateFlow<Set<User>> = chatUsersState.asStateFlow()

    val lastMessageState = MutableStateFlow<Message?>(null)
    val lastMessage: StateFlow<Message?> = lastMessageState.asStateFlow()

    /**
     * The channel option the user picked last (manage members or leave), for the screen it opens.
     */
    val channelAction = MutableStateFlow<ChannelStateProvider?>(null)

    /**
     * Switches to the user flow again whenever the client changes. It starts from the current
     * client's user, or null with no client. Sharing stops 5 s after the last subscriber leaves.
     */
    val currentUser: StateFlow<User?> = repository.chatClientState
        .flatMapLatest { repository.currentUser }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), repository.chatClientState.value?.getCurrentUser())

    /**
     * Keeps loaded pages across collectors for as long as the ViewModel lives.
     */
    val primaryPagingData = repository.primaryPagingFlow.cachedIn(viewModelScope)
    val secondaryPagingData = repository.secondaryPagingFlow.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            repository.init()
        }
    }

    public override fun onCleared() {
        CoroutineScope(repository.dispatcher).launch {
            withContext(repository.dispatcher) {
                repository.clear()
            }
        }
    }

    /**
     * Clears both pending values together so that no stale channel or user is left.
     */
    fun clearPending() {
        pendingChannelState.value = null
        pendingUserState.value = null
    }

    /**
     * Leaves [channel] in the view model's scope; the result is true once the current user is
     * no longer a member.
     */
    fun leaveChannel(channel: Channel): Deferred<Boolean> = viewModelScope.async {
        repository.leaveChannel(channel)
    }

    /**
     * Loads the team's chat users again; a null result (no client, user or organisation) keeps
     * the previous set.
     */
    suspend fun updateChatUsers() {
        val chatUsers = repository.updateUsers()
        if (chatUsers != null) {
            chatUsersState.value = chatUsers
        }
    }
}
