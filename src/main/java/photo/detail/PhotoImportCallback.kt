/*
 * Turns a picked Uri into a stored Photo. ImageFiles produces a processed uri string. When that
 * string is non-null, a Photo is built for the account's current job and configured date, stamped
 * with the current time, and written through the account's photo DAO.
 */
package photo.detail

import android.content.Context
import android.net.Uri
import account.AccountUtils
import app.filemanager.ImageFiles
import app.model3.Photo
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment

class PhotoImportCallback(
    val context: Context?,
    val video: Boolean,
    val fragment: PhotoSelectionFragment
) : Function1<Uri, Unit> {

    override fun invoke(data: Uri) {
        // Both the context and the account must be non-null, or the !! throws.
        val currentContext = context!!
        val uriAsString = ImageFiles.getProcessedUriString(currentContext, data, video)
        // When processing yields no string, nothing is stored.
        if (uriAsString != null) {
            val account = AccountUtils.getAccount(currentContext)!!

            val preferences = fragment.preferencesManager.configStore
            val currentJob = preferences.getCurrentJob(account)  //todo: get from photo upload?
            val currDate = preferences.currentJodaDate.toString()
            val timestamp = System.currentTimeMillis()
            // The id is left null for the new entry.
            val newentry = Photo(null, currentJob, currDate, 0L, timestamp, false, uriAsString, null, null, null)
            fragment.manager.getDatabase(account).photoDao().updateRecord(newentry)
        }
    }
}
