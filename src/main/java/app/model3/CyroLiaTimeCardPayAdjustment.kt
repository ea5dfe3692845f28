/*
 * Room row of an optional value per resource and pay adjustment; the unique index _index permits
 * one row per pair.
 */
package app.model3

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
  indices = [
    Index(
      name = "_index",
      value = ["resourceId", "payAdjustmentId"],
      unique = true
    )
  ]
)
data class CyroLiaTimeCardPayAdjustment(

  @PrimaryKey(true) val _id: Long?,
  val resourceId: Long,
  val payAdjustmentId: Long,
  val value: Double?

)
