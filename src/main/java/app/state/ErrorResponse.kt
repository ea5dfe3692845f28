/*
 * Carries an error reply whose fields default to -1 or to empty values; only message can be
 * reassigned after construction.
 */
package app.state

data class ErrorResponse(
    val code: Int = -1,
    var message: String = "",
    val statusCode: Int = -1,
    val exceptionFields: Map<String, String> = mapOf(),
    val moreInfo: String = "",
    val details: List<ErrorDetail> = emptyList()
)
