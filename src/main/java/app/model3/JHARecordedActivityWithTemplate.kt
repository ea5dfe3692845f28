/*
 * Pairs a recorded activity with its template, which may be null.
 */
package app.model3

data class JHARecordedActivityWithTemplate(
    val recordedActivity: JHARecordedActivity,
    val template: JHATemplateActivity?
)
