/*
 * Runs as a WorkManager coroutine job that syncs the maintenance requests of the account's current
 * business unit. For each request it uploads every photo that has no upload URL yet, stores the
 * returned URL on the photo record, and builds and posts the nested maintenance event only once
 * all photos have URLs. doWork wraps syncMaintenance, raises the shared isSyncing flag for the
 * length of the run and posts a sync result event on the bus. Each send outcome is reported to the
 * send manager as a transmission status keyed by the request id. The nested scheduler enqueues the
 * worker as unique work, so a new run is chained after one that is pending or running.
 */
package com.solbetor.hcssmobile.maintenance.work

import account.SendManager
import android.accounts.Account
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventMaintenanceRequestWrapper
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestData
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestDataWrapper
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventMaintenanceRequestWrapper_ImageWrapper
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventMaintenanceRequestWrapper_ImageWrapper_Image
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventMaintenanceRequestWrapper_MaintenanceData
import com.solbetor.hcssmobile.api.models.event.EventMaintenanceRequestWrapper
import com.solbetor.hcssmobile.api.models.event.EventResponseWrapper
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.utility.NotificationsManager
import app.dao.EquipmentDao
import app.dao.ObservationDao
import app.dao.EntityDao
import app.data.AccountStoreProvider
import org.greenrobot.eventbus.EventBus
import events.SyncEvent
import app.filemanager.ImageFiles
import files.MediaTypes
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import api.EventsApi
import api.FilesApi
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import time.Clock
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.impl.WorkManagerImpl
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

// uploads the pending photos of each maintenance request, then sends the request
class MaintenanceSyncWorker(

    context: Context,

    workerParameters: WorkerParameters,

    private val bus: EventBus,

    private val coreDao: EquipmentDao,

    private val maintenanceDao: ObservationDao,

    private val settingsDao: EntityDao,

    private val notificationsManager: NotificationsManager,

    private val preferencesManager: AccountStoreProvider,

    private val filesApi: FilesApi,

    private val eventsApi: EventsApi,

    private val clock: Clock,

    private val sendManager: SendManager,

    private val account: Account

) : CoroutineWorker(context, workerParameters) {

    /**
     * Shared across the process and read by other code. doWork sets it before syncing and clears
     * it on every exit path, including when an error is rethrown.
     */
    companion object { // indicates whether a maintenance sync is currently active
        @JvmField
        val isSyncing = AtomicBoolean(false)

    }

    /**
     * An IOException escaping syncMaintenance ends as Result.failure, so WorkManager does not
     * retry the run. Any other Throwable clears isSyncing and is rethrown without posting an
     * event.
     */
    override suspend fun doWork(): Result { // posts failure event on IOException

        isSyncing.set(true)

        var success: Boolean

        success = try {

            syncMaintenance(account)

        } catch (ex: IOException) {

            false

        } catch (ex: Throwable) {

            isSyncing.set(false)

            throw ex

        }

        // success is also false when a request was held back by an unsent photo, so a partial sync
        // reports SYNC_FAILED.
        bus.post(if (success) SyncEvent.SYNC_SUCCEEDED else SyncEvent.SYNC_FAILED)

        isSyncing.set(false)

        return if (success) Result.success() else Result.failure()

    }

    /**
     * WorkManager asks for this notification when it runs the expedited request as a foreground
     * service on Android versions before 12.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {

        return notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.MaintenanceSyncWorker)

    }

    /**
     * Returns false when at least one request was skipped because a photo lacks an upload URL; a
     * post that the server rejects leaves the result unchanged. The upload and post calls block on
     * the worker's thread. An IOException from postMaintenance leaves the loop and skips the
     * remaining requests.
     */
    fun syncMaintenance(account: Account): Boolean { // sends the unsent photos of each request, then posts the request with all photo urls

        var success = true

        val preferences = preferencesManager.getConfigStoreFor(account)

        val businessUnitId = preferences.getCurrentBusinessUnit(account)

        // Only the requests of the business unit stored in the account's config are synced.
        val requestList = maintenanceDao.findAllByParentId(businessUnitId)

        requests@ for (request in requestList) {

            // The request id is asserted non-null; it keys the photo lookup and every transmission
            // status update for this request.
            val requestId = request.id!!

            val imageList = maintenanceDao.findAllByRequestId(requestId)

            val context = applicationContext

            val managerJobTimeCostRequest = sendManager

            val transactionId = request.id

            for (image in imageList) {

                // ignore records that have already been synced to server

                if (image.photoUploadUrl != null) {

                    continue

                }

                val photoUri = Uri.parse(image.photoUri)

                // A photo whose URI no longer resolves to a file is skipped here, but its URL
                // stays null, so the check below holds its request back.
                val file = ImageFiles.getFileFromUri(context, photoUri, null) ?: continue

                val body = file.asRequestBody(MediaTypes.photo())

                // The multipart form has one part, named file, that carries the file's own name.
                val part = MultipartBody.Part.createFormData("file", file.name, body)

                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(part)
                    .build()

                try {

                    val response = filesApi.upload(requestBody).execute()

                    if (response.isSuccessful) {

                        val fileUpload = response.body()

                        // Saving the URL right away means a later sync skips this photo, even if
                        // the request post below fails.
                        image.photoUploadUrl = fileUpload!!.fileUrl

                        maintenanceDao.insertRecord(image)

                    } else {

                        // A non-2xx upload is reported as a FAILED transmission with status 500
                        // and a fixed message, whatever code the server returned; the photo keeps
                        // a null URL.
                        managerJobTimeCostRequest.updateTransactionStatus(SentTransmission(transactionId!!, TransmissionType.MAINTENANCE_REQUEST, TransmissionStatus.FAILED, 500, "Maintenance photo failed to send"))

                    }

                } catch (e: IOException) {

                    // the photo stays unsent and holds back the request below

                }

            }

            // if any records have not been synced to server skip

            // this request; it is sent on a later sync

            if (imageList.isNotEmpty()) {

                // Example: with three photos where the second upload failed, its URL is still
                // null, success turns false and the outer loop moves to the next request without
                // posting this one.
                for (photo in imageList) {

                    if (photo.photoUploadUrl == null) {

                        success = false

                        continue@requests

                    }

                }

            }

            // The request's job and equipment are sent by code, its business unit by code and
            // master guid.
            val job = settingsDao.findEntityById(request.jobId ?: -1L)

            // The job is looked up with -1 when the request has no job id; a missing job or piece
            // of equipment gives a null code, which is sent as null.
            val jobCode = job?.code

            val equipmentCode = coreDao.getEquipmentById(request.equipmentId)?.code

            val accountUser = AccountUser.fromContext(context)

            val businessUnit = settingsDao.findEntityDetailById(request.businessUnitId)

            val appVersion = String.format("Android %s", "2025.1.0")

            // The device clock gives this time in UTC as ISO-8601 text, apart from the injected
            // clock used for syncTimeStamp.
            val timestamp = DateTime.now().withZone(DateTimeZone.UTC).toString()

            val imageValues = ArrayList<EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage>(imageList.size)

            for (photo in imageList) {

                val fileUrl = photo.photoUploadUrl

                // Each image entry carries the upload URL in both of its fields.
                imageValues.add(AutoValue_EventMaintenanceRequestWrapper_ImageWrapper_Image(fileUrl, fileUrl))

            }

            val imageWrapper = AutoValue_EventMaintenanceRequestWrapper_ImageWrapper(imageValues)

            val timespanMaintenanceValue = AutoValue_EventMaintenanceRequestWrapper_MaintenanceData(
                jobCode,
                equipmentCode,
                request.problemDescription,
                accountUser.firstName,
                accountUser.lastName
            )

            val eventMaintenanceRequestDataValue = AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestData(
                accountUser.companyGuid,
                businessUnit.code,
                businessUnit.masterGuid,
                businessUnit.masterGuid,
                appVersion,
                timestamp,
                imageWrapper,
                timespanMaintenanceValue,
                "Android",
                "2025.1.0"
            )

            val wrapper = AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestDataWrapper(eventMaintenanceRequestDataValue)

            // The outer wrapper repeats the business unit master guid, the job code and the time
            // stamp already held in the inner data.
            val eventMaintenanceRequestValue = AutoValue_EventMaintenanceRequestWrapper(
                businessUnit.masterGuid,
                jobCode,
                false,
                timestamp,
                wrapper
            )

            // No field of the request records whether the requester asks to be called back.
            val shouldBeCalled = false

            val submitResponse = eventsApi.postMaintenance(eventMaintenanceRequestValue, shouldBeCalled).execute()

            // A null body is replaced by a failed wrapper, so the status update below still runs
            // and the request stays unstamped.
            val wrapped = submitResponse.body() ?: EventResponseWrapper.failed()

            // The status comes from fromSuccess on the reported success flag, with the wrapper's
            // status code and its JSON as detail.
            managerJobTimeCostRequest.updateTransactionStatus(SentTransmission(transactionId!!, TransmissionType.MAINTENANCE_REQUEST, TransmissionStatus.fromSuccess(wrapped.isSuccess), wrapped.statusCode(), wrapped.toJson()))

            // The sync time stamp is set and saved only when the server reports success.
            if (wrapped.isSuccess) {

                request.syncTimeStamp = clock.now()

                maintenanceDao.insertItem(request)

            }

        }

        return success

    }

    class MaintenanceSyncScheduler {

        companion object {

            /**
             * The request runs expedited while quota lasts and as normal work otherwise.
             * APPEND_OR_REPLACE under one unique name chains it after any pending or running run,
             * or replaces that chain if it failed or was cancelled.
             */
            fun schedule(context: Context) {

                val request = OneTimeWorkRequest.Builder(MaintenanceSyncWorker::class.java)

                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)

                    .addTag("maintenance_work_tag")

                    .build()

                // ensure only ONE process at a time running

                WorkManagerImpl.getInstance(context)

                    .enqueueUniqueWork("maintenance_expedited_sync", ExistingWorkPolicy.APPEND_OR_REPLACE, request)

            }

        }

    }

}
