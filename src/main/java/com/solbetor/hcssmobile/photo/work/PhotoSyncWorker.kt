/*
 * Reconciles locally stored photos with their remote copies, then uploads pending photos as a
 * WorkManager background job. doWork runs its passes in a fixed order: it downloads missing local
 * files, deletes records whose file is still missing, syncs and uploads the account's profile
 * picture, and finally uploads each pending photo and posts an event describing it. Each upload
 * result is reported to SendManager. finishSync posts a success or failure SyncEvent on the
 * EventBus and clears the shared running flag. Enqueuer schedules one unique one-time request,
 * which replaces any earlier one.
 */
package com.solbetor.hcssmobile.photo.work

import account.SendManager
import android.accounts.Account
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.EventsApi
import api.FilesApi
import org.greenrobot.eventbus.EventBus
import com.solbetor.hcssmobile.api.models.event.EventPictureWrapper
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.dao.EquipmentDao
import app.dao.SyncDao
import app.dao.EntityDao
import events.SyncEvent
import app.filemanager.ImageFiles
import files.MediaTypes
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.joda.time.DateTime
import org.joda.time.LocalDate
import app.data.LocalDatabase
import time.Clock
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

@HiltWorker
class PhotoSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val photoDao: SyncDao,
    private val settingsDao: EntityDao,
    private val coreDao: EquipmentDao,
    private val eventBus: EventBus,
    private val eventApi: EventsApi,
    private val filesApi: FilesApi,
    private val clock: Clock,
    private val sendManager: SendManager,
    private val account: Account,
    private val notificationsManager: NotificationsManager) : CoroutineWorker(context, workerParams) {

    /**
     * Used only by downloadToLocalUri for plain GET requests to remote photo URLs, outside the
     * FilesApi client.
     */
    private val httpClient = OkHttpClient()

    override suspend fun doWork(): Result {
        // Raised here and cleared in finishSync, so observers can tell a sync is under way.
        running.set(true)

        val userSettings = AccountUser.fromAccount(applicationContext, account)

        // An unauthenticated account ends the run as a failure, so WorkManager does not retry it.
        if (userSettings.companyGuid == null) {
            // Do not send any photos if we are not logged in
            return finishSync(false)
        }

        inputData.getBoolean(KEY_SEND_ALL_BY_JOB, false)

        // Download photos that have a remote copy but no usable local file
        for (photo in photoDao.findAllActive()) {
            // A non-null result means the remote file was just copied into a new local file.
            val localUri = downloadToLocalUri(photo.contentUri, photo.storageUrl)
            if (localUri != null) {
                photo.contentUri = localUri.toString()
                // The annotated version is dropped together with the old path, so the upload pass
                // later falls back to the downloaded file.
                photo.contentUriAnnotations = null
                photoDao.updateRecord(photo)
            }
        }

        // Remove photos whose local file is gone and drop missing annotation files
        for (photo in photoDao.findAll()) {
            // Runs after the download pass, so only photos that still have no readable file after
            // a download attempt are deleted.
            if (!isLocalFileAvailable(photo.contentUri)) {
                photoDao.deleteRecord(photo)
                continue
            }
            val annotations = photo.contentUriAnnotations
            if (annotations != null && !isLocalFileAvailable(annotations)) {
                photo.contentUriAnnotations = null
                photoDao.updateRecord(photo)
            }
        }

        // Sync the profile image if one exists
        val profilePicture = settingsDao.findSavedByName(account.name)
        if (profilePicture != null) {
            // Uses the same rule as photos: it downloads only when a remote URL exists and the
            // local file cannot be read.
            val updated = downloadToLocalUri(profilePicture.contentUri, profilePicture.remoteUrl)
            if (updated != null) {
                profilePicture.contentUri = updated.toString()
                settingsDao.saveEntity(profilePicture)
            }
        }

        // upload the profile image
        val uploadedProfilePicture = settingsDao.findSavedByName(account.name)
        // The record is read again to see any path saved above. A null remoteUrl means the picture
        // has not been uploaded yet, so at most one of the download and upload steps acts in a
        // single run.
        if (uploadedProfilePicture != null && uploadedProfilePicture.remoteUrl == null) {
            val profilePictureUri = Uri.parse(uploadedProfilePicture.contentUri)
            val uploadProfilePicture = ImageFiles.getFileFromUri(applicationContext, profilePictureUri, null)
            if (uploadProfilePicture != null) {
                val profileBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", uploadProfilePicture.name, uploadProfilePicture.asRequestBody(MediaTypes.photo()))
                    .build()
                try {
                    val upload = filesApi.uploadFile(profileBody).execute()
                    if (upload.isSuccessful) {
                        // On a non-success response remoteUrl stays null, so the next run tries
                        // the upload again.
                        uploadedProfilePicture.remoteUrl = upload.body()!!.getFileUrl()
                        settingsDao.saveEntity(uploadedProfilePicture)
                    }
                } catch (e: IOException) {
                    // Profile picture failures are only logged and do not change the result of the
                    // run.
                    FirebaseCrashlytics.getInstance().log(e.toString())
                }
            }
        }

        // Only the pending photo loop below can set this to false.
        var success = true

        for (photo in photoDao.findAllPending()) {
            val photoId = photo.id

            // Annotations, if they exist, serve as a replacement for the original image
            var contentUri = photo.contentUriAnnotations
            if (contentUri == null) {
                contentUri = photo.contentUri
            }

            val uri = Uri.parse(contentUri)
            val fileToUpload = ImageFiles.getFileFromUri(applicationContext, uri, null)
            // A pending photo whose file cannot be resolved is skipped without marking the run as
            // failed.
            if (fileToUpload != null) {
                val photoBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", fileToUpload.name, fileToUpload.asRequestBody(MediaTypes.photo()))
                    .build()
                try {
                    val photoSendResult = filesApi.uploadFile(photoBody).execute()
                    val storageUrl = photoSendResult.body()?.getFileUrl()
                    val photoSuccess = photoSendResult.isSuccessful
                    // Records the HTTP code of the file upload. storageUrl is null when the
                    // response has no body.
                    sendManager.updateTransactionStatus(
                        SentTransmission(
                            photoId!!,
                            TransmissionType.PHOTO,
                            TransmissionStatus.fromSuccess(photoSuccess),
                            photoSendResult.code(),
                            // storageUrl
                            storageUrl,
                        )
                    )

                    // After a failed upload no event is posted and the record is not saved, so its
                    // fields stay as they were.
                    if (!photoSuccess) {
                        success = false
                        continue
                    }

                    // The storage URL is saved at the end of the loop even if the event post below
                    // fails, so a later attempt can reuse it.
                    photo.storageUrl = storageUrl
                    val now = DateTime.now()
                    // photo.date must be an ISO local date string such as 2020-01-31, or parse
                    // throws.
                    val date = LocalDate.parse(photo.date)
                    // The lookups chain from the photo's jobId to that entity, then to its parent
                    // detail, then to the employee record for that unit and the current user's
                    // employeeCode.
                    val employee = settingsDao.findEntityById(photo.jobId)
                    val userGuid = AccountUser.fromContext(applicationContext).employeeCode
                    val businessUnit = settingsDao.findEntityDetailById(employee.parentId)
                    val user = coreDao.getEmployeeByJobAndGuid(businessUnit.id!!, userGuid!!)
                    val eventResponse = eventApi.postEventPicture(
                        EventPictureWrapper.create(
                            user?.masterGuid,
                            businessUnit.code,
                            employee.masterGuid,
                            storageUrl,
                            photo.notes ?: "",
                            fileToUpload.length(),
                            "Android " + LocalDatabase.getVersionInfo(applicationContext),
                            date,
                            now,
                        )
                    ).execute()

                    // The status still comes from photoSuccess, which is true at this point. Only
                    // the code changes, and it now carries the event post's response code.
                    sendManager.updateTransactionStatus(
                        SentTransmission(
                            photoId,
                            TransmissionType.PHOTO,
                            TransmissionStatus.fromSuccess(photoSuccess),
                            eventResponse.code(),
                            // storageUrl
                            storageUrl,
                        )
                    )
                    // lastSyncTimeStamp is set only when the server accepts the event.
                    if (eventResponse.isSuccessful) {
                        photo.lastSyncTimeStamp = now.millis
                    } else {
                        success = false
                    }
                    photoDao.updateRecord(photo)
                } catch (e: IOException) {
                    // Covers IO errors from either the file upload or the event post. Both mark
                    // the run as failed.
                    FirebaseCrashlytics.getInstance().log(e.toString())
                    success = false
                }
            }
        }

        return finishSync(success)
    }

    /**
     * WorkManager asks for this when the expedited request has to run as foreground work.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.PhotoSyncWorker)
    }

    private fun finishSync(success: Boolean): Result {
        eventBus.post(if (success) SyncEvent.SYNC_SUCCEEDED else SyncEvent.SYNC_FAILED)
        running.set(false)
        return if (success) Result.success() else Result.failure()
    }

    /**
     * A path counts as available only if ImageFiles resolves it to a File and that file exists on
     * disk.
     */
    fun isLocalFileAvailable(path: String?): Boolean {
        val uri = Uri.parse(path)
        val f = ImageFiles.getFileFromUri(applicationContext, uri, null)
        return f != null && f.exists()
    }

    @Throws(IOException::class)
    fun downloadToLocalUri(existing: String?, remote: String?): Uri? {
        // A null result covers both "nothing to download" and "a local copy already exists", and
        // callers treat it as no change.
        if (remote == null || isLocalFileAvailable(existing)) {
            return null
        }

        val request = Request.Builder().url(remote).build()
        val response = httpClient.newCall(request).execute()
        // A non-2xx response returns null, so the record keeps its old path.
        if (!response.isSuccessful) {
            return null
        }

        // createTempFile adds random digits after this prefix, which keeps file names unique even
        // when the clock value repeats.
        val imageFileName = clock.now().toString()
        val tmpFile = File.createTempFile(imageFileName, ".jpg", applicationContext.filesDir)
        // openFileOutput writes into filesDir under tmpFile's name, so it overwrites the empty
        // temp file created above. If there is no body, the file stays empty.
        response.body?.byteStream()?.use { input ->
            applicationContext.openFileOutput(tmpFile.name, Context.MODE_PRIVATE).use { output -> input.copyTo(output) }
        }
        // The authority must match a FileProvider declared for the app, and the file must lie in a
        // path that provider shares.
        return FileProvider.getUriForFile(
            applicationContext,
            "com.solbetor.hcssmobile.file",
            tmpFile)
    }

    object Enqueuer {
        fun enqueue(context: Context, sendAllByJob: Boolean?) {
            // If the expedited quota is used up, the request runs as ordinary work instead of
            // being rejected.
            val uploadWorkRequest = OneTimeWorkRequestBuilder<PhotoSyncWorker>()
                .setInputData(workDataOf(KEY_SEND_ALL_BY_JOB to sendAllByJob))
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            // REPLACE cancels any queued or running work with this name before the new request
            // starts.
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(UNIQUE_PHOTO_PERIODIC_WORK_ID, ExistingWorkPolicy.REPLACE, uploadWorkRequest)
        }
    }

    companion object {
        const val KEY_SEND_ALL_BY_JOB = "extras_send_all_by_job"
        const val UNIQUE_PHOTO_PERIODIC_WORK_ID = "photo_periodic_work"

        // True while a sync is in progress
        val running = AtomicBoolean(false)
    }
}
