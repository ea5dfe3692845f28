/*
 * Holds the state of a channel selection screen: the tab chosen from saved state, text for channel
 * search and member search with derived flags and filters, and a set of selected channel cids.
 * Each new non-null selected id from the repository is looked up among the current user's
 * channels. If found, it is added to the set.
 */
package app.chat5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ChannelType
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChannelSelectionViewModel(savedStateHandle: SavedStateHandle, val repository: ChannelSyncer) : ViewModel() {

  /**
   * The seed is the client's user at creation, so the value can be non-null before anyone
   * subscribes. Upstream stays active for 5 seconds after the last collector leaves.
   */
  val currentUser: StateFlow<User?> = repository.currentUser.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5000),
    repository.chatClient.value?.getCurrentUser(),
  )
  /**
   * Only a saved type equal to the topic text selects Channels. A missing or different value
   * selects Direct.
   */
  val channelType = MutableStateFlow(
    if (savedStateHandle.get<String>("extra_channel_type") == ChannelType.TOPIC.text) {
      ChannelListTab.Channels
    } else {
      ChannelListTab.Direct
    },
  )
  val channelTypeFlow: StateFlow<ChannelListTab> = channelType.asStateFlow()
  val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
  val searchQueryFlow: StateFlow<String> = searchQuery.asStateFlow()
  val isSearching: StateFlow<Boolean> = searchQuery
    .map { it.isNotEmpty() }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
  /**
   * currentUser is read once per change of the text. A later user change does not rebuild the
   * filter until the text changes again.
   */
  val searchFilter = searchQuery.mapLatest { query ->
    Filters.and(
      Filters.`in`("members", listOf(currentUser.value?.id.orEmpty())),
      Filters.autocomplete("name", query),
    )
  }
  val memberQuery: MutableStateFlow<String> = MutableStateFlow("")
  val memberQueryFlow: StateFlow<String> = memberQuery.asStateFlow()
  val isMemberSearching: StateFlow<Boolean> = memberQuery
    .map { it.isNotEmpty() }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
  val memberSearchFilter = memberQuery.mapLatest { query ->
    Filters.autocomplete("name", query)
  }
  val selectedChannelId: StateFlow<String?> = repository.selectedChannelId

  /**
   * As a set, adding a cid that is already selected changes nothing.
   */
  val selectedChannels: MutableStateFlow<Set<String>> =
    MutableStateFlow(emptySet())

  val hasSelection = selectedChannels.map { it.isNotEmpty() }
  val selectedChannelsList = selectedChannels.map { it.toList() }

  init {
    // If no client exists when an id arrives, that id is skipped and not retried. Repeated equal
    // ids are not re-emitted by the StateFlow.
    viewModelScope.launch {
      selectedChannelId.filterNotNull().collect { cid ->
        repository.chatClient.value?.let { client ->
          queryChannelByCid(this@ChannelSelectionViewModel, client, cid)
        }
      }
    }
  }

  companion object {

    /**
     * Does nothing without a current user. Matching on cid with limit 1 returns at most one
     * channel.
     */
    fun queryChannelByCid(viewModel: ChannelSelectionViewModel, chatClient: ChatClient, selectedChannelId: String) {
      viewModel.currentUser
        .value
        ?.let { user ->
          val filter = Filters.and(Filters.`in`("members", listOf(user.id)), Filters.eq("cid", selectedChannelId))
          val request = QueryChannelsRequest(
            filter = filter,
            offset = 0,
            limit = 1,
          )

          chatClient
            .queryChannels(request)
            .enqueue { result ->
              if (result is Result.Success && result.value.isNotEmpty()) {
                // update is atomic, so callbacks that finish close together do not drop each
                // other's cids. Failed or empty results leave the set as it is.
                viewModel.selectedChannels.update { it + selectedChannelId }
              }
            }
        }
    }
  }
}
