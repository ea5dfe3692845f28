/*
 * Shows a themed circular spinner centered in a Box that the caller's modifier sizes.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.theme.ChatLoadingScaffolds

@Composable
public fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // No size modifier is given, so the spinner keeps its default size; only the color and a
        // 2.dp stroke are set.
        CircularProgressIndicator(
            color = ChatLoadingScaffolds.LocalStreamColors.current.loadingIndicatorColor,
            strokeWidth = 2.dp
        )
    }
}
