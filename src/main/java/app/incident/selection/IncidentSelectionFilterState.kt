/*
 * Holds the incident selection filters: the collapsed job ids, the filtered jobs, and the showMine
 * and showOnlyUnsent flags. All of them default to empty or false.
 */
package app.incident.selection

import app.ui3.JobSelectionItem

data class IncidentSelectionFilterState(
    @JvmField
    val collapsedJobs: Set<Long> = emptySet(),
    @JvmField
    val filteredJobs: Set<JobSelectionItem> = emptySet(),
    @JvmField
    val showMine: Boolean = false,
    @JvmField
    val showOnlyUnsent: Boolean = false
)
