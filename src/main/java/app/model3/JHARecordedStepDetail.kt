/*
 * Immutable hazard and control text tied to a recorded step id.
 */
package app.model3

data class JHARecordedStepDetail(
    val id: Long,
    val recordedStepId: Long,
    val riskAssessmentCode: Long,
    val sortOrder: Long,
    val hazardText: String,
    val controlText: String
)
