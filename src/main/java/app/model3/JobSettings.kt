/*
 * Room row holding one named setting value for a job, plus a loaded number.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class JobSettings(

  @PrimaryKey(true)
  val id: Long,
  val jobId: Long,
  val setting: String,
  val value: String,
  val loaded: Long
)
