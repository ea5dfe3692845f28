package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * See [JHATemplatePPECheckboxCategory]
 */
@Entity
data class JHATemplatePPECheckboxItem(

  @PrimaryKey(true)
  val id: Long,
  val templateCategoryId: Long,
  val name: String,
  val guid: String,
  val sortOrder: Long
)
