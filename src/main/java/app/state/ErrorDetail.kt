/*
 * Pairs a numeric error code with the list of messages reported under it.
 */
package app.state

data class ErrorDetail(val code: Int, val messages: List<String>)
