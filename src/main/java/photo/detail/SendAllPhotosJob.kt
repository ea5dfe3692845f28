/*
 * Queues every photo of the account's current job for sending. SYNC_QUEUED is posted first, even
 * when no account is found. With an account, it logs an analytics event and passes one PHOTO
 * Transmission per photo to transmissionDao().updateConfig. It then calls markSynced for the
 * current job with the current time and enqueues PhotoSyncWorker.
 */
package photo.detail

import account.AccountUtils
import app.filemanager.toEpochMillis
import app.model3.Photo
import app.model3.Transmission
import app.model3.TransmissionType
import app.sync.SyncMode
import com.solbetor.hcssmobile.photo.PhotoActivity
import com.solbetor.hcssmobile.photo.work.PhotoSyncWorker
import java.time.LocalDate

class SendAllPhotosJob(private val photoActivity: PhotoActivity) {

    fun run() {
        photoActivity.eventBus!!.post(SyncMode.SYNC_QUEUED)
        val account = AccountUtils.getAccount(photoActivity.applicationContext)
        if (account != null) {
            photoActivity.analytics!!.logEvent("send_photo", null)

            @Suppress("UNCHECKED_CAST")
            val photos = photoActivity.mManager.getDatabase(account).photoDao().findByJob(photoActivity.mPreferencesManager.getConfigStoreFor(account).getCurrentJob(account)) as ArrayList<Photo>
            for (photo in photos) {
                photoActivity.mManager.getDatabase(account).transmissionDao().updateConfig(
                    Transmission(
                        associatedId = photo.id ?: -1L,
                        transmissionType = TransmissionType.PHOTO,
                        associatedTimestamp = LocalDate.parse(photo.date).toEpochMillis(),
                        associatedJob = photo.jobId
                    )
                )
            }

            photoActivity.mManager.getDatabase(account).photoDao().markSynced(photoActivity.mPreferencesManager.getConfigStoreFor(account).getCurrentJob(account), photoActivity.mClock.now())
            PhotoSyncWorker.Enqueuer.enqueue(photoActivity, null)
        }
    }
}
