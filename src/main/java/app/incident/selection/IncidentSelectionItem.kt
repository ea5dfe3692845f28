/*
 * Models one selectable incident with its ids, dates, description and transmission, its job, and
 * an optional recorder. The nested Recorder derives a display name from whichever name parts are
 * non-blank.
 */
package app.incident.selection

import app.incidents.IncidentTransmission
import app.ui3.JobSelectionItem
import java.time.OffsetDateTime

data class IncidentSelectionItem(
    val id: Long,
    val date: OffsetDateTime?,
    val description: String?,
    val jobId: Long,
    @JvmField
    val job: JobSelectionItem,
    val recorderId: Long,
    @JvmField
    val recorder: Recorder?,
    @JvmField
    val sentDate: OffsetDateTime?,
    val transmission: IncidentTransmission?
) {
    /**
     * fullName is set once at construction and is not a constructor parameter, so equals, hashCode
     * and copy ignore it.
     */
    data class Recorder(
        @JvmField
        val id: Long,
        val firstName: String?,
        val lastName: String?
    ) {
        // Display name built from whichever of first and last name are present
        val fullName: String = if (firstName != null && !firstName.isBlank()
            && lastName != null && !lastName.isBlank()
        ) {
            "$firstName $lastName"
        } else if (firstName != null && !firstName.isBlank()) {
            // Reached when only the first name is usable, so first "A" with last name null gives
            // "A".
            firstName
        } else if (lastName != null && !lastName.isBlank()) {
            lastName
        } else {
            ""
        }
    }
}
