/*
 * Opens a channel actions dialog for the channel it is given. It takes the action dialog style
 * from the channel list view and attaches two date listeners. The dialog is shown only when a
 * FragmentManager can be obtained for the stored context.
 */
package app.chat.callbacks

import android.content.Context
import androidx.fragment.app.FragmentManager
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.actions.internal.ChannelActionsDialogFragment
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView

class ChannelActionsListener(
    val context: Context,
    val channelListView: ChannelListView,
) : ChannelListView.a_2 {
    override fun a(channel: Channel) {
        val manager: FragmentManager? = Oh.c_2.d(context)
        // A null manager means nothing is shown and no fragment is built. This keeps the call
        // harmless when no manager can be found.
        if (manager != null) {
            val style = channelListView.actionDialogStyle
            val fragment = ChannelActionsDialogFragment()
            fragment.I0 = channel
            fragment.H0 = style
            fragment.J0 = DatePickerListener(channelListView, 0)
            fragment.K0 = DatePickerListener(channelListView, 0)
            fragment.show(manager, null)
        }
    }
}
