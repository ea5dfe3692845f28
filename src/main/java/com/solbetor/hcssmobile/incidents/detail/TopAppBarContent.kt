/*
 * Draws the top app bar's action row: a button that calls onNavigateBack and an overflow toggle
 * whose open state is kept in expandedState. invoke adapts the stored composable to a plain
 * Function3 call and passes on the composer it receives; the row scope is not used.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui3.ModifierButton
import app.ui3.visibilityToggle

internal class TopAppBarContent(
    private val onNavigateBack: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val showOverflow: Boolean,
    private val onDelete: () -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
    /** The bar's actions, run below with the composer this lambda is given. */
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        ModifierButton(
            onClick = onNavigateBack,
            modifier = Modifier.semantics { contentDescription = "Send" },
        )
        // Reading the value here makes the composable observe expandedState and recompose when it
        // changes.
        val expanded = expandedState.value
        // Remembered per expandedState, so the toggle callback stays the same object across
        // recompositions and writes back to the shared state.
        val onExpandChange = remember(expandedState) { { expanded: Boolean -> expandedState.value = expanded } }
        val menuContent = OverflowMenuContent(showOverflow, onDelete, expandedState)
        visibilityToggle(expanded, onExpandChange) { menuContent(this) }
    }
}
