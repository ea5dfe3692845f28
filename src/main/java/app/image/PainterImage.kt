/*
 * Draws a painter that is cropped to fill its bounds and clipped to the given shape. A click
 * target with an unbounded ripple is added only when a click handler is given.
 */
package app.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun PainterImage(
  painter: Painter,
  modifier: Modifier,
  shape: Shape,
  contentDescription: String?,
  onClick: (() -> Unit)?
) = Image(
  painter = painter,
  contentDescription = contentDescription,
  modifier = when {
    // The clip comes after clickable in the chain, so the unbounded ripple is not cut to the
    // shape. The remembered interaction source stays the same across recompositions.
    onClick != null -> modifier.clickable(
      indication = rememberRipple(bounded = false),
      interactionSource = remember { MutableInteractionSource() },
      onClick = onClick
    )
    else -> modifier
  }.clip(shape),
  contentScale = ContentScale.Crop
)
