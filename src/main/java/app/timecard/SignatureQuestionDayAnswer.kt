/*
 * Pairs a signature question with one employee's daily answer; answer id, guid and text are
 * nullable.
 */
package app.timecard

data class SignatureQuestionDayAnswer(
    val questionId: Long,
    val questionGuid: String,
    val question: String,
    val isYesNo: Boolean,
    val slot: Long,
    val businessUnitId: Long,
    val signatureAnswerId: Long?,
    val signatureAnswerGuid: String?,
    val employeeId: Long,
    val answer: String?
)
