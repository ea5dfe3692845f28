/*
 * Report record with nullable _id and jobId; isSent is its only mutable field.
 */
package app.model3

data class TMReport(
    val _id: Long?,
    val reportContentUri: String,
    val date: String,
    val jobId: Long?,
    var isSent: Boolean
)
