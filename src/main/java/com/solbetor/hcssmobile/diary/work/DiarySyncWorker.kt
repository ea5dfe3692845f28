/*
 * Runs one diary sync as background work: it uploads locally stored diaries to the events API and,
 * unless asked to upload only, downloads tags or phrases and a range of diaries into the content
 * provider. doWork reads the request's input data, loads the business unit and job into fields
 * that the later steps read, and then chains the upload, the tag or phrase import and the range
 * import. The success of every step is folded into a single result. That result is posted on the
 * event bus and returned to WorkManager. The companion schedules the work under one unique name
 * and exposes a process-wide running flag.
 */
package com.solbetor.hcssmobile.diary.work

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus
import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import time.Clock
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventDiaryWrapper
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventDiaryWrapper_EventDiaryData
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventDiaryWrapper_EventDiaryDataWrapper
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventDiaryWrapper_EventDiaryTag
import com.solbetor.hcssmobile.api.models.event.EventResponseWrapper
import com.solbetor.hcssmobile.businessobjects.BusinessUnit
import com.solbetor.hcssmobile.businessobjects.BusinessRecord
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.utility.NotificationsManager
import app.injection2.NetworkUtils
import app.injection2.AppPreferences
import app.dao.EquipmentDao
import api.DiaryApi
import diarysync.DiaryQuery
import diary.DiarySyncManager
import app.model3.Diary
import app.model3.EntityNoteIndexPhraseJoin
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import events.SyncEvent
import api.EventsApi
import app.data.LocalDatabase
import app.data.DatabaseManager
import app.data.AccountStoreProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import network.Network
import app.diary.contract.DiaryContract
import account.AccountUtils
import account.SendManager
import app.filemanager.jodaDateToEpochMillis
import time.ITimeSpan
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor takes many dependencies besides the context and parameters, so WorkManager can
 * only create this worker through a custom WorkerFactory that supplies them.
 */
class DiarySyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    val dbManager: DatabaseManager,
    val coreDao: EquipmentDao,
    val preferencesManager: AccountStoreProvider,
    val syncPrefs: Network,
    val bus: EventBus,
    val diaryApi: DiaryApi,
    val eventsApi: EventsApi,
    val clock: Clock,
    val resolver: ContentResolver,
    val account: Account,
    val notificationsManager: NotificationsManager,
    val diarySyncHelper: DiarySyncManager,
    val sendManager: SendManager
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Set from input data in doWork; when true, importLatestDiaries asks for categories from time
     * zero and the notes sync is told to ignore its stored time stamps.
     */
    var ignoreTimeStamps: Boolean = false
    /**
     * Both lateinit fields are first assigned in doWork, so calling syncDiaryRange,
     * importLatestDiaries or syncDiaryFlags before doWork has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var businessUnit: BusinessUnit
    lateinit var job: BusinessRecord

    /**
     * For an expedited request, WorkManager can ask for this notification so that it can run the
     * work as a foreground service.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.DiarySyncWorker)
    }

    override suspend fun doWork(): Result {
        // Every return path that goes through reportResult sets this flag back to false, including
        // both early returns below.
        syncRunning.set(true)

        val context = applicationContext

        LocalDatabase.openDatabase(context)

        val userPreferences = preferencesManager.getConfigStoreFor(account)
        val featurePreferences = preferencesManager.getHeavyJobStoreFor(account)
        bus.post(SyncEvent.SYNC_STARTED)

        // An absent key, or a null one from buildSyncRequest, yields the default here, so the
        // business unit and job fall back to the user's current selection.
        val uploadOnly = inputData.getBoolean("extra_upload_only", false)
        businessUnit = LocalDatabase.loadBusinessUnit(
            inputData.getLong("extra_business_unit_id", userPreferences.getCurrentBusinessUnitFor(context))
        )
        job = LocalDatabase.loadJob(inputData.getLong("extra_job_id", userPreferences.getCurrentJob(account)))

        // A job without a code is reported as a successful sync, but the work itself fails
        if (job.label.isNullOrBlank()) {
            reportResult(true)
            return Result.failure()
        }

        // This path posts SYNC_FAILED but returns retry, so WorkManager runs the work again later
        // with backoff.
        if (LocalDatabase.getCurrentJobId(context) < 1) {
            reportResult(false)
            return Result.retry()
        }

        // Defaults to the last two weeks
        val dateRange = ITimeSpan(inputData.getLong(
            "extra_import_from_date",
            clock.now() - 1209600000L
        )
        )

        // For example, with no dates in the input the range runs from clock.now() minus
        // 1,209,600,000 ms up to clock.now().
        val endDateRange = ITimeSpan(inputData.getLong(
            "extra_import_end_date",
            clock.now()
        )
        )

        ignoreTimeStamps = inputData.getBoolean("extras_ignore_time_stamps", false)

        var success = false
        try {
            val uploaded = uploadPendingEvents(userPreferences)
            // A failed upload skips both downloads and yields false. Because the infix and
            // evaluates both sides, syncDiaryRange still runs when the flags or the import fail,
            // but the result is true only if both succeed.
            success = if (!uploadOnly && uploaded) {
                // HeavyJob web keeps its tags per job (Type ""); the others pick from the note
                // index (Type "M"), as the diary's and the time card's tag pickers read them.
                (if (featurePreferences.isWebOnly()) {
                    syncDiaryFlags(account)
                } else {
                    importLatestDiaries()
                }) and syncDiaryRange(account, dateRange, endDateRange)
            } else {
                uploaded
            }
        } catch (e: IOException) {
            // An IOException from any step is only logged; success stays false, so the work ends
            // with SYNC_FAILED and Result.failure().
            FirebaseCrashlytics.getInstance().log(e.toString())
        } catch (e: Exception) {
            // Posts SYNC_FAILED and clears syncRunning before the exception escapes.
            reportResult(false)
            throw e
        }

        return reportResult(success)
    }

    /**
     * Maps the outcome to the bus event and to success or failure; it never returns retry.
     */
    fun reportResult(success: Boolean): Result {
        bus.post(if (success) SyncEvent.SYNC_SUCCEEDED else SyncEvent.SYNC_FAILED)
        syncRunning.set(false)
        return if (success) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    /**
     * Imports the diaries of the given date range and stores them, with their detail rows,
     * in the content provider.
     */
    fun syncDiaryRange(account: Account, dateRange: ITimeSpan, endDateRange: ITimeSpan): Boolean {
        // A missing business unit code, employee code, employee or employee guid fails the range sync
        // before any request.
        val businessUnitCode = businessUnit.code ?: return false
        val userGuid = AccountUser.fromAccount(applicationContext, account).employeeCode ?: return false
        // The current business unit from the config store is passed as the first argument of the
        // employee lookup, together with the account's employee code.
        val employeeId = preferencesManager.getConfigStoreFor(account).getCurrentBusinessUnit(account)
        val employeeE = coreDao.getEmployeeByJobAndGuid(employeeId, userGuid) ?: return false
        val employeeGuid = employeeE.guid ?: return false
        val weatherConditionsResponse =
            diaryApi.getDiaries(dateRange, endDateRange, businessUnitCode, employeeGuid).execute()
        if (!weatherConditionsResponse.isSuccessful) {
            return false
        }
        // A null body counts as failure, but an empty list is a successful sync with nothing to
        // store.
        val weatherConditionsItem = weatherConditionsResponse.body() ?: return false
        if (weatherConditionsItem.isEmpty()) {
            return true
        }
        // Without the guid-to-job map nothing can be matched, so the method returns true without
        // writing; entries whose jobId is not in the map are skipped one by one.
        val thirdPartyDiaries = diarySyncHelper.jobIdsByGuid() ?: return true
        for (entry in weatherConditionsItem) {
            if (thirdPartyDiaries[entry.jobId] == null) continue

            // The server date is read as UTC and stored in yyyy-MM-dd form, the same string the
            // lookup below matches on.
            val date = DateTime(entry.date, DateTimeZone.UTC).toLocalDate().toString()
            val jobId = thirdPartyDiaries[entry.jobId]!!
            val values = ContentValues()
            values.put("JobID", jobId)
            values.put("Date", date)
            values.put("Revision", entry.revision)
            values.put("WorkingConditions", if (entry.workingConditions != null) entry.workingConditions else "")
            values.put("Note", if (entry.phrases != null) entry.phrases else "")
            // This uses the system clock, not the injected clock, unlike the import time stamps.
            values.put("last_sync_time_stamp", System.currentTimeMillis())

            // If the provider returns a null cursor, the entry is skipped without any write.
            resolver.query(DiaryContract.DiaryColumns.diaryUri, DiaryQuery.PROJECTION, "Date =? AND Diary.JobID =?",
                arrayOf(date, thirdPartyDiaries[entry.jobId].toString()), null)?.use { diaryCursor ->
                val entryId: Long
                if (diaryCursor.moveToFirst()) {
                    // The first projection column is read as the row id for the delete and update
                    // below.
                    entryId = diaryCursor.getInt(0).toLong()
                    // Update the entry
                    resolver.delete(DiaryContract.EntityNoteIndexColumns.entityNoteIndexUri,
                        "EntityRecordID =?", arrayOf(entryId.toString()))
                    resolver.update(DiaryContract.DiaryColumns.diaryUri, values,
                        "ID =?", arrayOf(entryId.toString()))
                } else {
                    val diaryPath = resolver.insert(DiaryContract.DiaryColumns.diaryUri, values)
                    // The new row's id is taken from the last path segment of the returned URI; a
                    // null URI throws here.
                    entryId = ContentUris.parseId(diaryPath!!)
                }
                // Insert the entry's detail rows, if any
                if (entry.noteIndexes != null) {
                    // Each detail row is linked to the diary row id and the mapped job id, and
                    // tagged with the ordinal of EntityType.Diary.
                    entry.noteIndexes
                        ?.map { it.toContentValues(entryId, jobId, NetworkUtils.EntityType.Diary.ordinal.toLong()) }
                        ?.toTypedArray()
                        ?.let { resolver.bulkInsert(DiaryContract.EntityNoteIndexColumns.entityNoteIndexUri, it) }
                }
            }
        }
        return true
    }

    fun importLatestDiaries(): Boolean {
        val now = clock.now()
        // Unless ignored, the stored last import time is rounded down to the start of that day, in
        // the default time zone. Categories changed earlier that same day are therefore fetched
        // again.
        val lastTimeStamp = if (ignoreTimeStamps) {
            0L
        } else {
            DateTime(syncPrefs.getLastImportTime(account, businessUnit.id.toLong())).withTimeAtStartOfDay().millis
        }
        val weatherConditionsResponse =
            diaryApi.getCategories(businessUnit.code, ITimeSpan(lastTimeStamp)).execute()
        if (!weatherConditionsResponse.isSuccessful) {
            return false
        }
        // Each category is flattened into its own row followed by one row per child, and each
        // child carries the parent's id. A category with two children gives three rows.
        val weatherConditionsItem = (weatherConditionsResponse.body()
            ?.flatMap { category ->
                listOf(category.toContentValues(businessUnit.id.toLong(), null)) +
                    category.children.map { child ->
                        child.toContentValues(businessUnit.id.toLong(), null, category.id)
                    }
            }
            ?.toTypedArray()) ?: emptyArray()
        // This runs even when the body is null, with an empty array.
        resolver.bulkInsert(
            DiaryContract.NotePhraseColumns.phraseUri,
            weatherConditionsItem
        )
        // The time saved is the one captured before the request. Anything changed on the server
        // while the request ran is still newer than the mark and is fetched on the next run. The
        // mark is saved even if syncNotes then fails.
        syncPrefs.setLastImportTime(account, businessUnit.id.toLong(), now)
        // The method's result is the notes sync's result; the category import above has already
        // succeeded by this point.
        return diarySyncHelper.syncNotes(job.code.toLong(), ignoreTimeStamps)
    }

    /**
     * Sends each pending diary to the events API and marks it as sent when the
     * server accepts it. Returns false if any diary could not be sent.
     */
    suspend fun uploadPendingEvents(userPreferences: AppPreferences): Boolean {
        val context = applicationContext
        val currentAccount: Account = AccountUtils.getAccount(context)
        // The database is opened for the account that AccountUtils returns, not for the account
        // injected into this worker.
        val db = dbManager.getDatabase(currentAccount)
        @Suppress("UNCHECKED_CAST")
        val pendingDiaries = db.diaryDao().getAll() as ArrayList<Diary>
        val bu = userPreferences.getCurrentBusinessUnitFor(context)
        var success = true
        // A diary that fails does not stop the loop; later diaries are still sent and only the
        // overall flag becomes false.
        for (diaryE in pendingDiaries) {
            val diaryType =
                db.syncDao().findEntityById(diaryE.jobID)?.code
            val weatherType =
                db.syncDao().findEntityDetailById(bu).masterGuid

            val diaryDate = LocalDate(diaryE.date, DateTimeZone.UTC)
            val year = LocalDatabase.getVersionInfo(context)
            val acct = AccountUser.fromContext(context)
            val jb = db.baseDao().getEmployeeByJobAndGuid(bu, acct.employeeCode!!)
            // Without a matching employee the diary is not sent at all and no transmission status
            // is recorded for it.
            if (jb == null) {
                success = false
                continue
            }
            //Takes care of selecting tags and sending notes along with them
            val selectedTags = ArrayList<AutoValue_EventDiaryWrapper_EventDiaryTag>()
            @Suppress("UNCHECKED_CAST")
            val tags = db.diaryDao().getListByJob(diaryE.id!!) as ArrayList<EntityNoteIndexPhraseJoin>
            tags.forEach {
                selectedTags.add(
                    AutoValue_EventDiaryWrapper_EventDiaryTag(
                        it.guid,
                        it.code,
                        it.note
                    )
                )
            }
            // The event carries several forms of time: the diary day as MM/dd/yyyy; the current
            // local time in 12-hour form; the diary day's epoch millis formatted in UTC; and the
            // current device time in UTC.
            val date = diaryDate.toString("MM/dd/yyyy")
            val dateTime = DateTime.now().toString("MM/dd/yyyy hh:mm a")
            val offlineCreationDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date(diaryDate.jodaDateToEpochMillis()))
            val deviceDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date(System.currentTimeMillis()))

            val data = AutoValue_EventDiaryWrapper_EventDiaryData(
                jb.description,
                jb.code,
                jb.guid,
                diaryE.workingConditions,
                diaryE.note,
                selectedTags,
                dateTime,
                "Android $year",
                "2025.1.0",
                offlineCreationDateTime,
                deviceDateTime,
                diaryE.revision.toString()
            )
            val diaryRequestBody = AutoValue_EventDiaryWrapper(
                acct.companyGuid,
                weatherType,
                diaryType,
                false,
                date,
                AutoValue_EventDiaryWrapper_EventDiaryDataWrapper(data),
                acct.userGuid,
                acct.passCode
            )
            try {
                val response = eventsApi.postDiaryEvent(diaryRequestBody).execute()
                // A missing body is turned into a failed response, so an unsuccessful HTTP reply
                // is recorded as a failed transmission instead of throwing.
                val body = response.body() ?: EventResponseWrapper.failed()
                // The transmission outcome, status code and JSON are recorded for both accepted
                // and rejected diaries before success is checked.
                sendManager.updateTransactionStatus(
                    SentTransmission(
                        diaryE.id!!, TransmissionType.DIARY,
                        TransmissionStatus.fromSuccess(body.isSuccess), body.statusCode(), body.toJson()
                    )
                )
                // Only an accepted diary gets a new lastSyncTimeStamp and skips the success =
                // false line below; a rejected one and an IOException both fall through to it.
                if (body.isSuccess) {
                    diaryE.lastSyncTimeStamp = System.currentTimeMillis()
                    db.diaryDao().update(diaryE)
                    continue
                }
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().log(e.toString())
            }
            success = false
        }
        return success
    }

    fun syncDiaryFlags(acct: Account): Boolean {
        // The business unit is loaded again by id, and its code is sent as the job code for the
        // flags request.
        val bu = LocalDatabase.loadBusinessUnit(businessUnit.id.toLong())
        val jobCode = bu.code
        // The saved flag-sync time is the cursor for the request; this method itself never writes
        // a new one.
        val lastSyncTimeStamp = syncPrefs.getLastFlagSyncTime(acct, businessUnit.id.toLong())
        val cursorDate = ITimeSpan(lastSyncTimeStamp)
        val response = diaryApi.getDiaryFlags(jobCode, cursorDate).execute()
        if (!response.isSuccessful) {
            return false
        }
        val value = response.body() ?: return false
        // The flags are stored before the job tags are synced, and the method's result is the tag
        // sync's result.
        diarySyncHelper.storeJobs(value)

        return diarySyncHelper.syncJobTags(job.code.toLong())
    }

    companion object SyncScheduler {
        /**
         * A single flag for the whole process, shared by all instances of this worker: doWork sets
         * it at the start, and reportResult clears it.
         */
        val syncRunning: AtomicBoolean = AtomicBoolean(false)

        /**
         * Enqueues the diary sync as unique work, replacing any sync that is still pending.
         * @param context the app's context
         */
        @JvmOverloads
        fun enqueueSync(
            context: Context,
            businessUnitId: Long? = null,
            jobId: Long? = null,
            importFromDate: Long? = null,
            importEndDate: Long? = null,
            uploadOnly: Boolean? = null,
            ignoreTimeStamps: Boolean? = null
        ) {
            // REPLACE cancels any work already queued or running under this name, so the latest
            // arguments win and at most one diary sync exists at a time.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("diary_expedited_work", ExistingWorkPolicy.REPLACE, buildSyncRequest(
                    businessUnitId,
                    jobId,
                    importFromDate,
                    importEndDate,
                    uploadOnly,
                    ignoreTimeStamps
                ))
        }

        /**
         * Null arguments are stored as null values in the input data, and doWork then uses its
         * defaults for them. If quota for expedited work runs out, the request runs as ordinary
         * work instead of being dropped.
         */
        @JvmOverloads
        fun buildSyncRequest(businessUnitId: Long? = null,
                             jobId: Long? = null,
                             importFromDate: Long? = null,
                             importEndDate: Long? = null,
                             uploadOnly: Boolean? = false,
                             ignoreTimeStamps: Boolean? = false): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<DiarySyncWorker>()
                .setInputData(workDataOf(
                    Pair("extra_business_unit_id", businessUnitId),
                    Pair("extra_job_id", jobId),
                    Pair("extra_import_from_date", importFromDate),
                    Pair("extra_import_end_date", importEndDate),
                    Pair("extra_upload_only", uploadOnly),
                    Pair("extras_ignore_time_stamps", ignoreTimeStamps),
                ))
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag("diary_expedited_work_tag")
                .build()
    }
}
