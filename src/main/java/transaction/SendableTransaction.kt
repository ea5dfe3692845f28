package transaction

import app.model3.TransmissionType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A transaction that can be sent, with the job it belongs to.
 *
 * @property associatedId The identifier of the associated record.
 * @property transactionType The numeric type of transaction (see [TransmissionType]).
 * @property jobId The job's identifier.
 * @property jobCode The job's code.
 * @property jobDescription The job's description.
 * @property date The transaction date as a string, either formatted or as epoch time.
 * @property revision The record's revision.
 */
class SendableTransaction(
    val associatedId: Long,
    val transactionType: Int,
    val jobId: Long,
    val jobCode: String?,
    val jobDescription: String,
    val date: String,
    val revision: Int?
) {
    /** The transaction type matching [transactionType] by ordinal, or NONE if there is no match. */
    val transactionTypeEnum: TransmissionType = TransmissionType.values().find { it.ordinal == transactionType }
        ?: TransmissionType.NONE

    /** If date is epoch time (seconds when 10 digits long, else milliseconds), format it to a string. */
    val formattedDate: String =
        if (date.toLongOrNull() != null) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // A 10-digit value is read as epoch seconds and scaled to milliseconds ("1700000000"
            // becomes 1700000000000). Any other length, including a leading minus sign, is taken
            // as milliseconds already.
            val epochMilli = if (date.length == 10) date.toLong() * 1000
            else date.toLong()
            // Uses the device's default zone, so the same epoch value can format to different days
            // on devices in different zones.
            val dateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(epochMilli),
                ZoneId.systemDefault()
            )
            dateTime.format(formatter)
        }
        else date

    /**
     * sent, ready and selectedIds are mutable and excluded from equals/hashCode, so changing them
     * never changes an instance's identity in a set or map.
     */
    var sent: Boolean = false

    var ready: Boolean = true

    var selectedIds: List<Long> = listOf()

    /**
     * Compares the raw date string, not formattedDate, so "1700000000" and "1700000000000" are
     * unequal even though both format to the same day.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendableTransaction) return false
        if (associatedId != other.associatedId) return false
        if (transactionType != other.transactionType) return false
        if (jobId != other.jobId) return false
        if (jobCode != other.jobCode) return false
        if (jobDescription != other.jobDescription) return false
        if (date != other.date) return false
        if (revision != other.revision) return false
        return true
    }

    /**
     * Hashes exactly the fields equals compares, and null fields hash as 0, so equal instances
     * always share a hash.
     */
    override fun hashCode(): Int {
        var result = associatedId.hashCode()
        result = 31 * result + transactionType.hashCode()
        result = 31 * result + jobId.hashCode()
        result = 31 * result + (jobCode?.hashCode() ?: 0)
        result = 31 * result + jobDescription.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (revision?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendableTransaction(associatedId=$associatedId, transactionType=$transactionType, jobId=$jobId, jobCode=$jobCode, jobDescription=$jobDescription, date=$date, revision=$revision)"
    }

}
