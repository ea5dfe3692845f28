/*
 * Holds one employee's signature for a foreman code and date; the edit and sync timestamps give
 * isDirty.
 */
package app.model3

data class CyroLiaDaySignature(
    val id: Long?,
    val employeeId: Long,
    val foremanCode: String,
    val contentUri: String,
    val storageUrl: String?,
    val date: String,
    val nonTaggedHours: String?,
    val taggedHours: String?,
    val lastSyncDate: Long,
    val lastEditDate: Long,
    val isReadyToSend: Boolean,
    val isCurrent: Boolean
) {
    /** Edited since its last sync. */
    val isDirty: Boolean
        get() = lastEditDate > lastSyncDate
}
