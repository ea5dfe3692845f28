/*
 * Draws a filled circle in the given color, with a 20dp radius converted to pixels and centred in
 * the draw area; it fits wherever a DrawScope lambda is expected.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DrawBehindBackground(val item: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val size = 20.dp.toPx()
            drawCircle(
                item,
                size
            )
        }
    }
}
