/*
 * Writes the current time in milliseconds to refreshTrigger on every event, whatever its type. Two
 * events in the same millisecond give one equal value.
 */
package app.chat5

import io.getstream.chat.android.client.ChatEventListener
import io.getstream.chat.android.client.events.ChatEvent
import kotlinx.coroutines.flow.update

class TimeTicker(private val repository: ChatActivityRepositoryImpl) : ChatEventListener<ChatEvent> {

  override fun onEvent(event: ChatEvent) {
    repository.refreshTrigger.update { System.currentTimeMillis() }
  }
}
