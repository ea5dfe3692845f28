/*
 * Measures every child with the incoming constraints and keeps the leading children whose summed
 * widths fit within maxWidth. The kept children go to OverflowLayout with their x offsets. The
 * layout is as wide as the right edge of the furthest kept item and as tall as the tallest kept
 * item. When expanded is true the kept list is reversed, but each item keeps its own x offset, so
 * only the list order changes.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class OverflowMeasurePolicy(private val expanded: MutableState<Boolean>, private val hiddenCount: MutableIntState) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }

        var currentRowWidth = 0
        val sRows = expanded.value
        val rows = ArrayList<OverflowItem>()
        // Keep items in order until the next one no longer fits the max width
        run loop@{
            placeables.forEach { placeable ->
                if (currentRowWidth + placeable.width > constraints.maxWidth) {
                    return@loop
                } else {
                    rows.add(OverflowItem(placeable, currentRowWidth))
                    currentRowWidth += placeable.width
                }
            }
        }

        if (sRows) {
            rows.reverse()
        }
        // Picking by the largest x works whether or not the list was reversed; an empty list
        // yields a 0 by 0 layout.
        val lastOrNull = rows.maxByOrNull { it.xPosition }
        val aLastItemWidth = lastOrNull?.let { it.xPosition + it.placeable.width } ?: 0
        val aMaxHeight = rows.maxOfOrNull { it.placeable.height } ?: 0
        return layout(aLastItemWidth, aMaxHeight, emptyMap(), OverflowLayout(rows, ArrayList<Placeable>(placeables), hiddenCount))
    }
}
