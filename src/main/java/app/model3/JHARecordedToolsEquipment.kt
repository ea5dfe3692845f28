/*
 * Immutable equipment, inspection and training text tied to a recorded activity.
 */
package app.model3

data class JHARecordedToolsEquipment(
    val id: Long,
    val recordedActivityId: Long,
    val equipmentText: String,
    val inspectionText: String,
    val trainingText: String,
    val sortOrder: Long
)
