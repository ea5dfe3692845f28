/*
 * Immutable incident selection screen state. It holds a refresh flag, the filter settings, every
 * known job, and the incidents grouped into lists keyed by job.
 */
package app.incident.selection

import app.ui3.JobSelectionItem

data class IncidentSelectionUiState(
    val isRefreshing: Boolean = false,
    val collapsedJobs: Set<Long> = emptySet(),
    val filteredJobs: Set<JobSelectionItem> = emptySet(),
    val showMine: Boolean = false,
    val showUnsent: Boolean = false,
    val allJobs: Set<JobSelectionItem> = emptySet(),
    val incidents: Map<JobSelectionItem, List<IncidentSelectionItem>> = emptyMap()
)
