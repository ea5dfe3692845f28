/*
 * Shows the reaction picker for one message as a bottom sheet that slides up from the bottom of
 * the enclosing Box when it appears and slides back down when it is hidden. The caller invokes it
 * as an extension on AnimatedVisibilityScope with a BoxScope context, so it must run inside an
 * AnimatedVisibility placed in a Box. That visibility drives the enter and exit animations.
 */
package app.chat5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.MessageAction
import app.reactions.MessageReactionsPicker
import io.getstream.chat.android.models.Message

class AnimatedMessageBubble(
    private val message: Message,
    private val onMessageAction: (MessageAction) -> Unit,
    private val onDismiss: () -> Unit
) {
    context(BoxScope)
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        MessageReactionsPicker(
            message = message,
            onMessageAction = onMessageAction,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .heightIn(max = 400.dp)
                .fillMaxWidth()
                .animateEnterExit(
                    enter = slideInVertically(
                        animationSpec = tween(),
                        initialOffsetY = remember { SlideOffset() }
                    ),
                    exit = slideOutVertically(
                        animationSpec = tween(durationMillis = 150),
                        targetOffsetY = remember { SlideOffset() }
                    )
                ),
            onDismiss = onDismiss
        )
    }
}
