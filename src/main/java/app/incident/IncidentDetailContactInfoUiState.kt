package app.incident

import app.ui3.EmployeeSelectionItem
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

data class IncidentDetailContactInfoUiState(
  val _reportedDateTime: OffsetDateTime? = null,
  val personInChargeId: Long? = null,
  val personInChargePhoneNumber: String? = null,
  val personInChargeEmail:String? = null,
  val personMostFamiliarEmployeeSelectionItem: EmployeeSelectionItem? = null,
  val personMostFamiliarPhoneNumber:String? = null,
  val personMostFamiliarEmail:String? = null,
  val sameAsPersonInCharge: Boolean = false
) {
  /** The date the incident was reported, as the contact tab shows it. */
  val incidentReportedDate: OffsetDateTime?
    get() = _reportedDateTime

  val personInChargePhone: String?
    get() = personInChargePhoneNumber

  /** The person most familiar's name as the pickers label an employee; null while none is picked. */
  val personMostFamiliarName: String?
    get() = personMostFamiliarEmployeeSelectionItem?.displayName

  val personMostFamiliarPhone: String?
    get() = personMostFamiliarPhoneNumber

  companion object {
    /**
     * Captured once for the whole class in the default locale; MEDIUM date style only, so no time
     * of day is printed.
     */
    val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
  }
}
