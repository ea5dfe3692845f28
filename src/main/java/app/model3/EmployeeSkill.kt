/*
 * Stores one employee's skill record as a Room row tied to a Skill, with expiration and
 * certification times in seconds, status flags and a readyToSend flag. isExpired needs the
 * matching Skill to decide whether the expiration date applies at all.
 */
package app.model3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Each row's skillId points at a Skill row's skillId, and that column is indexed.
 */
@Entity(tableName = "EmployeeSkill",
    foreignKeys = [ForeignKey(entity = Skill::class,
        parentColumns = arrayOf("skillId"),
        childColumns = arrayOf("skillId"))])
data class EmployeeSkill(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    var guid: String,
    val businessUnitId: Long,
    val employeeId: Long,
    val expirationDate: Long, //date
    @ColumnInfo(index = true)
    val skillId: Long,
    val note: String,
    val isDeleted: Boolean,
    val isDismissed: Boolean,
    val isActive: Boolean,
    val certificationDate: Long, //date
    val lastUpdate: Long,
    var readyToSend: Boolean
) {
    // Expired once a day has passed since the expiration date (seconds), for skills that expire
    fun isExpired(skill: Skill?): Boolean {
        // A null Skill, or one without hasExpiration, always gives false.
        return skill?.let { skillObj ->
            if (skillObj.hasExpiration) {
                // For example, expirationDate 1000 and a current time of 87400 seconds give 1000 +
                // 86400 - 87400 = 0, which counts as expired.
                expirationDate + 24 * 3600 - (System.currentTimeMillis() / 1000.0) <= 0.0
            } else false
        } ?: false
    }
}
