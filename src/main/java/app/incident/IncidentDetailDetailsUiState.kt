/*
 * Immutable incident details: a required date, optional time and job, and non-null strings for
 * description, location and address parts.
 */
package app.incident

import app.ui3.JobSelectionItem
import java.time.LocalDate
import java.time.LocalTime

data class IncidentDetailDetailsUiState(
  val date: LocalDate,
  val time: LocalTime?,
  val job: JobSelectionItem?,
  val description: String,
  val location: String,
  val address1: String,
  val address2: String,
  val city: String,
  val state: String,
  val zip: String,
  val country: String
)
