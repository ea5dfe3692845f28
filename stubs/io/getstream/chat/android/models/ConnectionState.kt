/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.ConnectionState, which no
 * registry serves: the client's socket state.
 */
package io.getstream.chat.android.models

sealed class ConnectionState {
    data class Connected(val connectionId: String = "") : ConnectionState()
    data object Connecting : ConnectionState()
    data object Offline : ConnectionState()
}
