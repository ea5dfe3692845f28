/*
 * Writes a signature bitmap as a PNG into a new temp file under filesDir, then stores its
 * FileProvider content URI for the dialog's employee or attendee.
 */
package app.meetings.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.dao.AppDao
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog
import java.io.File

class SignatureSaveTask(
    val context: Context,
    val dialog: MeetingSignatureDialog,
    val dao: AppDao,
    val bitmap: Bitmap
) : Runnable {

    override fun run() {
        val uri = FileProvider.getUriForFile(
            context, "com.solbetor.hcssmobile.file",
            File.createTempFile("Meeting-Signatures", ".png", context.filesDir)
        )
        // PNG is lossless, so the quality argument 0 does not lower image quality.
        context.contentResolver.openOutputStream(uri)?.use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
        }
        // employeeId wins when both are set. With neither set, the file is still written but no
        // row refers to it.
        if (dialog.employeeId != null) {
            dao.updateDateForJob(dialog.employeeId!!, uri.toString())
        } else if (dialog.attendeeId != null) {
            dao.deleteByDate(dialog.attendeeId!!, uri.toString())
        }
    }
}
