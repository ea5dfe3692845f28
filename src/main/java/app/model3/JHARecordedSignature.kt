/*
 * Holds one employee's signature on a recorded activity; only remoteUri can change after creation.
 */
package app.model3

data class JHARecordedSignature(
    val id: Long,
    val recordedActivityId: Long,
    val name: String,
    val employeeID: Long,
    val photoURI: String,
    val dateSigned: Long,
    var remoteUri: String?
)
