/*
 * Draws an overlay for an image load, based on Coil's AsyncImagePainter state: a spinner while
 * loading, a tinted icon on error or empty when showIndicator is set, and nothing once loaded. The
 * caller supplies the state, and this composable only reads it.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import chat.theme.ChatLoadingScaffolds
import coil.compose.AsyncImagePainter

@Composable
internal fun AsyncImageContent(
    asyncImagePainterState: AsyncImagePainter.State,
    showIndicator: Boolean,
    strokeWidth: Dp,
    size: Float,
    color: Color = ChatLoadingScaffolds.LocalStreamColors.current.placeholderIconTint,
) {
    val painter = painterResource(2131231845)
    // Both icon branches share this modifier, so the icon takes 40% of the available width and
    // height.
    val modifier = Modifier.fillMaxSize(0.4f)
    when {
        // The spinner appears whatever showIndicator is. size is a fraction for fillMaxSize, so
        // 0.5 fills half the space.
        asyncImagePainterState is AsyncImagePainter.State.Loading -> {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .fillMaxSize(size),
                color = ChatLoadingScaffolds.LocalStreamColors.current.loadingIndicatorColor,
                strokeWidth = strokeWidth,
            )
        }
        asyncImagePainterState is AsyncImagePainter.State.Error -> {
            if (showIndicator) {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = modifier,
                    tint = color,
                )
            }
        }
        asyncImagePainterState is AsyncImagePainter.State.Success -> {
            // A loaded image needs no overlay.
        }
        // Empty is handled like Error: the icon appears only when showIndicator is true, and
        // otherwise nothing is drawn.
        asyncImagePainterState is AsyncImagePainter.State.Empty -> {
            if (showIndicator) {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = modifier,
                    tint = color,
                )
            }
        }
    }
}
