/*
 * Room row tracking one send of an associated record: its type, job, queue and completion times,
 * status, and the response code and body. The secondary constructor stamps the queue time with
 * now, sets status PENDING and leaves completion and response null.
 */
package app.model3

import androidx.room.Entity

/**
 * The composite key allows at most one row per associated record and transmission type.
 */
@Entity(
  tableName = "transmission",
  primaryKeys = ["associatedId", "transmissionType"]
)
data class Transmission (
  val associatedId: Long,
  val transmissionType: TransmissionType,
  val associatedTimestamp: Long,
  val associatedJob: Long,
  val queuedTimestamp: Long,
  val completedTimestamp: Long?,
  val transmissionStatus: TransmissionStatus,
  val responseCode: Int?,
  val responseBody: String?
) {
  // Queues a new pending transmission stamped with the current time
  constructor(associatedId: Long, transmissionType: TransmissionType, associatedTimestamp: Long, associatedJob: Long)
      : this(
    associatedId = associatedId,
    transmissionType = transmissionType,
    associatedTimestamp = associatedTimestamp,
    associatedJob = associatedJob,
    queuedTimestamp = System.currentTimeMillis(),
    completedTimestamp = null,
    transmissionStatus = TransmissionStatus.PENDING,
    responseCode = null,
    responseBody = null
  )
}
