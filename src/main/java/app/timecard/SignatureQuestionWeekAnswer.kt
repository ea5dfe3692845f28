/*
 * Has the same question and answer fields as the daily form, plus an optional begin date string,
 * end date string and foreman code.
 */
package app.timecard

data class SignatureQuestionWeekAnswer(
    val questionId: Long,
    val questionGuid: String,
    val question: String,
    val isYesNo: Boolean,
    val slot: Long,
    val businessUnitId: Long,
    val signatureAnswerId: Long?,
    val signatureAnswerGuid: String?,
    val employeeId: Long,
    val beginDate: String?,
    val endDate: String?,
    val foremanCode: String?,
    val answer: String?
)
