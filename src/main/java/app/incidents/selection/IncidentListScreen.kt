/*
 * Lays out the incident list screen as one Compose column. The top row holds a filter chip, an
 * optional see-all chip and a selection button. Below it comes either a scrollable empty state or
 * the job list. The data shown comes from the state object given to the constructor. Taps go to
 * the click lambdas and the action dispatcher it also holds. The selection button's overflow flag
 * lives in selectionState, and SelectionBarContent reads and sets it.
 */
package app.incidents.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.ToggleIconButton
import icons.EmptyIncidentsIcon
import app.injection.DispatchingCallback as IncidentActions
import app.injection.IncidentFilter as IncidentPermissions
import incidentsemantics.IncidentListSemantics
import app.incident.selection.IncidentSelectionUiState as IncidentListState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

@OptIn(ExperimentalMaterialApi::class)
class IncidentListScreen(
    val viewModel: IncidentListState,
    val pullRefreshState: PullRefreshState,
    val onIncidentClick: (Long) -> Unit,
    val actions: IncidentActions,
    val onSelectionClick: () -> Unit,
    val onFilterClick: () -> Unit,
    val permissions: IncidentPermissions?,
    val onSeeAllClick: () -> Unit,
    val selectionState: MutableState<Boolean>
) {

    /**
     * The screen is invoked like a composable function with the scaffold's padding, which is
     * applied to the outer column.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.padding(paddingValues)) {
            // SpaceBetween pushes the chips to the start and the selection button to the end.
            Row(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Keyed on onFilterClick, so the same wrapper instance survives recompositions
                    // until a different lambda is passed.
                    val onFilterToggle = remember(onFilterClick) { FilterClickAction(onFilterClick) }
                    // Remembered with no key, so it is built once and reused for as long as this
                    // part of the composition stays.
                    val filterSemantics = remember { IncidentChipSemanticsLambda(0) as SemanticsPropertyReceiver.() -> Unit }
                    // The filter chip shows as on while viewModel.showUnsent is true.
                    ToggleIconButton(
                        viewModel.showUnsent,
                        onFilterToggle,
                        IncidentListComposables.filterIcon,
                        Modifier.semantics(properties = filterSemantics)
                    )
                    // Null permissions, or permissions without canSeeAllIncidents, hide the
                    // see-all chip entirely.
                    if (permissions != null && permissions.canSeeAllIncidents) {
                        val onSeeAllToggle = remember(onSeeAllClick) { SeeAllClickAction(onSeeAllClick) }
                        val seeAllSemantics = remember { MineChipSemanticsLambda(0) as SemanticsPropertyReceiver.() -> Unit }
                        // The flag is inverted: the chip shows as on when showMine is false.
                        ToggleIconButton(
                            !viewModel.showMine,
                            onSeeAllToggle,
                            IncidentListComposables.seeAllIcon,
                            Modifier.semantics(properties = seeAllSemantics)
                        )
                    }
                }
                // Built once and reused, like the chip semantics above.
                val selectionSemantics = remember { JobFilterSemanticsLambda() as SemanticsPropertyReceiver.() -> Unit }
                TextButton(
                    onClick = onSelectionClick,
                    modifier = Modifier.semantics(properties = selectionSemantics)
                ) {
                    // SelectionBarContent is rebuilt on every recomposition with the current state
                    // and flag, then invoked with this button's RowScope to draw the label.
                    SelectionBarContent(viewModel, selectionState)(this)
                }
            }
            // The empty box and JobList both receive the same pullRefreshState, so pulling to
            // refresh works whether or not there are incidents.
            if (viewModel.incidents.isEmpty()) {
                // The empty state still scrolls so that pull-to-refresh keeps working.
                val scrollModifier = Modifier.fillMaxSize()
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState())
                // Variant 0 of SemanticsCallback sets the box's content description to "Empty
                // incident list".
                val emptySemantics = remember { SemanticsCallback(0) }
                Box(modifier = scrollModifier.semantics(properties = emptySemantics)) {
                    // With scale false, the indicator stays at full size rather than growing as it
                    // is pulled.
                    PullRefreshIndicator(
                        viewModel.isRefreshing,
                        pullRefreshState,
                        Modifier.align(Alignment.TopCenter),
                        backgroundColor = MaterialTheme.colorScheme.surface,
                        contentColor = MaterialTheme.colorScheme.primary,
                        scale = false
                    )
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon has a null content description because the box's semantics and
                        // the text below describe the empty state.
                        Icon(EmptyIncidentsIcon, null, Modifier.size(40.dp))
                        Text(stringResource(2132018744), textAlign = TextAlign.Center)
                    }
                }
            } else {
                // Keyed on viewModel because the semantics object is built from it, so a new state
                // object gets a new semantics object.
                val listSemantics = remember(viewModel) { IncidentListSemantics(viewModel, 1) }
                // Incidents, collapsed jobs and the refreshing flag are passed straight from the
                // state, along with the same click lambda and dispatcher.
                JobList(
                    onIncidentClick,
                    actions,
                    viewModel.incidents,
                    viewModel.collapsedJobs,
                    viewModel.isRefreshing,
                    pullRefreshState,
                    Modifier.semantics(properties = listSemantics)
                )
            }
        }
    }
}
