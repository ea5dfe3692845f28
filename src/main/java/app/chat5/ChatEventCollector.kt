/*
 * collectChatEvents follows the repository's client state and skips nulls. Every client it
 * receives gets a TimeTicker subscribed for three message events. Because the state flow never
 * completes, the collect suspends until its coroutine is cancelled.
 */
package app.chat5

import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class ChatEventCollector(private val repository: ChatActivityRepositoryImpl) : FlowCollector<ChatClient> {

  override suspend fun emit(value: ChatClient) {
    // Any new, changed or deleted message refreshes the repository's timestamp.
    value.subscribeFor(
      "message.deleted",
      "message.new",
      "message.updated",
      listener = TimeTicker(repository),
    )
  }
}

suspend fun collectChatEvents(repository: ChatActivityRepositoryImpl) {
  repository.chatClientState.filterNotNull().collect(ChatEventCollector(repository))
}
