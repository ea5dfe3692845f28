/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.setup.state.ClientState,
 * which no registry serves: the connected user and the client's connection as flows.
 */
package io.getstream.chat.android.client.setup.state

import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.StateFlow

interface ClientState {
    val user: StateFlow<User?>
    val initializationState: StateFlow<InitializationState>
    val connectionState: StateFlow<ConnectionState>
    val isOnline: Boolean get() = connectionState.value is ConnectionState.Connected
}
