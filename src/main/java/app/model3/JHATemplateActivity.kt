/*
 * Immutable template activity in a category, with text fields and flags for showing steps, hazards
 * and controls.
 */
package app.model3

data class JHATemplateActivity(
    val id: Long,
    val templateActivityCategoryId: Long,
    val name: String,
    val notes: String,
    val formName: String,
    val scopeOfWork: String,
    val showSteps: Boolean,
    val showHazards: Boolean,
    val showControls: Boolean,
    val guid: String,
    val meetingSubjectId: String
)
