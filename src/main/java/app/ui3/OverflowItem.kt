/*
 * Pairs a measured Placeable with an integer x position.
 */
package app.ui3

import androidx.compose.ui.layout.Placeable

data class OverflowItem(
    val placeable: Placeable,
    val xPosition: Int
)
