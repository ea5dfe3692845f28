/*
 * Holds one named step of a recorded activity, with its sortOrder value.
 */
package app.model3

data class JHARecordedStep(
    val id: Long,
    val recordedActivityId: Long,
    val sortOrder: Long,
    val name: String
)
