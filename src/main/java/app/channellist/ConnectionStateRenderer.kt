/*
 * Keeps a channel list header's online and offline title views in step with each connection state
 * it receives. Connected shows the online text and hides the offline container. Connecting and
 * Offline both show the offline container with a string resource of their own. They differ only in
 * whether the progress bar is visible.
 */
package app.channellist

import android.view.View
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView

class ConnectionStateRenderer(val headerView: ChannelListHeaderView) : Function1<ConnectionState, Unit> {
    override fun invoke(state: ConnectionState) {
        // Any other state leaves the views as they are.
        when (state) {
            is ConnectionState.Connected -> {
                val binding = headerView.H0
                // The progress bar and the offline text are not changed here, so they keep
                // whatever values the last offline state set.
                binding.offlineTitleContainer.visibility = View.GONE
                binding.onlineTextView.visibility = View.VISIBLE
            }
            is ConnectionState.Connecting -> {
                val binding = headerView.H0
                binding.offlineTitleContainer.visibility = View.VISIBLE
                // The spinner shows only while connecting. The Offline branch hides it.
                binding.offlineProgressBar.visibility = View.VISIBLE
                binding.onlineTextView.visibility = View.GONE
                binding.offlineTextView.text = headerView.resources.getString(2132019598)
            }
            is ConnectionState.Offline -> {
                val binding = headerView.H0
                binding.offlineTitleContainer.visibility = View.VISIBLE
                binding.offlineProgressBar.visibility = View.GONE
                binding.onlineTextView.visibility = View.GONE
                binding.offlineTextView.text = headerView.resources.getString(2132019599)
            }
            else -> {}
        }
    }
}
