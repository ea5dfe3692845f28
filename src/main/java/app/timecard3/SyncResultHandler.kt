/*
 * Each function returns a lambda, so nothing runs until a caller invokes it with a result. The
 * error lambda flattens an error into one message, the media lambda stores a picked uri in saved
 * state, and the diary lambda turns a transmission into a string resource id.
 */
package app.timecard3

import android.net.Uri
import app.chat5.ChatActivityViewModel
import app.firebase.TimeCardResponseBody
import app.model3.Transmission
import app.model3.TransmissionStatus
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.diary.DiaryViewModel
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker

fun onSyncError(context: TimeCardSyncWorker) = { error: TimeCardResponseBody.ResponseError ->
    var message = "${error.errorCode}: ${error.errorDescription}"
    val entities = error.entities
    if (!entities.isNullOrEmpty()) {
        // Each entity is one tab-indented line under "entities:"; with a null or empty list only
        // "code: description" is returned.
        message += "\nentities:\n\t" + entities.joinToString("\n\t") { e -> context.onSyncErrorDetail(e) }
    }
    message
}

fun ChatActivityViewModel.onMediaResult() = { uri: Uri? ->
    savedStateHandle["state_adjusted_local_image_uri"] = uri
}

fun DiaryViewModel.onSyncResult() = { transmission: Transmission? ->
    val strRes : Int =
        when (transmission?.transmissionStatus) {
            TransmissionStatus.PENDING -> R.string.diary_sync_pending
            TransmissionStatus.SUCCESSFUL -> R.string.diary_sync_complete
            TransmissionStatus.FAILED -> R.string.diary_sync_failed
            else -> {
                // warn when local edits are not newer than the last sync
                val lastSync = diary.value?.lastSyncTimeStamp ?: 0L
                val lastEdit = diary.value?.lastEditTimeStamp ?: 0L
                // A null transmission lands here too; with no diary both stamps are 0, and 0 <= 0
                // picks the changes-error string.
                if (lastSync <= lastEdit) R.string.diary_sync_changes_error else R.string.diary_sync_complete
            }
        }
    strRes
}
