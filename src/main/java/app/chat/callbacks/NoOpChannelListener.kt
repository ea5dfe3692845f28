/*
 * Accepts each channel callback and does nothing with it.
 */
package app.chat.callbacks

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView

class NoOpChannelListener : ChannelListView.a_2 {
    override fun a(channel: Channel) {
    }
}
