/*
 * Places each kept item at its precomputed x offset on the top edge, then publishes how many
 * measured children were left out.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Placeable

class OverflowLayout(val rows: ArrayList<OverflowItem>, val measurables: ArrayList<Placeable>, val overflowState: MutableIntState) : (
    Placeable.PlacementScope,
) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        rows.forEach { item ->
            with(scope) { item.placeable.place(item.xPosition, 0) }
        }
        // A state write during placement, which is what makes the chips composable recompose with
        // the new count.
        overflowState.intValue = measurables.size - rows.size
    }
}
