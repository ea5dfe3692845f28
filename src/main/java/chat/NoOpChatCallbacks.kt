/*
 * Implements ChatCallbacks so that every lifecycle and update callback does nothing and
 * getChannelConfig returns null for any channel type.
 */
package chat

import chatdata.ChatCallbacks
import io.getstream.chat.android.models.ChannelConfig

object NoOpChatCallbacks : ChatCallbacks {

    override suspend fun onStart() {}

    override suspend fun onChannelsLoaded(channels: ArrayList<*>?) {}

    override suspend fun onChannelUpdated(channelConfig: ChannelConfig?) {}

    override suspend fun onStop() {}

    override fun getChannelConfig(channelType: String): ChannelConfig? {
        return null
    }
}
