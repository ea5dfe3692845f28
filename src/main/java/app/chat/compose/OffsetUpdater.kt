/*
 * Stores a parent's measured size, grown by its vertical padding in pixels, in LayoutState, and
 * recomputes focusedOffset only when that total changes. For example, a height of 800 with 16 px
 * top and 24 px bottom padding stores 840, and the width passes through unchanged.
 */
package app.chat.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

class OffsetUpdater(private val state: PaddingValues, private val density: Density, private val updater: LayoutState) : (IntSize) -> Unit {
    override fun invoke(position: IntSize) {
        // the measured size grows by the vertical padding
        val offset = IntSize(position.width, position.height + with(density) { state.calculateTopPadding().roundToPx() + state.calculateBottomPadding().roundToPx() })
        if (offset != updater.parentSize.value) {
            updater.parentSize.value = offset
            updater.focusedOffset.value = updater.offsetCalculator.calculateOffset(offset, updater.focusedItemSize.value)
        }
    }
}
