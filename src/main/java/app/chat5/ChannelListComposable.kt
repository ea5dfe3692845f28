/*
 * Adapts ChannelScreen into the content lambda of a navigation destination. The callbacks, thread
 * id and message given at construction are passed through unchanged, and the animation scope and
 * back-stack entry are ignored.
 */
package app.chat5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

class ChannelListComposable(private val onChannelClick: (Channel) -> Unit, private val onTextClick: (String) -> Unit, private val onDismiss:
    () -> Unit, private val threadId: String?, private val message: Message?) : Function2<AnimatedContentScope, NavBackStackEntry, Unit> {

  @Composable
  override operator fun invoke(p0: AnimatedContentScope, p1: NavBackStackEntry): Unit =
    ChannelScreen(
      onChannelClick = onChannelClick,
      onTextClick = onTextClick,
      onDismiss = onDismiss,
      threadId = threadId,
      message = message
    )
}
