package app.sync

import java.time.LocalDate

/**
 * One job of a time card as the MyField check reads it: the card's id, its last MyField sync time
 * (epoch millis), its date, and the job's and foreman's master guids.
 */
data class TimeCardJobSync(
    val id: Long,
    val lastModified: Long,
    val date: LocalDate,
    val jobId: String,
    val foreman: String
)
