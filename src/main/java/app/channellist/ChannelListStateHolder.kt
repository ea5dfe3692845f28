/*
 * Exposes the client state's current user and connection state as LiveData for the channel list.
 * By default the client state is the one held by the ChatClient instance.
 */
package app.channellist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.client.ChatClient
import app.client.state.ClientState
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User

class ChannelListStateHolder(
    clientState: ClientState = ChatClient.instance().clientState
) : ViewModel() {

    val currentUser: LiveData<User?> = clientState.user.asLiveData()

    val connectionState: LiveData<ConnectionState> = clientState.connectionState.asLiveData()

}
