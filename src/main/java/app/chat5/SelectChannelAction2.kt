/*
 * Channel-click callback that first switches the tab selection to SELECTED_CHANNEL, then hands the
 * channel on.
 */
package app.chat5

import io.getstream.chat.android.models.Channel

internal class SelectChannelAction2(
    val onTabSelected: (ChannelSelection) -> Unit,
    val onChannelChosen: (Channel) -> Unit
): Function1<Channel, Unit> {
    override fun invoke(channel: Channel) {
        onTabSelected(ChannelSelection.SELECTED_CHANNEL)
        onChannelChosen(channel)
    }
}
