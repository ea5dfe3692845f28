/*
 * Room row in template_hazard_checkbox_items: a named, ordered item under a template category.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "template_hazard_checkbox_items")
data class JHATemplateHazardsCheckboxItem(

  @PrimaryKey(true)
  val id: Long,
  val templateCategoryId: Long,
  val name: String,
  val guid: String,
  val sortOrder: Long
)
