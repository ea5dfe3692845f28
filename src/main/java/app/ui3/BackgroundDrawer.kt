/*
 * Draws a filled circle in the given color on whatever scope it is invoked with, radius 20 dp
 * converted to pixels.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class BackgroundDrawer(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val radius = with(drawScope) { 20.dp.toPx() }
        drawScope.drawCircle(color = color, radius = radius)
    }
}
