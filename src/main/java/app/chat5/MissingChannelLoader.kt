/*
 * Asks the view model's repository to fetch the channel with the given id.
 */
package app.chat5

internal class MissingChannelLoader(private val viewModel: ChannelSelectionViewModel, private val channelId: String) {
    suspend fun load() {
        viewModel.repository.getMissingChannel(channelId)
    }
}
