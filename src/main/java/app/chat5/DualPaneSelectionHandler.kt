/*
 * Acts as a selection callback. Only when the channel or message id differs from the ones it was
 * built with does it report the change and navigate to the dual pane list. Navigation pops back to
 * the graph's start destination first.
 */
package app.chat5

import androidx.navigation.NavHostController
import io.getstream.chat.android.models.Message

class DualPaneSelectionHandler(
  private val channelId: String?,
  private val message: Message?,
  private val onSelectionChanged: (String, Message?) -> Unit,
  private val navigator: NavHostController,
) : (String, Message?) -> Unit {

  override fun invoke(channelId: String, message: Message?) {
    // Messages are compared by id. Same channel with both messages null does nothing.
    if (this.channelId != channelId || (this.message?.id != message?.id)) {
      onSelectionChanged(channelId, message)
      navigator.navigate("dual_pane_message_list") {
        popUpTo(navigator.graph.startDestinationId)
      }
    }
  }
}
