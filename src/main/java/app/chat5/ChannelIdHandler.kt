/*
 * Callback that stores a chosen channel id and its message in the view model's channel and
 * last-message flows.
 */
package app.chat5

import io.getstream.chat.android.models.Message

internal class ChannelIdHandler(val viewModel: ChatActivityViewModel) : Function2<String, Message?, Unit> {
    override fun invoke(channelId: String, message: Message?) {
        viewModel.channelCidState.value = channelId
        viewModel.lastMessageState.value = message
    }
}
