/*
 * Holds one meeting's values as a plain data class carrying no Room table annotation.
 */
package app.model3

import android.net.Uri

/**
 * Only hour, minute, readyToSend, syncTimeStamp and hasStarted are var; id defaults to null.
 */
data class Meeting(
    val id: Long? = null,
    val guid: String,
    val businessUnitId: Long,
    val jobId: Long?,
    val meetingTypeGuid: String?,
    val date: String,
    var hour: Int? = null,
    var minute: Int? = null,
    val duration: Long? = null,
    var readyToSend: Boolean = false,
    var syncTimeStamp: Long = 0L,
    val isScheduled: Boolean,
    val isScheduledForJob: Boolean,
    val scheduleGuid: String? = null,
    var hasStarted: Boolean,
    val note: String? = null,
    val pdfUri: Uri? = null

)
