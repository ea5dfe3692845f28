/*
 * Composable that remembers a DismissAction built from the dismiss callback and the expanded
 * state, and hands it to an icon button as its click handler.
 */
package app.incidents.selection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui3.iconButton as plainIconButton

@Composable
internal fun ColumnScope.IncidentOverflowMenu(
    onDismiss: () -> Unit,
    expanded: MutableState<Boolean>,
) {
    // Keyed on both arguments, so a new action is built only when the callback or the state object
    // changes, not on every recomposition.
    val relatedState = remember(onDismiss,expanded) {
        DismissAction(
            0, onDismiss,
            expanded
        )
    }
    plainIconButton(
        relatedState as () -> Unit
    )
}
