/*
 * Room row for a named, ordered category belonging to a business unit.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class JHATemplatePPECheckboxCategory(

  @PrimaryKey(true)
  val id: Long,
  val businessUnitId: Long,
  val name: String,
  val guid: String,
  val sortOrder: Long
)
