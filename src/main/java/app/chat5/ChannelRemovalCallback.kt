/*
 * Handles the result of a channel query by swapping one channel in the selected channels flow for
 * the channels that came back, and reports failures to Crashlytics instead of throwing them.
 */
package app.chat5

import app.listeners.CrashlyticsCore
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import io.getstream.result.call.Call
import kotlinx.coroutines.flow.update

class ChannelRemovalCallback(
    private val viewModel: ChannelSelectionViewModel,
    private val channelCid: String
) : Call.Callback<List<Channel>> {
    override fun onResult(result: Result<List<Channel>>) {
        if (result is Result.Success) {
            // Replace the channel with this cid by the returned channels
            try {
                // Example: selected [a, b], channelCid b, result [c] gives [a, c]. The returned
                // channels are appended at the end, not put in b's old place.
                viewModel.selectedChannels.update { channels ->
                    channels
                        .filter { it.cid != channelCid }
                        .plus(result.getOrThrow())
                }
            } catch (e: Exception) {
                // Exceptions from getOrThrow or the update are recorded and swallowed, so the
                // selection stays as it was.
                CrashlyticsCore.getInstance().recordException(e)
            }
        } else {

            // A failure whose error message is null is not reported at all.
            result.errorOrNull()?.message?.let {

                CrashlyticsCore.getInstance().recordException(IllegalStateException(it))

            }
        }
    }
}
