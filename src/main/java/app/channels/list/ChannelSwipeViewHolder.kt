/*
 * Declares a channel row holder whose bind does nothing, so the row shows only its inflated view.
 */
package app.channels.list

import android.view.View
import chat.items.ChannelItem
import chat.items.ChannelItemContext
import chat.options.BaseChannelViewHolder

/**
 * [BaseChannelViewHolder] that binds no channel data.
 */
class ChannelSwipeViewHolder(view: View) : BaseChannelViewHolder(view) {
    override fun bind(channelItem: ChannelItem.ChannelItemData, itemContext: ChannelItemContext) {
    }
}
