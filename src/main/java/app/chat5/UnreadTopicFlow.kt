package app.chat5

import app.chat.model.ChannelType
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits `true` downstream if any of the received channels is a topic with an unread message; emits `false` otherwise.
 */
class UnreadTopicFlow(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<Channel>> {

  override suspend fun emit(value: List<Channel>) {
    // An empty list emits false.
    val hasUnreadTopic = value.any { channel ->
      ChannelType.TOPIC.text == channel.type && channel.hasUnread
    }

    downstream.emit(hasUnreadTopic)
  }
}
