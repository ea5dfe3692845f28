/*
 * Returns true for every channel passed to it, whatever the channel holds.
 */
package app.chat.callbacks

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView

class AlwaysTrueChannelFilter : ChannelListView.d_2 {
    override fun a(channel: Channel): Boolean = true
}
