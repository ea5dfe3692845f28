/*
 * Room row holding one employee's optional answer to a signature question for a foreman and date
 * span.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CyroLiaWeekSignatureAnswer(

  @PrimaryKey(true) val id: Long?,
  val guid: String,
  val foremanCode: String,
  val employeeId: Long,
  val signatureQuestionId: Long,
  val beginDate: String,
  val endDate: String,
  val signatureQuestionResponse: String?
)
