/*
 * Room row in table coded_entity with parent link, sync bookkeeping, weight and ratio; toString
 * gives "code (name)", so code A1 with a null name prints "A1 (null)".
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "coded_entity")
data class CodedEntity(

  @PrimaryKey(true)
  val id: Long,
  val description: String?,
  val parentId: Long,
  val code: String,
  val name: String?,
  val isActive: Boolean,
  val revision: Long?,
  val isDeleted: Boolean,
  val isDirty: Boolean,
  val lastModifiedTime: Long?,
  val guid: String,
  val masterGuid: String,
  val version: Long,
  val weight: Float,
  val ratio: Float
) {

  // Display form: "code (name)"
  override fun toString(): String = "%s (%s)".format(code, name)
}
