package app.incident.selection

import app.ui3.JobSelectionItem

/**
 * Defaults start with nothing collapsed or filtered and both toggles off.
 */
data class IncidentSelectionFilterState(
    val collapsedJobs: Set<Long> = emptySet(),
    val filteredJobs: Set<JobSelectionItem> = emptySet(),
    val showMine: Boolean = false,
    val showOnlyUnsent: Boolean = false
)
