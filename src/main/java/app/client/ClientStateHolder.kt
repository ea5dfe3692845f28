/*
 * Reads the ChatClient singleton's clientState once, at construction, so the client must already
 * be set up.
 */
package app.client

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.setup.state.ClientState

class ClientStateHolder() {
    val clientState: ClientState = ChatClient.instance().clientState
}
