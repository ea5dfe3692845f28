/*
 * Stands in for the Stream Chat server, which cannot be had here: what it holds (users, channels
 * with their members, messages and reactions, the users' tokens), in memory, shared by every
 * stand-in ChatClient of the process. The app's backend stand-in (or a test) puts users and their
 * tokens here; the client's calls read and change it.
 */
package io.getstream.chat.android.client

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.ConcurrentHashMap

object ChatServer {
    val users: MutableMap<String, User> = ConcurrentHashMap()
    /** The token each user id connects with. */
    val tokens: MutableMap<String, String> = ConcurrentHashMap()
    /** Channels by cid, without messages: those are kept in [messages]. */
    val channels: MutableMap<String, Channel> = ConcurrentHashMap()
    /** Messages by cid, oldest first. */
    val messages: MutableMap<String, MutableList<Message>> = ConcurrentHashMap()
    /** The cids each user id has muted. */
    val channelMutes: MutableMap<String, MutableSet<String>> = ConcurrentHashMap()
    /** The user id and push provider name of each registered device token. */
    val devices: MutableMap<String, Pair<String, String>> = ConcurrentHashMap()

    /** Counts the changes the clients' calls make, for the watched channels' states to read again. */
    val changes = MutableStateFlow(0)

    fun changed() = changes.update { it + 1 }

    @Synchronized
    fun clear() {
        users.clear()
        tokens.clear()
        channels.clear()
        messages.clear()
        channelMutes.clear()
        devices.clear()
    }
}
