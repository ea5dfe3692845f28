/*
 * Room row for an employee's signature over a begin-to-end date span with its content and storage
 * locations; isDirty needs a strictly later edit, so stamps 5 and 5 count as clean.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CyroLiaWeekSignature(

  @PrimaryKey(true) val id: Long?,
  val employeeId: Long,
  val foremanCode: String,
  val contentUri: String,
  val storageUrl: String?,
  val beginDate: String,
  val endDate: String,
  val lastSyncDate: Long,
  val lastEditDate: Long,
  val nonTaggedHours: String?,
  val taggedHours: String?,
  val isReadyToSend: Boolean,
  val isCurrent: Boolean
) {
  /** Edited since its last sync. */
  val isDirty: Boolean
    get() = lastEditDate > lastSyncDate
}
