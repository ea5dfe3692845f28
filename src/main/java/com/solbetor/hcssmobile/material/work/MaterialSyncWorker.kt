/*
 * Uploads pending material entries to the events service as time card events and, unless told to
 * upload only, refreshes the cost code materials, material templates and vendors for the current
 * job and business unit in content provider tables. doWork loads the business unit and job into
 * the worker's fields first, and the sync helpers read those fields, so they must run after it.
 * The upload stamps entries that have no stamp, sends each job's ready entries day by day, logs a
 * transmission status for every matching entry and marks successful days as synced. Progress is
 * shared through the companion running flag and SyncStatus3 values posted on the EventBus.
 * Scheduler queues either a one-time expedited run or a four-hourly periodic one.
 */
package com.solbetor.hcssmobile.material.work

import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.provider.BaseColumns
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import org.greenrobot.eventbus.EventBus
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventMaterialHolder
import com.solbetor.hcssmobile.api.models.event.EventMaterialHolder
import com.solbetor.hcssmobile.api.models.event.EventResponseWrapper
import com.solbetor.hcssmobile.api.models.event.EventTimeCardWrapper
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.businessobjects.BusinessRecord
import com.solbetor.hcssmobile.businessobjects.BusinessUnit
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.utility.BaseActivity
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.solbetor.hcssmobile.utility.NotificationsManager.NotificationChannelType
import app.injection2.NetworkUtils
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.data.LocalDatabase
import api.EventsApi
import api.MaterialApi
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import sync.SyncStatus3
import account.SendManager
import java.io.IOException
import java.text.DecimalFormat
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.floor
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class MaterialSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val dbManager: DatabaseManager,
    private val bus: EventBus,
    private val eventsApi: EventsApi,
    private val materialApi: MaterialApi,
    private val preferencesManager: AccountStoreProvider,
    private val resolver: ContentResolver,
    private val sendManager: SendManager,
    private val notificationsManager: NotificationsManager,
    private val account: Account
) : CoroutineWorker(appContext, workerParameters) {

    companion object {
        /**
         * Held in the companion, so one flag is shared by every worker instance; doWork sets it at
         * the start and finishWithResult clears it.
         */
        val isRunning = AtomicBoolean(false)
    }

    /**
     * Filled in doWork; the sync helpers dereference it with !!, and job is lateinit, so calling
     * them before doWork would throw.
     */
    private var businessUnit: BusinessUnit? = null
    private lateinit var job: BusinessRecord

    override suspend fun doWork(): Result {
        isRunning.set(true)
        val context = applicationContext
        LocalDatabase.openDatabase(context)
        bus.post(SyncStatus3.SYNC_STARTED)

        val prefs = preferencesManager.configStore
        businessUnit = LocalDatabase.loadBusinessUnit(prefs.getCurrentBusinessUnitFor(context))
        // The job id comes from the request's input data and falls back to the user's current job
        // preference when the key is absent.
        job = LocalDatabase.loadJob(
            inputData.getLong("extra_job_id", prefs.getCurrentJobFor(context))
        )

        // Label "  " counts as no job: it must be non-null and contain a non-whitespace character.
        var jobNamePresentOrNotEmpty = job.label != null && !job.label!!.isBlank()

        if (!jobNamePresentOrNotEmpty) {
            // No job selected, so no material messages will need to be sent
            return finishWithResult(true)
        }

        // Only want to send transactions
        val uploadOnly = inputData.getBoolean("extra_upload_only", false)
        // Entries are uploaded first. Kotlin's infix and on Boolean evaluates both sides, so
        // syncJobs, syncJobMaterials and syncBusinessUnits each run even after an earlier step
        // returned false. An IOException from any network call turns the whole run into a failure.
        val success = try {
            var success = stampAndSendEntries(account)
            if (!uploadOnly) {
                success = success and
                        syncJobs() and
                        syncJobMaterials() and
                        syncBusinessUnits()
            }
            success
        } catch (iox: IOException) {
            false
        }

        return finishWithResult(success)
    }

    /**
     * WorkManager asks for this when it runs the request as expedited or foreground work, so a
     * notification on the material sync channel is supplied.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        notificationsManager.createForegroundInfo(NotificationChannelType.MaterialSyncWorker)

    /**
     * Returns failure rather than retry, so a failed run waits for the next scheduled or queued
     * request.
     */
    private fun finishWithResult(success: Boolean): Result {
        val resultCode =
            if (success) SyncStatus3.SYNC_SUCCEEDED else SyncStatus3.SYNC_FAILED
        bus.post(resultCode)

        isRunning.set(false)

        return if (success) Result.success() else Result.failure()
    }

    /**
     * Given a job, retrieve all valid cost code materials and store them for that job.
     *
     * Only updates upon success.
     */
    private fun syncJobs(): Boolean {
        // A non-successful response or an empty body returns false before any table is touched, so
        // stored rows are changed only when fresh data arrived.
        val response = materialApi.fetchCostCodeMaterials(businessUnit!!.masterGuid, job.text).execute()
        if (!response.isSuccessful || response.body() == null) return false

        val uri = MaterialContract.CostCodeMaterialContract.contentUri
        // Every stored row for the job is set inactive, then the fetched rows are inserted with
        // active = 1; rows the server no longer returns stay inactive instead of being deleted.
        val setInactive = ContentValues().apply { put("active", 0) }
        resolver.run {
            update(uri, setInactive, "job=?", arrayOf(job.code.toString()))
            bulkInsert(uri, response.body()!!.map {
                it.toContentValues().apply {
                    put("job", job.code)
                    put("businessUnit", job.count)
                    put("active", 1)
                }
            }.toTypedArray())
        }
        return true
    }

    private fun syncJobMaterials(): Boolean {
        // Same deactivate-then-insert pattern as syncJobs, for material templates keyed by job_id
        // and flagged with is_active.
        val response = materialApi.fetchMaterialTemplates(businessUnit!!.masterGuid, job.text).execute()
        if (!response.isSuccessful || response.body() == null) return false

        val uri = MaterialContract.MaterialTemplateContract.contentUri
        val setInactive = ContentValues().apply { put("is_active", false) }
        resolver.run {
            update(uri, setInactive, "job_id=?", arrayOf(job.code.toString()))
            bulkInsert(uri, response.body()!!.map {
                it.toContentValues().apply {
                    put("job_id", job.code)
                    put("is_active", true)
                }
            }.toTypedArray())
        }
        return true
    }

    private fun syncBusinessUnits(): Boolean {
        // Vendors are scoped to the business unit rather than the job, so the deactivation and the
        // inserted rows use businessUnit.id.
        val response = materialApi.fetchVendors(businessUnit!!.masterGuid).execute()
        if (!response.isSuccessful || response.body() == null) return false

        val uri = MaterialContract.VendorContract.contentUri
        val setInactive = ContentValues().apply { put("is_active", false) }
        resolver.run {
            update(uri, setInactive, "business_unit_id=?", arrayOf(businessUnit!!.id.toString()))
            bulkInsert(uri, response.body()!!.map {
                it.toContentValues().apply {
                    put("business_unit_id", businessUnit!!.id)
                    put("is_active", true)
                }
            }.toTypedArray())
        }
        return true
    }

    /**
     * Handle all pending messages.
     *
     * @return true if all data has been successfully sent. false if there is no employee code or
     * a send failed.
     */
    private fun stampAndSendEntries(account: Account): Boolean {
        // Without an employee code nothing is stamped or sent and the run is reported as failed.
        var accountUser = AccountUser.AccountUserFactory
            .fromContext(applicationContext).employeeCode ?: return false
        // Update any with null stamps
        val uriWithDetails = MaterialContract.MaterialEntryContract.contentUri
        resolver.query(
            uriWithDetails, arrayOf(BaseColumns._ID), "stamp IS NULL", null, null
        ).use { cursor ->
            if (cursor != null && cursor.count != 0) {
                // Whole days derived from Unix seconds plus a fixed offset; for example 172800
                // seconds gives floor(2.0 + 719163) = 719165.
                val utcDays = floor(NetworkUtils.getCurrentUnixSeconds() / 86400.0 + 719163)
                val formatter = DecimalFormat("000000.000000")
                // Each stamp is row id / 1e6 added to the day count and formatted with six integer
                // and six fraction digits, so id 42 on day 719165 becomes "719165.000042"; ids of
                // 1,000,000 or more carry into the day part.
                val values = Array(cursor.count) { index ->
                    cursor.moveToPosition(index)
                    val stamp: String =
                        formatter.format(cursor.getDouble(0) / 1E6 + utcDays)
                    ContentValues().apply {
                        put(BaseColumns._ID, cursor.getLong(0))
                        put("stamp", stamp)
                    }
                }
                resolver.bulkInsert(uriWithDetails, values)
            }
        }

        // Gather material entries that need to be updated, and send for reporting.
        val uriForEvents = MaterialContract.MaterialEntryContract.withJobUri
        // Each row names a job and business unit holding entries edited since their last sync; a
        // null cursor means nothing to send and returns true.
        resolver.query(
            uriForEvents, arrayOf("job_id", "BusinessUnitID"),
            "last_sync_time_stamp<last_edit_time_stamp",
            null, null
        )?.use { cursor ->
            cursor.moveToPosition(-1)
            var success = true
            while (cursor.moveToNext()) {
                val jobId = cursor.getInt(0)
                val busUnitId = cursor.getInt(1)
                // Non-short-circuit and again: every job is attempted even after one fails, and
                // one failure makes the result false.
                success = success and sendDayEntries(accountUser, jobId, busUnitId, account)
            }
            return success
        }
        return true
    }

    private fun sendDayEntries(accountUser: String, jobId: Int, busUnitId: Int, account: Account): Boolean {
        // A heavy job version below 2016 selects event type version 1; 2016 or later selects 2.
        val typeVersion = if (preferencesManager.heavyJobStore.getHeavyJobVersion() < 2016) 1 else 2
        val sel =
            "last_sync_time_stamp<last_edit_time_stamp AND ready_to_send=1 AND job_id=?"
        // The sel filter plus a date, with table-qualified columns; the same string reads the
        // day's records and later marks them synced, with arguments in date, job order.
        val entrySel =
            "MaterialEntry.date=? AND MaterialEntry.last_sync_time_stamp<MaterialEntry.last_edit_time_stamp AND MaterialEntry.ready_to_send=1 AND MaterialEntry.job_id=?"
        resolver.query(
            MaterialContract.MaterialEntryContract.contentUri, arrayOf("date"), sel,
            arrayOf(jobId.toString()), null
        ).use { cursor ->
            if (cursor == null) return true
            // Each row is the date of one ready, unsynced entry, and every row drives one send.
            cursor.moveToPosition(-1)
            var success = true
            while (cursor.moveToNext()) {
                val date = cursor.getString(0)

                // Pack entries into an object and bundle them up
                val recs = arrayOf(date, jobId.toString())
                // Null when the provider returns no cursor; the resulting list is what goes into
                // the event payload.
                val entrys = resolver.query(
                    MaterialContract.MaterialEntryContract.forEventsUri,
                    EventMaterialHolder.MaterialQueryColumns.columns,
                    entrySel,
                    recs,
                    null,
                )?.use { evrCursor ->
                    EventMaterialHolder.EventMaterialRecord.readRecords(evrCursor)
                }

                val localDate = LocalDate.parse(date)
                val dao = dbManager.getDatabase(account)
                // The employee is matched by business unit id and employee code; no match throws a
                // NullPointerException, which the IOException handler in doWork does not catch.
                val equip =
                    dao.baseDao().getEmployeeByJobAndGuid(busUnitId.toLong(), accountUser)!!

                // The stored date is parsed as an ISO local date and sent as month/day/year.
                val data = AutoValue_EventMaterialHolder(
                    localDate.toString("MM/dd/yyyy"),
                    accountUser,
                    equip.masterGuid,
                    entrys
                )

                // All data is wrapped in a time card event
                val businessUnit = LocalDatabase.loadBusinessUnit(busUnitId.toLong())
                val job = LocalDatabase.loadJob(jobId.toLong())
                // The payload is wrapped in a time card event carrying the business unit code, job
                // text, employee guid, type version, an "Android" client string with the app
                // version, the entry date and the current UTC time.
                val postBox = EventTimeCardWrapper.build(
                    businessUnit.code, job.text, equip.masterGuid, typeVersion,
                    "Android " + LocalDatabase.getVersionInfo(applicationContext), null,
                    data, localDate, DateTime.now().withZone(DateTimeZone.UTC)
                )

                // XXX - Badness, no retries here. Data will remain unsent if service fails to
                // receive response.
                val callResult = eventsApi.sendEvent(postBox).execute()
                val wrapper: EventResponseWrapper?
                wrapper = if (callResult.body() == null) {
                    EventResponseWrapper.failed()
                } else {
                    callResult.body()!!
                }

                // Log a message in the send queue based on if this response was successful.
                @Suppress("UNCHECKED_CAST")
                val matches = dbManager.getDatabase(account).safetyDao().findByIdAndType(jobId.toLong(), date) as ArrayList<app.model3.MaterialEntry>
                for (js in matches) {
                    val millis = js._id ?: -1L
                    val statusType = TransmissionStatus.fromSuccess(wrapper.isSuccess)
                    sendManager.updateTransactionStatus(
                        SentTransmission(
                            millis,
                            TransmissionType.MATERIAL,
                            statusType,
                            wrapper.statusCode(),
                            wrapper.toJson()
                        )
                    )
                }

                // Only a successful day sets last_sync_time_stamp to now, which removes those
                // entries from the unsynced filters; failed days stay pending for a later run.
                if (wrapper.isSuccess) {
                    val values = ContentValues()
                    values.put("last_sync_time_stamp", System.currentTimeMillis())
                    resolver.update(
                        MaterialContract.MaterialEntryContract.contentUri,
                        values, entrySel, arrayOf(date, jobId.toString())
                    )
                } else {
                    success = false
                }
            }
            return success
        }
    }

    object Scheduler {

        /**
         * Requests expedited execution and falls back to normal work when out of expedited quota.
         * The unique name with REPLACE means a new request replaces any pending or running one.
         */
        fun enqueueExpedited(context: Context, jobCode: Long?, uploadOnly: Boolean?) {
            val wm = WorkManager.getInstance(context)
            val request = OneTimeWorkRequest.Builder(MaterialSyncWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    workDataOf(
                        "extra_job_id" to jobCode,
                        "extra_upload_only" to uploadOnly
                    )
                )
                .addTag("material_work_tag")
                .build()
            wm.enqueueUniqueWork(
                "material_expedited_work",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        fun schedulePeriodic(activity: BaseActivity) {
            val wm = WorkManager.getInstance(activity)
            // Runs every four hours without input data, so each run syncs the current job
            // preference and performs the full download as well as the upload.
            val request = PeriodicWorkRequest.Builder(MaterialSyncWorker::class.java, Duration.ofHours(4))
                .addTag("material_work_tag")
                .build()
            // KEEP leaves an existing periodic schedule in place, so repeated calls do not reset
            // its timing.
            wm.enqueueUniquePeriodicWork(
                "material_periodic_work",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }

    }

}
