package app.model3

/**
 * Links a form to a job it is selected for (table form_job).
 */
data class AnswerLink(
    @JvmField val formId: Long,

    @JvmField val jobId: Long
)
