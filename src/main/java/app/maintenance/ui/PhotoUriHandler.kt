/*
 * Takes a picked image URI and converts it through ImageFiles into a processed URI string. If that
 * succeeds, it passes a photo record for the draft request, carrying that string, to the
 * maintenance DAO's deleteItem. A null processed result does nothing.
 */
package app.maintenance.ui

import account.AccountUtils
import android.content.Context
import android.net.Uri
import app.filemanager.ImageFiles
import app.model3.MaintenanceRequestPhoto
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity

class PhotoUriHandler(
    private val context: Context?,
    private val allowMultiple: Boolean,
    private val activity: MaintenanceDetailActivity
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        val context = context!!
        val allowMultiple = allowMultiple
        val processedUri = ImageFiles.getProcessedUriString(context, uri, allowMultiple)
        if (processedUri != null) {
            val account = AccountUtils.getAccount(context)!!
            val request = activity.mDraft!!
            val id = request.id!!
            // The photo id and the last two fields are null; only the request id and the URI are
            // set.
            val orphan = MaintenanceRequestPhoto(null,
                id, processedUri, null, null)
            activity.mManager.getDatabase(account).maintenanceDao()
                .deleteItem(orphan)
        }
    }
}
