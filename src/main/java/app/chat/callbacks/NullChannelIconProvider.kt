/*
 * Supplies no drawable for any channel, returning null on every call.
 */
package app.chat.callbacks

import android.graphics.drawable.Drawable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView

class NullChannelIconProvider : ChannelListView.e_2 {
    override fun invoke(channel: Channel): Drawable? = null
}
