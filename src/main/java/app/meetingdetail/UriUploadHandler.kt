/*
 * Given an image Uri, passes it with the compress flag to ImageFiles.getProcessedUriString. If
 * that returns a path, inserts a MeetingPhoto linked to the activity's meeting id into the current
 * account's app database.
 */
package app.meetingdetail

import android.content.Context
import android.net.Uri

import account.AccountUtils

import app.filemanager.ImageFiles

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import app.model3.MeetingPhoto

class UriUploadHandler(
    private val context: Context?,
    private val compress: Boolean,
    private val activity: MeetingDetailActivity
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val filePath =
            ImageFiles
                .getProcessedUriString(
                    context!!, uri,
                    compress
                )
        // A null path stores nothing and raises no error.
        if (filePath != null) {
            // context, its account and activity.meetingId are all forced non-null here, so each
            // must be available before invoke runs.
            val account = AccountUtils
                .getAccount(context)!!
            // The photo is linked to the screen's meeting id, known before the meeting is read back.
            val attachment = MeetingPhoto(
                null,
                activity.meetingId!!,
                filePath, null, null
            )
            val dao = activity.mManager.getDatabase(account).appDao()
            dao.insertPhoto(attachment)
        }
    }
}
