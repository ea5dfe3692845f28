/*
 * Composable that shows a visibility toggle driven by the expanded state and places the overflow
 * menu in its content. The toggle callback is a FilterStateConsumer bound to the same expanded
 * state, and the menu receives that state together with the dismiss callback.
 */
package app.incidents.selection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.callbacks2.FilterStateConsumer
import app.ui3.visibilityToggle

@Composable
internal fun RowScope.IncidentTopAppBar(
    expanded: MutableState<Boolean>,
    onMenuDismiss: () -> Unit
) {
    // Reading expanded.value here subscribes this composable to the state, so it recomposes
    // whenever the value flips.
    val visible = expanded.value
    // Keyed on the state object, so the consumer is rebuilt only when a different MutableState is
    // passed in.
    val visibilityAction = remember(expanded) {
        FilterStateConsumer(
            expanded, 1
        )
    }
    visibilityToggle(
        showVisibility = visible,
        onToggleVisibility = visibilityAction as (Boolean) -> Unit,
    ) {
        IncidentOverflowMenu(
            onDismiss = onMenuDismiss,
            expanded = expanded
        )
    }
}
