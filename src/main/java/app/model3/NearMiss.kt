/*
 * Holds one near-miss report: ids, location text with coordinates, guid references, optional
 * values and two timestamps.
 */
package app.model3

/**
 * Only lastSyncTimestamp is var, so it can change in place while every other field needs copy.
 */
data class NearMiss(
    val id: Long?,

    val businessUnitId: Long,

    val jobId: Long,

    val description: String,

    val locationDescription: String,

    val latitude: Double,
    val longitude: Double,

    val typeGuid: String,
    val severityGuid: String,
    val probabilityGuid: String,
    val exposureGuid: String,
    val unsafeActGuid: String,
    val conditionGuid: String,
    val equipmentIssueGuid: String,
    val correctiveActionGuid: String,
    val correctiveActionNote: String,

    val tradeValue: Long?,
    val categoryValue: Long?,
    val commitmentValue: Long?,
    val isSif: Boolean?,

    val lastEditTimestamp: Long,
    var lastSyncTimestamp: Long
)
