/*
 * Links a photo URI to a maintenance request by maintenanceId, and only the upload URL is mutable.
 */
package app.model3

data class MaintenanceRequestPhoto(
    val id: Long?,
    val maintenanceId: Long,
    val photoUri: String,
    var photoUploadUrl: String?,
    val syncTimeStamp: Long?)
