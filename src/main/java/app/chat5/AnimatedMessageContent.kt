/*
 * Picks which bottom menu to show for a message from the type of the given member state, and
 * slides that menu in from the bottom of the enclosing Box. Like the bubble, it is invoked inside
 * an AnimatedVisibility within a Box, and that visibility drives the slide animations. Both menus
 * receive the same message, selected ids, action callback and reply callback, and both use
 * onThreadClick as their onClick. They differ only in their second argument.
 */
package app.chat5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions.MessageAction
import app.menus.MessageOptionsMenu
import app.menus.MessageReactionsMenu
import app.messagestate.MessageOptionsState
import app.messagestate.MessageReactionsState
import app.chat.members.MemberStateAdapter
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * The attachments list is typed ArrayList<*> and is only handed to the options menu. The
 * currentUser is only handed to the reactions menu.
 */
class AnimatedMessageContent(
    private val attachmentState: MemberStateAdapter,
    private val message: Message,
    private val attachments: ArrayList<*>,
    private val selectedIds: Set<String>,
    private val onMessageAction: (MessageAction) -> Unit,
    private val onReplyClick: () -> Unit,
    private val onThreadClick: () -> Unit,
    private val currentUser: User
) {
    context(BoxScope)
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val state = attachmentState
        // The when is a statement with no else branch, so a state that is neither
        // MessageOptionsState nor MessageReactionsState composes nothing at all.
        when (state) {
            is MessageOptionsState -> MessageOptionsMenu(
                message,
                attachments,
                selectedIds,
                onMessageAction,
                onReplyClick,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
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
                onClick = onThreadClick
            )

            is MessageReactionsState -> MessageReactionsMenu(
                message,
                currentUser,
                selectedIds,
                onMessageAction,
                onReplyClick,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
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
                onClick = onThreadClick
            )
        }
    }
}
