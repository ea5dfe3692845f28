/*
 * Room entity for one user's diary entry on a job and date. It holds working conditions, a note, a
 * weather icon name, a revision, and edit and sync timestamps.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Diaries")
data class Diary (
    @PrimaryKey(autoGenerate = true)
    var id: Long?,
    var userID: Long,
    val jobID: Long,
    val entryDate: Long,
    val date: String,
    var revision: Long = 0,
    var workingConditions: String,
    var note: String, // describe or comment your day here
    var weatherIconName: String?,
    var lastEditTimeStamp: Long,
    var lastSyncTimeStamp: Long,
    var readyToSend: Long = -1
)
