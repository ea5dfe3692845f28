/*
 * Sends each locally stored observation, with its photos, to a remote API as a WorkManager job,
 * and deletes the observations the server accepts. doWork wraps syncObservations, posts a
 * SyncEvent on the EventBus with the outcome, and keeps the shared isRunning flag true only while
 * a run is in progress. For each observation, syncObservations calls
 * getImageRequestsForObservation to upload pending photos, then builds and sends an
 * ObservationRequest and records the result through sendManager. It removes the observation and
 * its photo rows on success or on a 409. Enqueuer schedules a single named run that replaces any
 * earlier one.
 */
package com.solbetor.hcssmobile.observation.work

import account.SendManager
import android.content.Context
import androidx.core.net.toUri
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import api.CameraHelper
import app.dao.EntityDao
import app.dao.EntityDao2
import app.dao.EquipmentDao
import app.data.AccountStoreProvider
import app.filemanager.ImageFiles
import files.MediaTypes
import app.model3.Observation
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import com.solbetor.hcssmobile.api.models.Attachment2
import com.solbetor.hcssmobile.service.requests.ObservationRequest
import com.solbetor.hcssmobile.utility.NotificationsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import api.FilesApi
import events.SyncEvent
import util.FileUtils
import app.injection2.NetworkUtils

@HiltWorker
class ObservationSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val notificationsManager: NotificationsManager,
    private val preferencesManager: AccountStoreProvider,
    private val coreDao: EquipmentDao,
    private val observationsDao: EntityDao2,
    private val settingsDao: EntityDao,
    private val observationsMobileApi: CameraHelper,
    private val filesApi: FilesApi,
    private val bus: EventBus,
    private val sendManager: SendManager,
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * An IOException thrown while sending ends the whole run, so later observations wait for the
     * next enqueue. Returning Result.failure() means WorkManager does not retry on its own.
     */
    override suspend fun doWork(): Result {
        isRunning.set(true)

        // Only IOException counts as a failed sync. Any other exception escapes doWork without
        // a result, after posting a failed sync and clearing the running flag.
        val isSyncSuccessful = try {
            syncObservations()
            true
        } catch (e: IOException) {
            false
        } catch (e: Exception) {
            bus.post(SyncEvent.SYNC_FAILED)
            isRunning.set(false)
            throw e
        }

        val broadcastType = if (isSyncSuccessful) {
            SyncEvent.SYNC_SUCCEEDED
        } else {
            SyncEvent.SYNC_FAILED
        }
        bus.post(broadcastType)

        isRunning.set(false)

        return if(isSyncSuccessful) {
            Result.success()
        }else{
            Result.failure()
        }
    }

    /**
     * WorkManager may ask for this notification when it runs the expedited request as a foreground
     * service, as it does on older Android versions.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.ObservationSyncWorker)

    /**
     * Runs blocking database and network calls on the worker's thread, one observation at a time,
     * and reads the business unit again for each one. An observation that is not accepted stays
     * stored and is tried again on the next run.
     */
    fun syncObservations() {
        val storedObservations = observationsDao.getAll()
        storedObservations.forEach { observation ->
            val businessUnitId =
                preferencesManager.configStore.getCurrentBusinessUnitFor(applicationContext)
            val businessUnit = settingsDao.findEntityDetailById(businessUnitId)

            // The stored date, hour and minute are treated as UTC, so hour 9 and minute 5 give a
            // time part of 09:05:00Z. For the same reason utcOffsetMinutes below is always 0.
            // createdDate instead uses the device's current offset.
            val observationDateTime = LocalDate.parse(observation.date)
                .atTime(observation.hour, observation.minute)
                .atOffset(ZoneOffset.UTC)
            val timeStamp = observationDateTime
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val createdDate = OffsetDateTime.now()
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val positiveOrNegative = when (observation.isPositive) {
                true -> "Positive"
                false -> "Negative"
            }
            // A null cause or type is sent as an empty string.
            val positiveTypeOrCause = observation.cause ?: ""
            val negativeTypeOrCause = observation.type ?: ""
            val description = observation.description
            // Positive observations send severity 0 and negative ones send riskRate. A null
            // riskRate throws at severity = sel!!, which doWork treats as a non-IO failure.
            val sel = if (observation.isPositive) 0 else observation.riskRate
            val recordedByAnonymously = observation.isAnonymous
            // Anonymous observations send a blank name and email.
            val recordedByName = if (recordedByAnonymously) "" else observation.name
            val recordedByEmail = if (recordedByAnonymously) "" else observation.emailId
            val foremanCode = observation.foremanCode
            // With no foremanCode the id is blank. Otherwise the code must resolve through
            // findEquipmentByCode, or the !! throws and ends the run. jobId must likewise be
            // non-null.
            val foremanId = if (foremanCode == null) "" else coreDao.findEquipmentByCode(foremanCode)!!.masterGuid
            val job = settingsDao.findEntityById(observation.jobId!!)
            val imageRequests = getImageRequestsForObservation(observation, context = applicationContext)
            // A null attachment list means a photo upload failed, so this observation is skipped
            // for the run and stays stored.
            val requestBody = if (imageRequests != null) {
                ObservationRequest(
                    submittedDate = createdDate,
                    observationDate = timeStamp,
                    observationSentiment = positiveOrNegative,
                    cause = positiveTypeOrCause,
                    type = negativeTypeOrCause,
                    description = description,
                    severity = sel!!,
                    recorderName = recordedByName,
                    recorderEmail = recordedByEmail,
                    jobId = job.masterGuid,
                    utcOffsetMinutes = observationDateTime.offset.totalSeconds / 60,
                    foremanId = foremanId,
                    businessUnitId = businessUnit.masterGuid,
                    requestId = observation.requestId,
                    attachments = imageRequests
                )
            } else {
                null
            }
            if (requestBody != null) {
                val response = observationsMobileApi.sendObservation(requestBody)
                    .execute()

                // Record the transmission result
                val transactionStatus = TransmissionStatus.fromSuccess(response.isSuccessful)
                // The recorded message is the success body text or, when that is missing, the
                // error body text.
                val responseError = response.body()?.string()
                    ?: response.errorBody()?.string()
                val transaction = SentTransmission(
                    observation.id,
                    TransmissionType.OBSERVATION,
                    transactionStatus,
                    response.code(),
                    responseError
                )
                sendManager.updateTransactionStatus(transaction)

                // A 409 is handled like a success. The rows returned by getByJobId for the
                // observation id are deleted, then the observation itself, which is passed with
                // lastSyncDate set to the current time. Any other failed status keeps both for the
                // next run.
                if (response.isSuccessful || response.code() == 409) {
                    observationsDao.getByJobId(observation.id).forEach { observationsDao.deleteEntry(it) }
                    val syncTimestamp = System.currentTimeMillis()
                    observationsDao.delete(
                        observation.copy(
                            lastSyncDate = syncTimestamp
                        )
                    )
                }
            }
        }
    }

    /**
     * Uploads photos that have no upload URL yet and returns the
     * [Attachment2] list to be sent with the observation, or null
     * when an upload failed and the observation must not be sent.
     */
    private fun getImageRequestsForObservation(
        observation: Observation,
        context: Context
    ): List<Attachment2>? {
        // A plain return null inside this lambda leaves the whole function, while
        // return@mapNotNull null drops only the current photo. For example, with three photos and
        // an unresolvable second file, two attachments are returned and the observation is still
        // sent. If the second upload gets an unsuccessful response, the whole result is null
        // instead.
        return observationsDao.getByJobId(observation.id).mapNotNull { observationPhoto ->
            if (observationPhoto.photoUploadUrl == null) {
                val photoUri = observationPhoto.photoUri.toUri()

                val photoFile = ImageFiles.getFileFromUri(context, photoUri, null)
                    ?: return@mapNotNull null
                // Each upload uses a fresh UUID as its boundary and always declares the part as
                // JPEG, while the Attachment2 mime type below comes from the file extension.
                val multipart = MultipartBody.Builder(UUID.randomUUID().toString())
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", photoFile.name, photoFile.asRequestBody(MediaTypes.jpeg()))
                    .build()
                try {
                    val response = filesApi.uploadFile(multipart).execute()
                    // A failed upload is recorded as a failed observation transmission with code
                    // 500, whatever status the server returned. An IOException below returns null
                    // without recording anything.
                    if (!response.isSuccessful) {
                        sendManager.updateTransactionStatus(
                            SentTransmission(
                                observation.id,
                                TransmissionType.OBSERVATION,
                                TransmissionStatus.FAILED,
                                500,
                                "Observation photo failed to send"
                            )
                        )
                        return null
                    }
                    // When the body is empty, the photo keeps a null upload URL and is attached
                    // with a null attachmentUrl.
                    val uploadedFile = response.body()
                    if (uploadedFile != null) {
                        observationPhoto.photoUploadUrl = uploadedFile.fileUrl
                    }
                    observationPhoto.syncTimeStamp = System.currentTimeMillis()
                    // The row stays until the observation is accepted. The in-memory object still
                    // supplies the attachment below.
                } catch (e: IOException) {
                    return null
                }
            }
            Attachment2(
                attachmentName = NetworkUtils.getFileName(observationPhoto.photoUri),
                mimeType = FileUtils.getMimeType(NetworkUtils.getExtension(observationPhoto.photoUri)),
                attachmentUrl = observationPhoto.photoUploadUrl,
            )
        }
    }

    /**
     * The expedited request falls back to ordinary work when the app is out of expedited quota.
     * REPLACE under the unique name cancels any pending or running request with that name, so only
     * the newest one stays scheduled.
     */
    object Enqueuer {
        fun enqueue(context: Context) {
            val observationSyncWork = OneTimeWorkRequest
                .Builder(ObservationSyncWorker::class.java)
                .addTag("observation_work_tag")
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(
                "observation_expedited_work",
                ExistingWorkPolicy.REPLACE,
                observationSyncWork
            )
        }
    }

    companion object {
        @JvmField
        val isRunning = AtomicBoolean(false)
    }
}
