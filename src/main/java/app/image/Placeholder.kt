/*
 * Draws a box filled with a gradient whose base color is chosen from the text, with the text
 * centered in white on top. A click target with a ripple is added only when a handler is given.
 * The same text always maps to the same palette entry, so the gradient stays stable between
 * screens and recompositions.
 */
package app.image

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import app.colors.toComposeColor
import app.palette.shadeColor
import kotlin.math.abs

@Composable
fun Placeholder(
  text: String,
  modifier: Modifier,
  shape: Shape,
  textStyle: TextStyle,
  size: DpSize,
  onClick: (() -> Unit)?
) {
  val clickableModifier = when {
    onClick != null -> modifier.clickable(
      indication = rememberRipple(bounded = false),
      interactionSource = remember { MutableInteractionSource() },
      onClick = onClick
    )
    else -> modifier
  }
  val context = LocalContext.current
  // The palette must not be empty, because its size is used as a modulo divisor below.
  val colors = context.resources.getIntArray(R.array.placeholder_colors)
  // The text picks a stable color, so the same text always gets the same gradient.
  val colorIndex = abs(text.hashCode() % colors.size)
  // Kotlin's % keeps the sign of the dividend, so a negative hash of -7 with 5 colors gives -2,
  // and abs turns that into index 2.
  val color = colors[colorIndex]
  // The two gradient ends are shadeColor results at factors 1.3 and 0.7 of the base. With no
  // offsets given, the linear gradient runs from the top-left corner to the bottom-right corner.
  val brush = Brush.linearGradient(
    listOf(
      toComposeColor(shadeColor(1.3f, color)),
      toComposeColor(shadeColor(0.7f, color))
    )
  )
  Box(
    modifier = clickableModifier
      .clip(shape)
      .background(brush = brush)
  ) {
    Text(
      text = text,
      modifier = Modifier
        .align(Alignment.Center)
        .padding(horizontal = size.width, vertical = size.height),
      color = Color.White,
      style = textStyle
    )
  }
}
