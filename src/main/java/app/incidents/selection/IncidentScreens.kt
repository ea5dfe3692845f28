@file:JvmName("IncidentScreens")

package app.incidents.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.injection.CallbackAction
import app.injection.DispatchingCallback
import app.injection.IncidentCloseAction
import com.solbetor.hcssmobile.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.update

/**
 * The incidents of the last ninety days, grouped by job: a tap opens one ([onIncidentSelected]
 * with its id), the add button starts a new one ([onNewIncident]) and the back arrow leaves
 * ([onIncidentClose]). The chips narrow the list to the user's own incidents (only offered to a
 * user who may see everyone's) and to those not sent yet; a job's header folds its incidents
 * away. A bar shows while the incident sync runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncidentScreen(
    onIncidentClose: IncidentCloseAction,
    onNewIncident: CallbackAction,
    onIncidentSelected: DispatchingCallback,
    viewModel: IncidentSelectionViewModel,
) {
    val state by viewModel.state.collectAsState()
    val incidentFilter by viewModel.specialFlow.collectAsState(null)
    val dateFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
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
        Column(Modifier.padding(padding).fillMaxSize()) {
            if (state.isRefreshing) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (incidentFilter?.canSeeAllIncidents == true) {
                    FilterChip(
                        selected = state.showMine,
                        onClick = { viewModel.mutableState.update { it.copy(showMine = !it.showMine) } },
                        label = { Text(stringResource(R.string.incidents_mine)) },
                        modifier = Modifier.semantics { contentDescription = "Mine chip" },
                    )
                }
                FilterChip(
                    selected = state.showUnsent,
                    onClick = { viewModel.mutableState.update { it.copy(showOnlyUnsent = !it.showOnlyUnsent) } },
                    label = { Text(stringResource(R.string.incidents_unsent)) },
                )
            }
            LazyColumn(Modifier.fillMaxSize()) {
                state.incidents.forEach { (job, incidents) ->
                    val collapsed = state.collapsedJobs.contains(job.id)
                    item(key = "job_${job.id}") {
                        Text(
                            text = job.displayLabel,
                            style = MaterialTheme.typography.titleSmall,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    viewModel.mutableState.update {
                                        it.copy(collapsedJobs = if (collapsed) it.collapsedJobs - job.id else it.collapsedJobs + job.id)
                                    }
                                }
                                .padding(16.dp),
                        )
                    }
                    if (!collapsed) {
                        items(incidents, key = { it.id }) { incident ->
                            ListItem(
                                headlineContent = { Text(incident.description.orEmpty()) },
                                overlineContent = { Text(incident.date?.format(dateFormatter).orEmpty()) },
                                supportingContent = { Text(incident.recorder?.fullName.orEmpty()) },
                                modifier = Modifier.clickable { (onIncidentSelected as (Long) -> Unit)(incident.id) },
                            )
                        }
                    }
                }
            }
        }
    }
}
