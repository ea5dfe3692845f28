@file:JvmName("IncidentScreens")

package app.incidents.selection

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import app.incident.selection.IncidentSelectionUiState
import app.injection.CallbackAction
import app.injection.DispatchingCallback
import app.injection.IncidentCloseAction
import app.injection.IncidentFilter
import app.ui3.JobSelectionDialog
import com.solbetor.hcssmobile.R
import kotlinx.coroutines.flow.update

/**
 * The incidents route: its view model, when none is handed in, comes from the graph's back-stack
 * entry.
 */
@Composable
fun JobsScreen(
    onIncidentClose: IncidentCloseAction,
    onNewIncident: CallbackAction,
    onIncidentSelected: DispatchingCallback,
    viewModel: IncidentSelectionViewModel?,
) {
    IncidentScreen(onIncidentClose, onNewIncident, onIncidentSelected, viewModel ?: hiltViewModel())
}

/**
 * The incidents of the last ninety days, grouped by job, on the list screen ([IncidentListScreen]):
 * a row opens its incident ([onIncidentSelected] with its id) and a job's header folds its
 * incidents away; the toggles narrow the list to unsent incidents and show everyone's (only to a
 * user who may see them); the job button opens the job filter ([JobSelectionDialog], with its
 * search), and pulling the list down syncs again.
 */
@Composable
fun IncidentScreen(
    onIncidentClose: IncidentCloseAction,
    onNewIncident: CallbackAction,
    onIncidentSelected: DispatchingCallback,
    viewModel: IncidentSelectionViewModel,
) {
    val state by viewModel.state.collectAsState()
    val permissions by viewModel.specialFlow.collectAsState(null)
    val jobFilterShown = remember { mutableStateOf(false) }
    IncidentContent(
        onIncidentClose,
        onNewIncident,
        onIncidentSelected,
        state,
        onJobHeaderClick = { jobId ->
            viewModel.mutableState.update {
                it.copy(collapsedJobs = if (jobId in it.collapsedJobs) it.collapsedJobs - jobId else it.collapsedJobs + jobId)
            }
        },
        onFilterClick = { viewModel.mutableState.update { it.copy(showOnlyUnsent = !it.showOnlyUnsent) } },
        onSeeAllClick = { viewModel.mutableState.update { it.copy(showMine = !it.showMine) } },
        onSelectionClick = { jobFilterShown.value = true },
        onRefresh = { SyncWorkScheduler(viewModel, 0).invoke() },
        permissions = permissions,
    )
    if (jobFilterShown.value) {
        JobSelectionDialog(
            { jobFilterShown.value = false },
            state.allJobs.toList(),
            state.filteredJobs.toList(),
            JobSelectionToggle(viewModel),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun IncidentContent(
    onIncidentClose: IncidentCloseAction,
    onNewIncident: CallbackAction,
    onIncidentSelected: DispatchingCallback,
    state: IncidentSelectionUiState,
    onJobHeaderClick: (Long) -> Unit,
    onFilterClick: () -> Unit,
    onSeeAllClick: () -> Unit,
    onSelectionClick: () -> Unit,
    onRefresh: () -> Unit,
    permissions: IncidentFilter?,
) {
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    // Set once the one chosen job's full label overflows the job button: it then shows the code.
    val selectionState = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_incident)) },
                navigationIcon = {
                    IconButton(onClick = onIncidentClose as () -> Unit) {
                        Icon(Icons.Filled.ArrowBack, stringResource(R.string.back_button_content_desc))
                    }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onNewIncident as () -> Unit,
                modifier = Modifier.semantics { contentDescription = "Add incident" },
            ) {
                Icon(Icons.Filled.Add, null)
            }
        },
    ) { padding ->
        IncidentListScreen(
            state,
            pullRefreshState,
            onJobHeaderClick,
            onIncidentSelected,
            onSelectionClick,
            onFilterClick,
            permissions,
            onSeeAllClick,
            selectionState,
        )(padding)
    }
}
