/*
 * Defaults give an empty state: not deletable, no photos or attachments, blank notes.
 */
package app.incident

import app.model3.IncidentAttachment

data class IncidentDetailUiState(
  val isDeletable: Boolean = false,
  val photos: List<IncidentAttachment> = emptyList(),
  val attachments: List<IncidentAttachment> = emptyList(),
  val notes: String = ""
)
