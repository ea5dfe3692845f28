/*
 * Holds one recorded activity of a job; guid, sentDate and readyToSend are the only fields that
 * can change after creation.
 */
package app.model3

data class JHARecordedActivity(
    val id: Long?,
    var guid: String?,
    val activityTemplateId: Long,
    val jobId: Long,
    val businessUnitId: Long,
    val revision: Long,
    val date: Long,
    var sentDate: Long,
    val showSteps: Boolean,
    val showHazards: Boolean,
    val showControls: Boolean,
    val name: String,
    val notes: String,
    val formName: String,
    val locationNote: String,
    val scopeOfWorkNote: String,
    val supervisorNote: String,
    val taskNote: String,
    val format: Long,
    var readyToSend: Boolean,
    val pdfUrl: String?
) {
    /**
     * Builds a new, unsaved record: id and guid are null, template id, revision, sentDate and
     * format are 0, showControls and readyToSend are false, name is "Form", the notes are empty
     * and pdfUrl is null.
     */
    constructor(
        jobId: Long,
        businessUnitId: Long,
        date: Long,
        showSteps: Boolean,
        showHazards: Boolean
    ) : this(
        null, null, 0, jobId, businessUnitId, 0, date, 0,
        showSteps, showHazards, false, "Form", "", "", "", "", "", "",
        0, false, null
    )
}
