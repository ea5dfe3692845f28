package app.client

import chat.client.ChatClient
import chat.client.ClientState

class ClientStateHolder() {
    /**
     * Read once, when the holder is constructed, from the shared ChatClient instance.
     */
    val clientState: ClientState = ChatClient.instance().clientState
}
