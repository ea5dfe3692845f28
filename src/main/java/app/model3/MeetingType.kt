/*
 * Room row for a meeting type, keyed by guid, with active, free and training flags.
 */
package app.model3

import androidx.room.Entity

@Entity(tableName = "MeetingType", primaryKeys = ["guid"])
data class MeetingType(
        val guid: String,
        val name: String,
        val businessUnitId: Long,
        val meetingTypeIsActive: Boolean,
        val meetingTypeIsFree: Boolean,
        val meetingTypeIsTraining: Boolean
) {
    /**
     * Only the name is returned, so lists that print items, such as an ArrayAdapter, show the
     * type's name.
     */
    override fun toString(): String {
        return name
    }
}
