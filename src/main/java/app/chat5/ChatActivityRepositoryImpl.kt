package app.chat5

import android.content.Context
import app.api.ChatApi
import api.CredentialsApi
import app.chat6.ChatClientManager
import app.chat6.ChatClientManager.ConnectionState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.chat5.ChannelPagingSource.ChannelQuery
import app.filemanager.FileManager
import com.solbetor.hcssmobile.businessobjects.AccountUser
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.User
import java.util.ArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatActivityRepositoryImpl(
  val chatClientManager: ChatClientManager,
  val chatApi: ChatApi,
  val credentialsApi: CredentialsApi,
  val businessObjects: AccountUser,
  val fileManager: FileManager,
  val appContext: Context,
  val defaultDispatcher: CoroutineDispatcher,
  val dispatcher: CoroutineDispatcher
) {
  /**
   * Both counts below re-query whenever this state changes or the trigger is bumped;
   * transformLatest cancels a count still running when newer input arrives.
   */
  val connectionState: StateFlow<ConnectionState> = chatClientManager.state
  val chatClientState: StateFlow<ChatClient?> = chatClientManager.clientState
  val currentUser: Flow<User?> = chatClientManager.user

  /**
   * A supervisor job, so one failing child coroutine does not cancel the others in this scope.
   */
  val coroutineContext = SupervisorJob()

  // Trigger to manually refresh counts
  val refreshTrigger = MutableStateFlow(0L)

  // Channel/Topic count - keyed on connection state and refresh trigger
  val channelCount: Flow<Int> = combine(connectionState, refreshTrigger) { state, _ ->
    state
  }.transformLatest { emit(getTopicCount()) }

  // Direct Message count - keyed on connection state and refresh trigger
  val messageCount: Flow<Int> = combine(connectionState, refreshTrigger) { state, _ ->
    state
  }.transformLatest { emit(getDirectMessageCount()) }

  /**
   * The current user's topic channels, then their direct and group channels, paged 30 at a time
   * from the client's channel query; each starts again when the client or its user changes, and
   * is a single empty page while there is no client or user.
   */
  val primaryPagingFlow: Flow<PagingData<Channel>> = channelPages { ChannelQuery.Topic(it) }
  val secondaryPagingFlow: Flow<PagingData<Channel>> = channelPages { ChannelQuery.Direct(it) }

  private fun channelPages(query: (String) -> ChannelQuery): Flow<PagingData<Channel>> =
    combine(chatClientState, currentUser) { client, user -> client to user }
      .flatMapLatest { (client, user) ->
        if (client == null || user == null) flowOf(PagingData.empty())
        else Pager(PagingConfig(30)) { ChannelPagingSource(client, query(user.id)) }.flow
      }

  /**
   * Event collection starts as soon as the repository is built and runs on dispatcher until
   * coroutineContext is cancelled.
   */
  init {
    val scope = CoroutineScope(coroutineContext)
    scope.launch(dispatcher) {
      collectChatEvents(this@ChatActivityRepositoryImpl)
    }
  }

  /**
   * Starts the chat connection on the repository's dispatcher, once the view model is built.
   */
  suspend fun init() = withContext(dispatcher) {
    chatRefresh()
  }

  /**
   * Starts the chat connection again; returns once the connection's job ends.
   */
  suspend fun chatRefresh() = coroutineScope {
    chatClientManager.startConnection(this)
  }

  /**
   * Cancels every coroutine the repository started.
   */
  fun clear() {
    coroutineContext.cancel()
  }

  /**
   * The topic channels the current user is a member of; 0 with no client or user.
   */
  suspend fun getTopicCount(): Int {
    val user = chatClientState.value?.getCurrentUser() ?: return 0
    return countChannels(ChannelQuery.Topic(user.id).filter)
  }

  /**
   * The direct and group channels the current user is a member of; 0 with no client or user.
   */
  suspend fun getDirectMessageCount(): Int {
    val user = chatClientState.value?.getCurrentUser() ?: return 0
    return countChannels(ChannelQuery.Direct(user.id).filter)
  }

  // Pages through the matching channels; a failed page ends the count with what was counted.
  private suspend fun countChannels(filter: FilterObject): Int {
    val client = chatClientState.value ?: return 0
    var count = 0
    while (true) {
      val page = client.queryChannels(QueryChannelsRequest(filter = filter, offset = count, limit = 30))
        .await().getOrNull() ?: return count
      count += page.size
      if (page.size < 30) return count
    }
  }

  // "A and B" for two users, otherwise a comma-separated list
  fun joinUserNames(users: ArrayList<User>): String =
    users.map { it.name }.joinToString(if (users.size == 2) " and " else ", ")

}
