/*
 * Finalizes a maintenance request: marks it ready to send, stores it, and records a transmission
 * for it dated from the config store's current date. It then schedules the sync worker and closes
 * the detail screen.
 */
package app.maintenance.ui

import account.AccountUtils
import android.content.Context
import app.filemanager.jodaDateToEpochMillis
import app.model3.MaintenanceRequest
import app.model3.Transmission
import app.model3.TransmissionType
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.maintenance.work.MaintenanceSyncWorker

/**
 * Do the actual save here
 */
class SaveRequestTask(
    private val request: MaintenanceRequest,
    private val context: Context, private val activity: MaintenanceDetailActivity
) : Runnable {

    override fun run() {
        val request = request

        // Set before the insert so the stored row carries the flag.
        request.readyToSend = true

        val account = AccountUtils.getAccount(context)
        // Create the database record
        activity.mManager.getDatabase(account).maintenanceDao()
            .insertItem(request)
        // Create a transmission record
        val transmission = Transmission(
            request.id!!,
            TransmissionType.MAINTENANCE_REQUEST,
            activity.mPrefsManager.configStore.getCurrentJodaDate().jodaDateToEpochMillis(),
            request.jobId!!)
        activity.mManager.getDatabase(account).transmissionDao()
            .updateConfig(transmission)

        MaintenanceSyncWorker.MaintenanceSyncScheduler.schedule(activity)

        // Finishing comes last, after the record, the transmission and the sync schedule are in
        // place.
        activity.finish()
    }

}
