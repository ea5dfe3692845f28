/*
 * Stands in for the Stream Chat SDK state plugin's
 * io.getstream.chat.android.state.plugin.state.channel.thread.ThreadState, which no registry
 * serves: a thread's replies as they change on the stand-in chat server.
 */
package io.getstream.chat.android.state.plugin.state.channel.thread

import io.getstream.chat.android.models.Message
import kotlinx.coroutines.flow.StateFlow

interface ThreadState {
    val parentId: String
    val messages: StateFlow<List<Message>>
}
