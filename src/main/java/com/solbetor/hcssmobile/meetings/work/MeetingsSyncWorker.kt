/*
 * Syncs meeting data for one account between the server and the local database, and is run by
 * WorkManager as a coroutine worker. doWork runs the steps in a fixed order. It first downloads
 * the fillable-PDF headers, then the meeting setup (types, topic groups, topics, attachments),
 * then the next seven days of scheduled meetings. After that it uploads meetings waiting to be
 * sent, with their signatures, photos and forms, and finally reports skill-training meetings. A
 * meeting upload can add a SkillMeeting row that the last step sends in the same run. The
 * companion's syncRunning flag and the SyncEvent posts on the bus mark when a run starts and ends.
 */
package com.solbetor.hcssmobile.meetings.work

import android.accounts.Account
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import org.greenrobot.eventbus.EventBus
import com.solbetor.hcssmobile.api.models.safety.AutoValue_SafetyTrainingMeeting
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.meetings.api.models.MeetingPostBody
import com.solbetor.hcssmobile.provider.ProviderQueries
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.solbetor.hcssmobile.utility.NotificationsManager.NotificationChannelType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.EntryPointAccessors
import app.dao.EquipmentDao
import app.dao.AppDao
import app.dao.EntityDao
import app.data.DatabaseManager
import app.data.AccountStoreProvider
import app.model3.MeetingFillablePdfHeader
import app.model3.Meeting
import app.model3.MeetingAttachment
import app.model3.MeetingTopic
import app.model3.MeetingTopicAttachment
import app.model3.MeetingTopicGroup
import app.model3.MeetingTopicSelected
import app.model3.MeetingType
import app.model3.SkillMeeting
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import events.SyncEvent
import files.DateUtils
import app.filemanager.ImageFiles
import files.MediaTypes
import app.dashboard.FeatureModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import api.MeetingsApi
import com.solbetor.hcssmobile.api.models.ScheduledInspection.EventScope
import network.Network
import time.Clock
import upload.MeetingUploader
import util.MeetingUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import api.ScheduleApi
import org.joda.time.LocalDate

/**
 * All collaborators come in through the constructor, so this worker needs a custom WorkerFactory
 * to build it. The Account is fixed for the life of one instance, and every step syncs that
 * account's current business unit.
 */
class MeetingsSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val notificationsManager: NotificationsManager,
    private val preferencesManager: AccountStoreProvider,
    private val manager: DatabaseManager,
    private val syncPrefs: Network,
    private val meetingsApi: MeetingsApi,
    private val scheduleApi: ScheduleApi,
    private val bus: EventBus,
    private val clock: Clock,
    private val meetingDao: AppDao,
    private val settingsDao: EntityDao,
    private val coreDao: EquipmentDao,
    private val account: Account
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * WorkManager calls this when an expedited request has to run as a foreground service. The
     * notification comes from the MeetingsSyncWorker channel.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationChannelType.MeetingsSyncWorker)
    }

    /**
     * The worker returns Result.failure instead of Result.retry, so WorkManager does not retry a
     * failed run. The next enqueue simply starts a new run.
     */
    override suspend fun doWork(): Result {
        // The flag is set before the start event is posted. Anything that reacts to SYNC_STARTED
        // will therefore already see syncRunning as true.
        syncRunning.set(true)
        bus.post(SyncEvent.SYNC_STARTED)

        var success = true
        try {
            val historySuccess = syncMeetings()
            // The && chain short-circuits. If fetchAndStoreMeetingData returns false, syncSchedule
            // is skipped. A false result from syncMeetings, computed one line earlier, does not
            // skip either call and only affects the combined result.
            val scheduleSuccess = fetchAndStoreMeetingData(applicationContext, account, manager, preferencesManager, syncPrefs, meetingsApi, clock) && syncSchedule() && historySuccess
            // This step returns nothing. A failed meeting upload is recorded per meeting and never
            // turns the run into a failure.
            uploadPendingMeetings()
            val safetySuccess = uploadSafetyTrainingMeetings()
            success = safetySuccess && scheduleSuccess
        } catch (e: IOException) {
            success = false
        }

        bus.post(if (success) SyncEvent.SYNC_SUCCEEDED else SyncEvent.SYNC_FAILED)
        syncRunning.set(false)
        return if (success) Result.success() else Result.failure()
    }

    /**
     * Downloads the fillable-PDF headers changed since the last meeting refresh and applies them
     * to the local table. It returns false when the business unit has no id or the HTTP response
     * is not successful.
     */
    fun syncMeetings() : Boolean {
        val accountId = preferencesManager.getConfigStoreFor(account).getCurrentBusinessUnit(account)
        val accountEntity = settingsDao.findEntityDetailById(accountId)
        // The date is sent at day precision in the device's default time zone, so headers changed
        // earlier on the same day as the last refresh are fetched again. Because of that, the
        // update-then-insert below has to tolerate rows it has already seen.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        val buId = accountEntity.id ?: return false
        val lastSync: Date = Date(syncPrefs.getLastMeetingRefresh(account, buId))

        // execute() blocks the worker's coroutine, and a network failure throws IOException up to
        // doWork.
        val activities = meetingsApi.getFillablePdfs(date.format(lastSync)).execute()
        if (activities.isSuccessful) {

            // A successful response with a null body counts as success, with nothing stored.
            activities.body()?.forEach {
                val entity = MeetingFillablePdfHeader(
                    it.formId,
                    it.meetingSubTopicId,
                    it.name,
                    it.attachmentUrl,
                    it.overallFormVersion.toLong(),
                    it.revision.toLong(),
                    it.databoundEdition.toLong(),
                    null,
                    it.isActive == 1)
                // Server flags are integers where 1 means true. A header marked deleted is removed
                // locally. Any other header is updated, and it is inserted only when the update
                // matched 0 rows, which gives an upsert keyed by the entity's primary key.
                if (it.isDeleted == 1) {
                    meetingDao.deleteFillablePdfHeader(entity)
                } else {
                    if (meetingDao.updateFillablePdfHeader(entity) == 0) {
                        meetingDao.insertFillablePdfHeader(entity)
                    }
                }
            }
        } else {
            return false
        }
        return true
    }

    /**
     * Fetches the current employee's scheduled meetings from today through today plus 6 days and
     * rebuilds the local scheduled meetings from them. For example, if clock.now() falls on a
     * Monday, the window runs through the following Sunday, and both ends are sent as Joda
     * LocalDate strings. It returns false when there is no employee code, no matching record, or
     * the HTTP call fails.
     */
    fun syncSchedule() : Boolean {
        val accountId = preferencesManager.getConfigStoreFor(account).getCurrentBusinessUnit(account)
        val accountEntity = settingsDao.findEntityDetailById(accountId)

        val employeeCode = AccountUser.fromContext(applicationContext).employeeCode ?: return false
        // The guid of the record found by the employee code is the value sent to the schedule API
        // as the employee parameter.
        val employee = coreDao.findEquipmentByCode(employeeCode) ?: return false
        val date = LocalDate(clock.now())
        val schedule = scheduleApi.getScheduledMeetings(accountEntity.masterGuid, employee.guid, date.toString(), date.plusDays(6).toString()).execute()

        if (schedule.isSuccessful) {
            // Clearing happens only after a successful response. A failed call therefore leaves
            // the previous scheduled meetings in place.
            meetingDao.clearScheduledMeetings()
            schedule.body()?.forEach { scheduledMeeting ->
                var jobId: Long? = null
                // A job-scoped entry is kept only when its job exists locally, and that job's id
                // goes on the meeting. Any other entry is skipped when a meeting with the same
                // schedule guid is still stored after the clear. Job-scoped entries get no such
                // duplicate check.
                if (scheduledMeeting.eventScope == EventScope.JOB.value) {
                    val job = settingsDao.findEntityByGuid(scheduledMeeting.jobGuid)
                    if (job != null) {
                        jobId = job.id
                    } else {
                        return@forEach
                    }
                } else {
                    if (meetingDao.countByScheduleGuid(scheduledMeeting.eventGuid) != 0) {
                        return@forEach
                    }
                }

                // Store the schedule and topics to db
                val meetingType = meetingDao.getMeetingTypeByGuid(scheduledMeeting.meetingTypeGuid) ?: return@forEach
                // Each sync gives a scheduled meeting a new random local guid. The hour and minute
                // stay null until the user fills them in.
                val meeting = Meeting(
                    guid = UUID.randomUUID().toString(),
                    businessUnitId = accountEntity.id!!,
                    jobId = jobId,
                    meetingTypeGuid = meetingType.guid,
                    date = scheduledMeeting.eventDate,
                    hour = null,
                    minute = null,
                    isScheduled = true,
                    isScheduledForJob = scheduledMeeting.eventScope == EventScope.JOB.value,
                    scheduleGuid = scheduledMeeting.eventGuid,
                    hasStarted = false,
                    note = scheduledMeeting.note)

                val meetingId = meetingDao.insertMeeting(meeting)
                // A row id of 0 or less is treated as not inserted. In that case no topics, group
                // or attachments are added for that entry.
                if (meetingId > 0) {
                    scheduledMeeting.subtopics.forEach { meetingTopic ->
                        val topic = meetingDao.findTopic(meetingTopic.topicId) ?: return@forEach
                        meetingDao.insertSelectedTopic(MeetingTopicSelected(
                            id = null, guid = UUID.randomUUID().toString(), meetingId = meetingId, topicGuid = topic.guid)
                        )
                    }

                    // Check if any of the topics are part of a group
                    val groupId = meetingDao.findTopicGroupId(scheduledMeeting.subtopics.map { it.topicId })
                    if (groupId != null) {
                        meetingDao.setTopicGroup(meetingId, groupId)
                    }

                    // The !! on each url throws if the server sends a null attachment entry.
                    scheduledMeeting.attachments.forEach { url ->
                        meetingDao.insertAttachment(MeetingAttachment(id = null, meetingId = meetingId, attachmentUrl = url!!))
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Posts each meeting that the DAO reports as ready to send for the current business unit.
     * Signatures, photos and forms are uploaded first. The meeting body is posted only when all
     * three succeed. Otherwise the meeting is left unchanged for a later run, and only the photo
     * and form rows that uploaded keep their new URLs.
     */
    fun uploadPendingMeetings() {
        val accountId = preferencesManager.getConfigStoreFor(account).getCurrentBusinessUnit(account)
        for (meetingRelation in meetingDao.getMeetingsToSend(accountId)) {
            val context = applicationContext
            val user = AccountUser.fromContext(context)
            val employeeCode = user.employeeCode
            // The user is the same for every meeting, so a blank employee code skips every
            // meeting.
            if (employeeCode.isNullOrBlank()) continue

            // The upload APIs, image processor and transmission recorder come from the Hilt entry
            // point, not from the constructor. They are looked up again for each meeting.
            val entryPoint = EntryPointAccessors.fromApplication(
                context.applicationContext,
                MeetingUploader.UploaderEntryPoint::class.java
            )
            val meetingUploadApi = entryPoint.meetingUploadApi()
            val fileUploadApi = entryPoint.fileUploadApi()
            val imageProcessor = entryPoint.imageProcessor()
            val transmissionRecorder = entryPoint.transmissionRecorder()

            val settings = settingsDao.findEntityDetailById(accountId)
            val employee = coreDao.findEquipmentByCode(employeeCode) ?: continue

            val meeting = meetingRelation.meeting
            val eventDate = meeting.date
            // Fall back to the current job when the meeting has none
            var jobId = meeting.jobId ?: -1L
            if (jobId <= 0L) {
                jobId = preferencesManager.getConfigStoreFor(account).getCurrentJob(account)
            }
            val job = settingsDao.findEntityById(jobId)
            val meetingId = meeting.id ?: continue

            // Upload attendee and visitor signatures
            var signaturesUploaded = true
            val attendees = meetingRelation.employees
            // This builds a map from employee id to uploaded signature URL. Attendees without a
            // signature path are left out. A failed upload is also left out, but it sets
            // signaturesUploaded to false, which blocks the post. If two attendees share an
            // employee id, toMap keeps the last one.
            val attendeeSignatures = attendees?.mapNotNull { attendeeWithEmployee ->
                val signaturePath = attendeeWithEmployee.meetingEmployee.signatureUri
                if (signaturePath != null) {
                    val url = MeetingUploader.uploadSignature(signaturePath, user, context, imageProcessor)
                    if (url == null) {
                        signaturesUploaded = false
                        null
                    } else {
                        Pair(attendeeWithEmployee.employee.id, url)
                    }
                } else {
                    null
                }
            }?.toMap()

            val visitors = meetingRelation.attendees
            // This is the same scheme as for attendees, keyed by the visitor's own id.
            val visitorSignatures = visitors?.mapNotNull { visitor ->
                val signaturePath = visitor.signatureUri
                if (signaturePath != null) {
                    val url = MeetingUploader.uploadSignature(signaturePath, user, context, imageProcessor)
                    if (url == null) {
                        signaturesUploaded = false
                        null
                    } else {
                        Pair(visitor.id, url)
                    }
                } else {
                    null
                }
            }?.toMap()

            // Upload photos
            var photosUploaded = true
            val photos = meetingRelation.photos
            if (photos != null) {
                // Every photo is uploaded on each attempt, even one with a URL from an earlier
                // run. A successful upload overwrites that URL and the sync time.
                for (photo in photos) {
                    val uri = Uri.parse(photo.photoUri)
                    try {
                        var file = ImageFiles.getFileFromUri(context, uri!!, null)
                        if (file == null || !file.exists()) {
                            file = File.createTempFile(System.currentTimeMillis().toString(), ".jpg", context.filesDir)
                        }
                        val body = MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", file!!.name, file.asRequestBody(MediaTypes.jpeg()))
                            .build()
                        val response = fileUploadApi.uploadFile(body).execute()
                        if (response.isSuccessful) {
                            val upload = response.body()
                            if (upload != null) {
                                photo.syncTimeStamp = System.currentTimeMillis()
                                photo.photoUploadUrl = upload.fileUrl
                                meetingDao.updatePhoto(photo)
                            }
                        }
                    } catch (e: IOException) {
                        FirebaseCrashlytics.getInstance().log(e.toString())
                    }
                    // The photo counts as failed only when it still has no upload URL. That covers
                    // an error status, a null body and an IOException. A photo that failed now but
                    // kept an older URL does not block the post.
                    if (photo.photoUploadUrl == null) {
                        // The 500 code and message are fixed values written into the transmission
                        // record, not taken from any response.
                        transmissionRecorder.updateTransactionStatus(SentTransmission(meetingId, TransmissionType.MEETING, TransmissionStatus.FAILED, 500, "Meeting photo failed to send"))
                        photosUploaded = false
                    }
                }
            }

            // Upload filled forms
            var formsUploaded = true
            // Each form file is resolved relative to filesDir, and its relative path is also sent
            // as the multipart file name. A successful upload returns early from the lambda. Every
            // other path falls through and records a failure.
            meetingRelation.fillInForms?.forEach { form ->
                val file = File(context.filesDir, form.localFilePath)
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", form.localFilePath, file.asRequestBody("application/pdf".toMediaType()))
                    .build()
                try {
                    val response = fileUploadApi.uploadFile(body).execute()
                    if (response.isSuccessful) {
                        val upload = response.body()
                        if (upload != null) {
                            form.syncTimestamp = MeetingUtils.currentTimestamp()
                            form.remoteFilePath = upload.fileUrl
                            meetingDao.updateFillablePdf(form)
                            return@forEach
                        }
                    }
                } catch (e: IOException) {
                    FirebaseCrashlytics.getInstance().log(e.toString())
                }
                transmissionRecorder.updateTransactionStatus(SentTransmission(meetingId, TransmissionType.MEETING, TransmissionStatus.FAILED, 500, "Meeting form failed to send"))
                formsUploaded = false
            }

            // The meeting body is sent only if all three upload groups succeeded.
            if (photosUploaded && formsUploaded && signaturesUploaded) {
                // Only attendees with a non-empty URL in the signature map become signature
                // attachments. The URL is reused from the map, and its file name is taken from the
                // parsed URL.
                val attendeeAttachments = attendees
                    ?.filter { !attendeeSignatures?.get(it.employee.id).isNullOrEmpty() }
                    ?.map { attendeeWithEmployee ->
                        val url = attendeeSignatures?.get(attendeeWithEmployee.employee.id)
                        val fileName = MeetingUtils.fileName(MeetingUtils.parseUri(url))
                        val signer = attendeeWithEmployee.employee
                        MeetingPostBody.Attachment(url, fileName, "Signature: ${signer.firstName} ${signer.lastName}")
                    } ?: emptyList()

                val visitorAttachments = visitors
                    ?.filter { !visitorSignatures?.get(it.id).isNullOrEmpty() }
                    ?.map { visitor ->
                        val url = visitorSignatures?.get(visitor.id)
                        val fileName = MeetingUtils.fileName(MeetingUtils.parseUri(url))
                        MeetingPostBody.Attachment(url, fileName, "Signature: " + visitor.name)
                    } ?: emptyList()

                // Photos are read back from the database so that the upload URLs written above are
                // the ones sent. The file and display names come from the local photo URI.
                val photoAttachments = meetingDao.getMeetingPhotos(meetingId).map { photo ->
                    MeetingPostBody.Attachment(
                        photo.photoUploadUrl,
                        MeetingUtils.fileName(MeetingUtils.parseUri(photo.photoUri)),
                        MeetingUtils.displayName(photo.photoUri)
                    )
                }
                val attachments = photoAttachments + attendeeAttachments + visitorAttachments

                val topicGuids = meetingRelation.subTopics?.map { it.topicGuid }

                val jobGuid = job.guid
                // The event date is read as an ISO local date at the meeting's hour and minute (0
                // when null) in the device zone, then written as a UTC instant. For example, 09:30
                // in a UTC-5 zone becomes 14:30Z. If parsing throws, the current instant is sent
                // instead.
                val startTime = try {
                    java.time.LocalDate.parse(eventDate).atStartOfDay(ZoneId.systemDefault())
                        .withHour(meeting.hour ?: 0)
                        .withMinute(meeting.minute ?: 0)
                        .format(DateTimeFormatter.ISO_INSTANT)
                } catch (e: Exception) {
                    DateTimeFormatter.ISO_INSTANT.format(Instant.now().atZone(ZoneId.systemDefault()))
                }
                val localStart = java.time.LocalDate.parse(eventDate).atStartOfDay()
                    .withHour(meeting.hour ?: 0)
                    .withMinute(meeting.minute ?: 0)
                // The timestamp is the epoch seconds that DateUtils derives from the same local
                // start time.
                val timestamp = MeetingUtils.toSeconds(DateUtils.toEpochMillis(localStart!!))
                val duration = meeting.duration?.toInt()
                val notes = meeting.note ?: ""

                // Every attendee is sent, and attendees without an uploaded signature get a null
                // signature URL.
                val attendeeBodies = attendees?.map { attendeeWithEmployee ->
                    val signatureUrl = attendeeSignatures?.get(attendeeWithEmployee.employee.id)
                    val attendee = attendeeWithEmployee.meetingEmployee
                    MeetingPostBody.Employee(attendeeWithEmployee.employee.guid, attendee.onSite, attendee.attended, signatureUrl)
                }

                val visitorBodies = visitors?.map { visitor ->
                    val signatureUrl = visitorSignatures?.get(visitor.id)
                    MeetingPostBody.Attendee(visitor.name, visitor.onSite, visitor.attended, visitor.note, signatureUrl)
                }

                // Forms are re-read from the database so that remoteFilePath holds the URLs
                // uploaded above. Each form also carries the resolved job's guid and the
                // recorder's guid.
                val formBodies = meetingDao.getMeetingFillablePdfs(meetingId).map { form ->
                    MeetingPostBody.FillInForm(
                        formId = form.formGuid,
                        jobId = job.guid,
                        recorderId = employee.guid,
                        attachmentUrl = form.remoteFilePath
                    )
                }

                val body = MeetingPostBody(
                    meetingTypeGuid = meeting.meetingTypeGuid,
                    recordedActivityIds = meetingRelation.jhaRecordedActivityGuids,
                    subTopics = topicGuids,
                    guid = meeting.guid,
                    businessUnitId = settings.masterGuid,
                    jobId = jobGuid,
                    recorderId = employee.guid,
                    meetingUtcDateTime = startTime,
                    utcOffsetMinutes = ((localStart.toEpochSecond(ZoneOffset.UTC) - timestamp) / 60L).toInt(),
                    meetingDurationMinutes = duration,
                    notes = notes,
                    employees = attendeeBodies,
                    visitors = visitorBodies,
                    photos = attachments,
                    fillInForms = formBodies
                )

                try {
                    val response = meetingUploadApi.postMeeting(body).execute()
                    val rawResponse = response.raw()
                    // A transmission record is written for every response, successful or not, with
                    // the raw HTTP code and the body text.
                    transmissionRecorder.updateTransactionStatus(
                        SentTransmission(
                            meetingId,
                            TransmissionType.MEETING,
                            TransmissionStatus.fromSuccess(rawResponse.isSuccessful),
                            rawResponse.code,
                            response.body()?.string()
                        )
                    )
                    // The !! throws when the meeting has no type guid. A successful post whose
                    // type is not stored locally falls into the else branch and is treated like a
                    // failed one.
                    val meetingType = meetingDao.getMeetingTypeByGuid(meeting.meetingTypeGuid!!)
                    if (rawResponse.isSuccessful && meetingType != null) {
                        meeting.syncTimeStamp = System.currentTimeMillis()
                        meetingDao.updateMeeting(meeting)
                        // For training meeting types, an unsent SkillMeeting row is added.
                        // uploadSafetyTrainingMeetings picks it up later in the same doWork run.
                        if (meetingType.meetingTypeIsTraining) {
                            meetingDao.insertSkillMeeting(SkillMeeting(null, meeting.guid, false))
                        }
                    } else {
                        // After a failed post, readyToSend is cleared. This is the only place it
                        // changes, and it does not happen when an earlier upload group failed.
                        meeting.readyToSend = false
                        meetingDao.updateMeeting(meeting)
                    }
                } catch (e: IOException) {
                    // A network failure on the post is logged and clears readyToSend. No
                    // transmission record is written in this case.
                    FirebaseCrashlytics.getInstance().log(e.toString())
                    meeting.readyToSend = false
                    meetingDao.updateMeeting(meeting)
                }
            }
        }
    }

    /**
     * Sends every unsent skill meeting by its guid and marks each one sent only after a successful
     * response. Failed ones stay unsent for the next run. An empty list returns true. An
     * IOException ends the loop and reaches doWork's catch.
     */
    fun uploadSafetyTrainingMeetings() : Boolean {

        var success = true
        meetingDao.getUnsentSkillMeetings().forEach {
            val safetyTrainingMeeting = AutoValue_SafetyTrainingMeeting(it.meetingGuid)
            val response = scheduleApi.sendSafetyTrainingMeeting(safetyTrainingMeeting).execute()
            if (response.isSuccessful) {
                it.isSent = true
                meetingDao.updateSkillMeeting(it)
            } else {
                success = false
            }
        }
        return success
    }

    companion object SyncScheduler {
        @JvmField
        val syncRunning = AtomicBoolean(false)

        /**
         * The unique name with REPLACE cancels any pending or running sync under that name and
         * starts this one. When the expedited quota is used up, the request runs as ordinary work
         * instead.
         */
        fun enqueueExpedited(context: Context) {
            val request = OneTimeWorkRequestBuilder<MeetingsSyncWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag("work_tag")
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(
                "meeting_expedited_sync",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        /**
         * This is a companion member, so it can run outside a worker. It reaches the DAOs through
         * the DatabaseManager, not through injected ones. When neither meeting module is available
         * it returns true without any network call.
         */
        fun fetchAndStoreMeetingData(context: Context, account: Account, manager: DatabaseManager, prefManager: AccountStoreProvider, syncPrefs: Network, meetingsApi: MeetingsApi, clock: Clock) : Boolean {
            if (ProviderQueries.isModuleAvailable(context, FeatureModule.MEETING) || ProviderQueries.isModuleAvailable(context, FeatureModule.MEETING_FULL)) {

                // Get the meeting setup changed since the last sync for the current user
                val accountId = prefManager.getConfigStoreFor(account).getCurrentBusinessUnit(account)
                val accountEntity = manager.getDatabase(account).syncDao().findEntityDetailById(accountId)
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // The !! throws when the business unit row has no id.
                val lastSync: Date = Date(syncPrefs.getLastMeetingRefresh(account, accountEntity.id!!))
                // The time is captured before the request, so changes made on the server during
                // the request are fetched again next time.
                val currentDateTime = clock.now()
                val types = meetingsApi.getMeetingSetup(accountEntity.code, date.format(lastSync)).execute()

                // The last-refresh preference, keyed by account name and business unit id, is
                // written only after a successful response and after all rows are stored. A failed
                // call keeps the old date, so the next run asks for the same changes.
                if (types.isSuccessful) {
                    val meetingSetups = types.body()

                    // Store meeting types in local DB
                    val meetingTypes: MutableList<MeetingType> = mutableListOf()
                    val meetingTopics: MutableList<MeetingTopicGroup> = mutableListOf()
                    val meetingSubtopics: MutableList<MeetingTopic> = mutableListOf()
                    val meetingAttachments: MutableList<MeetingTopicAttachment> = mutableListOf()
                    // Rows are sorted by dataType into four lists before anything is written. An
                    // unrecognised type throws IllegalArgumentException, which abandons the whole
                    // batch with nothing stored.
                    meetingSetups?.forEach {
                        when(it.dataType) {
                            "MeetingType" -> {
                                // A row is active only when isActive is 1 and it is not deleted.
                                // Deleted setup rows are kept locally as inactive and are not
                                // removed.
                                meetingTypes.add(
                                    MeetingType(
                                        it.guid, it.name, accountEntity.id, meetingTypeIsActive = it.isActive == 1 && !it.isDeleted, it.isFree == 1,  it.isSkillTraining == 1))
                            }
                            "MeetingTopic" -> {
                                meetingTopics.add(
                                    MeetingTopicGroup(
                                        it.guid, accountEntity.id, it.parentGuid, it.name,
                                        active = it.isActive == 1 && !it.isDeleted, it.isFree == 1))
                            }
                            "MeetingSubject" -> {
                                // The duration arrives as text. An empty string becomes null and
                                // anything else goes through toLong, which throws
                                // NumberFormatException on non-numeric text.
                                val topicId = it.duration.let { value ->
                                    if (value.isEmpty()) null else value.toLong()
                                }
                                meetingSubtopics.add(
                                    MeetingTopic(
                                        businessUnitId = accountEntity.id,
                                        duration = topicId,
                                        guid = it.guid, topicGroupGuid = it.parentGuid, name = it.name, description = it.name,
                                        active = it.isActive == 1 && !it.isDeleted, free = it.isFree == 1))
                            }
                            "MeetingAttachment" -> {
                                meetingAttachments.add(
                                    MeetingTopicAttachment(null, it.guid, it.parentGuid, it.attachmentUrl, it.name, active = it.isActive == 1 && !it.isDeleted)
                                )
                            }
                            else -> {
                                throw IllegalArgumentException("Meeting data type is not recognized: ${it.dataType}")
                            }
                        }
                    }
                    val meetingDao = manager.getDatabase(account).appDao()
                    // Tables are written parents first: types, then topic groups, then topics,
                    // then attachments, so each child's parent row is stored before the child that
                    // references it. A foreign-key failure on a single row is logged and that row
                    // is skipped.
                    meetingDao.upsertMeetingTypes(ArrayList(meetingTypes))
                    meetingTopics.forEach {
                        try {
                            if (meetingDao.updateTopicGroup(it) == 0) {
                                meetingDao.insertTopicGroup(it)
                            }
                        } catch (e: SQLiteConstraintException) {
                            FirebaseCrashlytics.getInstance().log("Foreign key constraint failed for topic group upsert: ${it.meetingTypeGuid}")
                        }
                    }
                    meetingSubtopics.forEach {
                        try {
                            if (meetingDao.updateTopic(it) == 0) {
                                meetingDao.insertTopic(it)
                            }
                        } catch (e: SQLiteConstraintException) {
                            FirebaseCrashlytics.getInstance().log("Foreign key constraint failed for topic upsert: ${it.topicGroupGuid}")
                        }
                    }
                    meetingAttachments.forEach {
                        // An attachment whose guid is already stored is skipped, so this sync
                        // never changes existing attachments.
                        if (meetingDao.findTopicAttachment(it.guid) == null) {
                            try {
                                if (meetingDao.updateTopicAttachment(it) == 0) {
                                    meetingDao.insertTopicAttachment(it)
                                }
                            } catch (e: SQLiteConstraintException) {
                                FirebaseCrashlytics.getInstance().log("Foreign key constraint failed for attachment upsert: ${it.topicGuid}")

                            }
                        }
                    }

                    // Set last sync time
                    syncPrefs.sharedPreferences.edit()
                        .putLong("${account.name}_last_meeting_refresh_${accountEntity.id}", currentDateTime)
                        .apply()
                } else {
                    return false
                }
            }
            return true
        }
    }
}
