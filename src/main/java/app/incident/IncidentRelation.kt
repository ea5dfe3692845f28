/*
 * Bundles an incident with its two selected employees, attachments and recorded forms, exposing
 * the ArrayList fields only through read-only List views.
 */
package app.incident

import app.model3.Employee
import app.model3.Equipment
import app.model3.Incident
import app.model3.IncidentAttachment
import app.ui3.EmployeeSelectionItem

data class IncidentRelation(
  val incident: Incident,
  val personInCharge: EmployeeSelectionItem?,
  val personMostFamiliar: EmployeeSelectionItem?,
  val _attachments: ArrayList<IncidentAttachment>,
  val _recordedForms: ArrayList<RecordedFormWithForm>
) {
  /**
   * Returns the same ArrayList typed as List, so changes to _attachments show here.
   */
  val attachments: List<IncidentAttachment>
    get() = _attachments
  val recordedForms: List<RecordedFormWithForm>
    get() = _recordedForms

  data class RecordedFormWithForm(
    val recordedFormId: Long,
    val formId: Long,
    val formInfo: FormInfo,
    val answerInfoList: List<AnswerInfo>
  ) {
    data class FormInfo(
      val id: Long,
      val name: String?,
      val userType: String?,
      val formLinkGuid: String
    )

    data class AnswerInfo(
      val recordedFormId: Long,
      val questionId: Long,
      val answer: String,
      val questionSortOrder: Int?,
      val sectionSortOrder: Int?,
      val equipment: Equipment?,
      val employee: Employee?
    )

    /**
     * Null when no answer has both sort orders equal to 1; a null order never matches.
     */
    fun findPrimaryAnswer(): AnswerInfo? {
      return answerInfoList.firstOrNull { it.sectionSortOrder == 1 && it.questionSortOrder == 1 }
    }
  }

  companion object {
    /**
     * Maps a category name to an index, e.g. "Personnel" gives 1; null or any unlisted name gives
     * 4.
     */
    fun indexOfCategory(category: String?): Int {
      return when (category) {
        "Assets" -> 2
        "Personnel" -> 1
        "Premises" -> 3
        else -> 4
      }
    }
  }
}
