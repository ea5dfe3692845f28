/*
 * Draws the label inside the selection button from the state's filtered jobs. No jobs gives a
 * fixed text, several give a count, and exactly one gives that job's name. In the single case,
 * ActionCallback variant 0 sets selectionState to true once the text overflows. The next
 * composition then shows the shorter code or description instead.
 */
package app.incidents.selection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import app.incident.selection.IncidentSelectionUiState as IncidentListState

class SelectionBarContent(val viewModel: IncidentListState, val selectionState: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: RowScope) {
        val selected = viewModel.filteredJobs
        val size = selected.size
        if (size != 0) {
            // With three jobs, the label reads the resource text, ": ", then "3 selected".
            if (size != 1) {
                Row {
                    Text(stringResource(2132018271) + ": ", color = MaterialTheme.colorScheme.onSurface)
                    Text(selected.size.toString() + " selected")
                }
            } else {
                Row {
                    Text(stringResource(2132018271) + ": ", color = MaterialTheme.colorScheme.onSurface)
                    // Once the full name has overflowed, fall back to the shorter label.
                    val string = if (selectionState.value) {
                        val group = selected.first()
                        // An empty code falls back to the description.
                        if (group.code.isNotEmpty()) group.code else group.description
                    } else {
                        selected.first().displayLabel
                    }
                    // Remembered with no key, so the callback keeps the selectionState it first
                    // captured.
                    val onTextLayout = remember { ActionCallback(selectionState, 0) as (TextLayoutResult) -> Unit }
                    Text(
                        string,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        onTextLayout = onTextLayout
                    )
                }
            }
        } else {
            // With no filtered jobs, only the placeholder resource text appears.
            Text(stringResource(2132017239))
        }
    }
}
