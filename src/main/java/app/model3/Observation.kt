/*
 * Observation record whose content fields are mutable vars, while id, lastSyncDate and requestId
 * stay fixed; the time of day is held as separate hour and minute ints.
 */
package app.model3

data class Observation(
    val id: Long,
    var jobId: Long?,
    var name: String?,
    var emailId: String?,
    var isAnonymous: Boolean,
    var foremanCode: String?,
    var date: String,
    var hour: Int,
    var minute: Int,
    var isPositive: Boolean,
    var description: String?,
    var riskRate: Int?,
    var cause: String?,
    var type: String?,
    val lastSyncDate: Long,
    var lastEditDate: Long,
    var readyToSend: Boolean,
    val requestId: String,
)
