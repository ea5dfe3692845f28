/*
 * Holds one maintenance request whose job, equipment, description, send flag and sync time can
 * change after creation, while its other fields stay fixed.
 */
package app.model3

data class MaintenanceRequest(
    val id: Long?,
    val businessUnitId: Long,
    var jobId: Long?,
    var equipmentId: Long?,
    var problemDescription: String?,
    var readyToSend: Boolean,
    var syncTimeStamp: Long,
    val transactionId: String,
    val date: String
)
