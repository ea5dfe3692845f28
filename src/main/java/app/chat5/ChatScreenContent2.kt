/*
 * Lays out the chat screen body inside the scaffold's padding. A left pane holds a NavHost that
 * switches between the topics and messages content by route, starting at the selected tab. Only in
 * dual-pane mode, a divider and a right pane follow, with ChannelScreen in its own NavHost. The
 * two panes use separate navigation controllers, so navigating one leaves the other's back stack
 * untouched.
 */
package app.chat5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

class ChatScreenContent2(
  private val isDualPane: Boolean,
  private val navHostState: NavHostController,
  private val selectedTab: ChatTab,
  private val primaryContent: @Composable () -> Unit,
  private val secondaryContent: @Composable () -> Unit,
  private val dualPaneNavController: NavHostController,
  private val onChannelClick: (Channel) -> Unit,
  private val onTextClick: (String) -> Unit,
  private val onDismiss: () -> Unit,
  private val threadId: String?,
  private val message: Message?
) :  @Composable (PaddingValues) -> Unit {

  /**
   * Weights share the width left after the unweighted 1 dp divider. In dual pane the list gets 0.4
   * and the messages 0.6; otherwise the list's weight of 1 fills the row alone.
   */
  @Composable
  override operator fun invoke(paddingValues: PaddingValues) = Row(
    modifier = Modifier
      .fillMaxSize()
      .padding(paddingValues)
  ) {
    // Left pane: channel list
    Column(
      modifier = Modifier.weight(if (isDualPane) 0.4f else 1f)
    ) {
      NavHost(
        navController = navHostState,
        startDestination = selectedTab.route
      ) {
        composable(ChatTab.TOPICS.route) { primaryContent() }
        composable(ChatTab.MESSAGES.route) { secondaryContent() }
      }
    }

    if (isDualPane) {
      VerticalDivider(modifier = Modifier.fillMaxHeight().width(1.dp))
      // Right pane: message list
      Column(
        modifier = Modifier.weight(0.6f).fillMaxHeight()
      ) {
        NavHost(
          navController = dualPaneNavController,
          startDestination = "dual_pane_message_list"
        ) {
          // This NavHost has a single destination, so it only ever shows ChannelScreen, with
          // threadId and message forwarded as given.
          composable("dual_pane_message_list") {
            ChannelScreen(
              onChannelClick = onChannelClick,
              onTextClick = onTextClick,
              onDismiss = onDismiss,
              threadId = threadId,
              message = message
            )
          }
        }
      }
    }
  }
}
