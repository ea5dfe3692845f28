/*
 * Draws a filled circle of the given color, 20 dp in radius, centered behind the content it
 * decorates.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DrawBehindCircle(val color: Color): (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        val cornerRadius = with(drawBehind) { 20.dp.toPx() }
        drawBehind.drawCircle(color, cornerRadius)
    }
}
