/*
 * Holds one employee's response to a signature question for a foreman code and date.
 */
package app.model3

data class CyroLiaDaySignatureAnswer(
    val id: Long?,
    val guid: String,
    val employeeId: Long,
    val foremanCode: String,
    val date: String?,
    val signatureQuestionId: Long,
    val signatureQuestionResponse: String?
)
