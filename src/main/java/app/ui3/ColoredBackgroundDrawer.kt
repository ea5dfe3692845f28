/*
 * Draws a filled circle in the given color, 20 dp in radius and converted to pixels, centered in
 * the draw area.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class ColoredBackgroundDrawer(
    private val color: Color,
): (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) = with (d) {
        drawCircle(
            color = color,
            radius = 20.dp.toPx()
        )
    }
}
