/*
 * Implements ChatComponentFactory by returning a fixed singleton object for each component and
 * ignoring every argument, so repeated calls share the same instances. The nested factory returns
 * this same object for any user, so every user gets identical components.
 */
package chat

import chatdata.ChannelState
import chatdata.ChatCallbacks
import chatdata.Client
import chatdata.Filter
import chatdata.HeavyJobInfo
import chatdata.PreferencesManager
import chatdata.Reader
import chatdata.Settings
import chatdata.Writer
import chatfactory.ChatComponentFactory
import io.getstream.chat.android.models.User

object NoOpChatComponentFactory : ChatComponentFactory {

    override fun createReader(user: HeavyJobInfo?): Reader =
        ChatReader

    override fun createWriter(): Writer =
        ChatWriter

    override fun createSettings(): Settings =
        ChatSettings

    override fun createChannelState(user: HeavyJobInfo?, preferences: PreferencesManager?): ChannelState =
        ChatChannelState

    override fun createStateStore(): ChatCallbacks =
        NoOpChatCallbacks

    override fun createFilter(user: HeavyJobInfo?): Filter =
        ChatFilter

    override fun createClient(): Client =
        ChatClient

    /**
     * The User passed to create is ignored, so all users share one factory and therefore the same
     * reader, writer, client and other components.
     */
    object UserChatFactory : ChatComponentFactory.Factory {
        override fun create(user: User): ChatComponentFactory =
            NoOpChatComponentFactory
    }
}
