/*
 * Describes the owner of the chat connection: the client and a nullable state flow of it, the user
 * flow, and a ConnectionState flow running from DISABLED to ACTIVE. Its methods set up and clear
 * the client, connect the user, start a connection job in the caller's scope and watch one channel
 * by cid.
 */
package app.chat6

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ChatClientManager {
    val user: Flow<User?>
    val client: ChatClient
    val clientState: StateFlow<ChatClient?>
    val state: StateFlow<ConnectionState>

    suspend fun connectUser()
    fun startConnection(scope: CoroutineScope): Job
    suspend fun refreshLastSync()
    fun initClient(s: String)
    fun clearClient()
    fun updateConnectionState()
    fun watchChannel(channelCid: String)
    fun setLastCid(p: String?)

    enum class ConnectionState {
        DISABLED,
        NO_INTERNET_CONNECTION,
        NO_CHAT_CONNECTION,
        ACTIVE,
    }
}
