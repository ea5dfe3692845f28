/*
 * Pulls a business unit's and its current job's reference data from two remote APIs and writes it
 * into the local database through a DAO and content providers. doWork first checks that the worker
 * still belongs to the signed-in account. It then loads the job and business unit from the input
 * data or the stored defaults and runs the cost-code and job-item steps. Unless only cost codes
 * were requested, it also runs the pay class, equipment and employee steps. Every exit goes
 * through buildResult, which clears the shared running flag and posts a finished event on the bus.
 * Each step captures the clock time before its request and saves it as the next incremental
 * timestamp only after storing the data, once per business unit and once per job guid.
 */
package com.solbetor.hcssmobile.core

import account.AccountUtils
import android.accounts.Account
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.HeavyJobApi
import api.UnifiedDataApi
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.businessobjects.BusinessRecord
import com.solbetor.hcssmobile.businessobjects.BusinessUnit
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.utility.NotificationsManager
import app.dao.EquipmentDao
import app.data.AccountStoreProvider
import app.data.LocalDatabase
import events.CoreSyncEvent
import org.greenrobot.eventbus.EventBus
import app.injection2.JobPrefs
import network.Network
import time.Clock
import java.io.IOException
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Takes dependencies beyond (Context, WorkerParameters), so WorkManager must be set up with a
 * factory that supplies them; the default factory only calls that two-argument constructor. The
 * account is fixed per instance and is checked against the signed-in one on each run.
 */
class CoreSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val coreDao: EquipmentDao,
    private val notificationsManager: NotificationsManager,
    private val sharedPreferencesManager: AccountStoreProvider,
    private val syncPrefs: Network,
    private val bus: EventBus,
    private val heavyJobApi: HeavyJobApi,
    private val unifiedDataApi: UnifiedDataApi,
    private val clock: Clock,
    private val resolver: ContentResolver,
    private val coreSyncHelper: CostCodeSyncer,
    private val account: Account,
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Assigned in doWork before any sync step runs; every private step reads it for ids, the
     * master guid and the timestamp key.
     */
    lateinit var businessUnit: BusinessUnit
    /**
     * Assigned in doWork; a code of -1 makes every step skip its job-scoped part and return true.
     */
    lateinit var job: BusinessRecord
    /**
     * When true, the steps send 0 or a flag to the timestamp formatter instead of the stored
     * timestamps.
     */
    private var ignoreTimeStamps = false
    /**
     * Only read by syncJobItems, which skips review items when it is true.
     */
    private var hasSafety = false

    /**
     * Example: with no heavy job in the store and costCodesOnly false, heavyJobSuccess is true and
     * the result depends only on syncPayClasses and syncPayAdjustments.
     */
    override suspend fun doWork(): Result {
        val context = applicationContext
        val currentAccount = AccountUtils.getAccount(context)
        // A run queued for a previous account reports success without touching any data, so it
        // ends quietly.
        if (account != currentAccount) {
            return buildResult(syncSucceeded = true)
        }

        // Set only after the account check, but the early return above still clears it through
        // buildResult.
        running.set(true)
        LocalDatabase.openDatabase(context)
        bus.post(CoreSyncEvent.SYNC_STARTED)

        val appStore = sharedPreferencesManager.getConfigStoreFor(account)
        val jobStore = sharedPreferencesManager.getHeavyJobStoreFor(account)

        // Data.getLong returns the default when the key is absent or not a Long, which covers the
        // null that buildRequest stores for a missing jobId.
        val jobId = inputData.getLong("extras_job_id", appStore.getCurrentJob(account))
        job = LocalDatabase.loadJob(jobId)

        // True only for an account without a heavy job whose preferences hold has_safety = true.
        hasSafety = !appStore.hasHeavyJob() && appStore.prefs.getBoolean("has_safety", false)

        val currentBusinessUnitId = inputData.getLong("extras_business_unit_id",
            appStore.getCurrentBusinessUnit(account))

        businessUnit = LocalDatabase.loadBusinessUnit(currentBusinessUnitId)

        // The description is the timestamp key and an API argument in several steps, so the sync
        // fails before any request when it is missing.
        if (businessUnit.description == null) {
            return buildResult(syncSucceeded = false)
        }

        ignoreTimeStamps = inputData.getBoolean("extras_ignore_time_stamps", false)
        val costCodesOnly = inputData.getBoolean("extras_cost_codes_only", false)

        var success = true
        try {
            // The && chain stops at the first step that returns false. This block runs before the
            // costCodesOnly check, so it also runs for cost-code-only requests.
            val heavyJobSuccess = if (appStore.hasHeavyJob()) {
                coreSyncHelper.syncCostCodes(job.code.toLong()) &&
                        updateJobCodeDates() &&
                        syncJobItems()
            } else {
                true
            }

            // Cost code users don't need anything else
            if (!costCodesOnly) {
                // Pay jobs run only for heavy-job accounts, and a false result there skips pay
                // classes and adjustments. Example: hasHeavyJob true and syncJobs false gives
                // !(true && true), which is false.
                success =
                    !(appStore.hasHeavyJob() && !syncJobs(account, jobStore)) &&
                            syncPayClasses(account) &&
                            syncPayAdjustments(account)
            }
            // A failed heavy-job block does not stop the other steps from running, but it still
            // makes the whole run fail.
            success = success && heavyJobSuccess
        } catch (e: IOException) {
            // execute() throws IOException for transport failures. Rows and timestamps written by
            // earlier steps are not rolled back.
            return buildResult(syncSucceeded = false)
        } catch (e: RuntimeException) {
            // Unexpected errors, such as a bad response body or a database error, also report
            // the whole sync as failed.
            return buildResult(syncSucceeded = false)
        }

        return buildResult(success)
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.CoreSyncWorker)
    }

    /**
     * The single exit point, so running is cleared and exactly one finished event is posted for
     * every run, including the account-mismatch return.
     */
    private fun buildResult(syncSucceeded: Boolean): Result {
        running.set(false)

        val event = if (syncSucceeded) {
            CoreSyncEvent.SYNC_SUCCEEDED
        } else {
            CoreSyncEvent.SYNC_FAILED
        }

        bus.post(event)
        // Result.failure() asks WorkManager for no retry, so the next attempt comes from a new
        // enqueue or the periodic request.
        return if (syncSucceeded) Result.success() else Result.failure()
    }

    /**
     * Syncs the business unit's employees and their default pay adjustment codes, then does the
     * same for the current job's employees. Returns false on any unsuccessful response.
     */
    private fun syncPayAdjustments(account: Account): Boolean {
        // Captured before the request, so changes made on the server while this sync runs are
        // fetched again next time.
        val startTimeOffline = clock.currentDateTime
        val employeeMasterGuid = businessUnit.masterGuid
        val timestamp = if (ignoreTimeStamps) 0L else syncPrefs.getEmployeesTimestamp(account, businessUnit.description)
        val response = unifiedDataApi.getEmployees(employeeMasterGuid,
            timestamp).execute()
        if (!response.isSuccessful) {
            return false
        }

        // Unlike the job part below, a missing body here counts as failure.
        val pay = response.body() ?: return false

        val businessUnitId = businessUnit.id.toLong()
        // Both lookups are read after the earlier steps have stored pay classes and equipment for
        // this business unit, so toEntity can resolve local ids.
        val rateCodeMap =
            coreDao.getEquipmentNames(businessUnitId).associate { it.rateCode to it.id }
        val employeeEquipmentMap =
            coreDao.getEquipmentsForJob(businessUnitId)
                .associate { it.code to it.id }

        val equipmentList = pay.mapTo(ArrayList()) {
            it.toEntity(rateCodeMap, employeeEquipmentMap, businessUnitId)
        }
        coreDao.insertEquipmentList(equipmentList)

        // Saved before the job part, so a later job failure does not refetch the business-unit
        // employees on the next run.
        syncPrefs.setEmployeesTimestamp(
            account,
            businessUnit.description,
            startTimeOffline
        )

        // Default pay adjustment codes of each employee
        val defaults = pay.flatMap { payAdjustment ->
            return@flatMap payAdjustment.payAdjustments?.defaultCodes?.map {
                // Entries whose payAdjustments or defaultCodes are null add no rows; an employee
                // with codes A and B adds two rows.
                ContentValues().apply {
                    put("employee_master_guid", payAdjustment.guid)
                    put("pay_adjustment_code", it)
                    put("active_by_default", 1)
                }
            } ?: listOf()
        }

        resolver.bulkInsert(
            CyroLiaContract.DefaultPayAdjustmentUris.defaultPayAdjustmentUri, defaults.toTypedArray()
        )

        // A job code of -1 means there is no current job, so only the business-unit data is kept.
        if (job.code == -1) {
            return true
        }

        // Sync the employees of the current job
        val jobStartTimeOffline = clock.currentDateTime
        val jobEmployeeMasterGuid = job.value
        // Keyed by the job guid, so this timestamp advances independently of the business-unit
        // one.
        val jobTimestamp = if (ignoreTimeStamps) 0L else syncPrefs.getEmployeesTimestamp(account, job.guid)
        val jobResponse = unifiedDataApi.getJobEmployees(jobEmployeeMasterGuid,
            jobTimestamp).execute()
        if (!jobResponse.isSuccessful) {
            return false
        }

        // A null body is treated as an empty list, and the method still goes on to return true.
        val jobPay = jobResponse.body()
        val jobBusinessUnitId = businessUnit.id.toLong()
        val equipmentsByRateCode =
            coreDao.getEquipmentNames(jobBusinessUnitId).associate { it.rateCode to it.id }
        val jobInfos =
            coreDao.getEquipmentsForJob(jobBusinessUnitId)
                .associate { it.code to it.id }
        // Employee ids by guid and master guids by id, both passed to toJobEntity together with
        // the two maps above.
        val jobEquipments = coreDao.getEmployeesByBusinessUnit(jobBusinessUnitId)
        val jobEmployeeIdsByGuid = jobEquipments.associate { it.guid to it.id }
        val jobEquipmentIdsByEmployeeId = jobEquipments.associate { it.id to it.masterGuid }

        // Entries for which toJobEntity returns null are left out of the save.
        val equipmentJobs = jobPay?.mapNotNull {
            it.toJobEntity(jobEmployeeIdsByGuid, equipmentsByRateCode,
                jobEquipmentIdsByEmployeeId, jobInfos, job.code)
        } ?: listOf()

        coreDao.saveEquipmentList(equipmentJobs)

        // Default pay adjustment codes of each employee for the current job
        jobPay?.forEach { payAdjustment ->
            payAdjustment.payAdjustments?.defaultCodes?.let { codes ->
                val jobDefaults = codes.map {
                    // One bulkInsert is issued per employee that has default codes, each row
                    // tagged with the current job code.
                    ContentValues().apply {
                        put("employee_master_guid", payAdjustment.guid)
                        put("job_id", job.code)
                        put("pay_adjustment_code", it)
                    }
                }
                resolver.bulkInsert(
                    CyroLiaContract.DefaultPayAdjustmentJobUris.defaultPayAdjustmentJobUri, jobDefaults.toTypedArray()
                )
            }
        }

        syncPrefs.setEmployeesTimestamp(
            account,
            job.guid,
            jobStartTimeOffline
        )

        // If the signed-in user's employee record for this business unit is not a library record, it
        // is saved with isLibrary = true.
        val currentAppPrincipal = AccountUser.AccountUserFactory.fromAccount(applicationContext, this.account)

        // Nothing changes when the user has no employee code, no record matches, or the record is
        // already a library record.
        currentAppPrincipal.employeeCode?.let { employeeCode ->
            coreDao.findEquipmentByJobAndGuid(businessUnit.id.toLong(), employeeCode)?.let { currentEquipment ->
                if (!currentEquipment.isLibrary) {
                    coreDao.updateEquipment(currentEquipment.copy(isLibrary = true))
                }
            }
        }

        return true
    }

    /**
     * Syncs the business unit's equipment, then the equipment assigned to the current job. Pay
     * class rate codes are turned into local pay class ids along the way.
     */
    private fun syncPayClasses(account: Account): Boolean {
        val startTimeOffline = clock.currentDateTime
        val employeeMasterGuid = businessUnit.masterGuid
        val timestamp = if (ignoreTimeStamps) 0L else syncPrefs.getEquipmentTimestamp(account, businessUnit.description)
        var response = unifiedDataApi.getEquipment(employeeMasterGuid,
            timestamp).execute()
        if (!response.isSuccessful) {
            return false
        }

        var machines = response.body()
        val businessUnitId = businessUnit.id.toLong()

        // Get the pay class ids by rate code
        val employees = coreDao.getEquipmentNames(businessUnitId)
        val map = employees.associate { it.rateCode to it.id }
        val resolver = resolver

        // With a null body nothing is inserted, but the timestamp below is still advanced.
        if (machines != null) {
            val equipment = machines.map {
                val values = it.toContentValues()
                values.put("business_unit_id", businessUnitId)
                // Take the values of the library equipment if there is one
                if (it.heavyJob != null) {
                    val library = it.heavyJob
                    val content = library.toContentValues()
                    // A missing grouping is stored as an empty string
                    if (library.groupCode == null) {
                        content.remove("equipment_grouping")
                        content.put("equipment_grouping", "")
                    }
                    values.putAll(content)
                } else {
                    // Equipment without a heavyJob entry is stored with an empty guid and grouping
                    // and flagged as a library item.
                    values.put("guid", "")
                    values.put("is_library", true)
                    values.put("equipment_grouping", "")
                }
                // Applied after the heavyJob values, so the safety values win on shared keys. The
                // exception is is_active, which is set explicitly below.
                if (it.safety != null) {
                    val rateCode = it.safety
                    values.putAll(rateCode.toContentValues())
                }
                // Example: a rate code present in map as id 7 is stored as pay_class_id 7; an
                // unknown code removes the column from the row.
                val rateCodeKey = values.getAsString("pay_class_id")
                if (map.containsKey(rateCodeKey)) {
                    val operatorKey = map[rateCodeKey]
                    values.put("pay_class_id", operatorKey)
                } else {
                    values.remove("pay_class_id")
                }
                // The library entry's active flag wins over the rate code's. With neither, the
                // equipment keeps its own active flag.
                values.put(
                    "is_active", when {
                        // Example: with no heavyJob entry, a safety isActive of false and an
                        // equipment isActive of true, the row is stored inactive.
                        it.heavyJob != null -> it.heavyJob.isActive
                        it.safety != null -> it.safety.isActive
                        else -> it.isActive
                    }
                )
                values
            }
            val equipmentValues = equipment.toTypedArray()
            resolver.bulkInsert(CoreContract.Equipment.EQUIPMENT_URI, equipmentValues)
        }

        syncPrefs.setEquipmentTimestamp(
            account,
            businessUnit.description,
            startTimeOffline
        )

        // Sync the equipment assigned to the job
        if (job.code == -1) {
            return true
        }

        val jobStartTimeOffline = clock.currentDateTime
        val jobEmployeeMasterGuid = job.value
        val jobTimestamp = if (ignoreTimeStamps) 0L else syncPrefs.getEquipmentTimestamp(account, job.guid)
        response = unifiedDataApi.getJobEquipment(jobEmployeeMasterGuid,
            jobTimestamp).execute()
        if (!response.isSuccessful) {
            return false
        }
        machines = response.body()

        // Pay class ids by rate code and equipment ids by guid
        val equipmentsByRateCode = coreDao.getEquipmentNames(businessUnit.id.toLong())
            .associate { it.rateCode to it.id }
        // Keyed by equipment guid, unlike the code-keyed map used for job employees.
        val jobInfos = coreDao.getEquipmentsForJob(businessUnit.id.toLong())
            .associate { it.guid to it.id }

        if (machines != null) {
            val jobEquipment = machines.mapNotNull {
                val values = ContentValues()
                values.put("job_id", job.code.toLong())
                val rateCodeGuid = it.heavyJob?.guid
                // A row whose heavyJob guid is not a key of jobInfos is dropped, so equipment
                // missing from the local table never gets a job link.
                if (jobInfos.containsKey(rateCodeGuid)) {
                    val rateCodeId = jobInfos[rateCodeGuid]
                    values.put("equipment_id", rateCodeId)
                } else {
                    return@mapNotNull null
                }
                if (it.heavyJob != null) {
                    val equipmentCode = it.heavyJob.defaultPayClassCode
                    // An unknown default pay class code leaves the row without a pay_class_id.
                    if (equipmentsByRateCode.containsKey(equipmentCode)) {
                        val equipmentId = equipmentsByRateCode[equipmentCode]
                        values.put("pay_class_id", equipmentId)
                    } else {
                        values.remove("pay_class_id")
                    }
                }
                // Same precedence as the business-unit rows: heavyJob, then safety, then the
                // equipment's own flag.
                values.put("is_active",
                    if (it.heavyJob != null) it.heavyJob.isActive else if (it.safety != null) it.safety.isActive else it.isActive)
                values
            }

            val equipmentJobValues = jobEquipment.toTypedArray()
            resolver.bulkInsert(CoreContract.EquipmentJob.EQUIPMENT_JOB_URI, equipmentJobValues)
        }
        syncPrefs.setEquipmentTimestamp(
            account,
            job.guid,
            jobStartTimeOffline
        )
        return true
    }

    /**
     * Updates the to-date values of the cost codes of [job] from the server.
     */
    private fun updateJobCodeDates(): Boolean {
        // Without a current job there are no cost codes to date, so this counts as success.
        if (job.code == -1) {
            return true
        }
        val response = heavyJobApi.getCostCodes(businessUnit.description, job.text).execute()
        if (!response.isSuccessful) {
            return false
        }

        // A null body changes nothing and still returns true.
        response.body()?.forEach {
            val cv = ContentValues().apply {
                put("ToDate", it.toDate)
            }
            val selection = "Code=? AND JobID=?"
            val selectionArgs = arrayOf(it.code, job.code.toString())
            // An update only touches rows that match both Code and JobID. Codes missing from the
            // local table are not created here.
            resolver.update(
                CoreContract.CostCode.COST_CODE_URI, cv, selection, selectionArgs
            )
        }

        return true
    }

    /**
     * Fetches the review items for the job indicated by [job].
     */
    private fun syncJobItems(): Boolean {
        // Skipped both when there is no current job and for safety accounts.
        if (job.code == -1 || hasSafety) {
            return true
        }

        val response = heavyJobApi.getReviewItems(job.guid).execute()
        if (!response.isSuccessful) {
            return false
        }

        // Deactivate the existing items of this job
        val values = ContentValues().apply {
            put("is_active", 0)
        }
        // Every existing item of the job is deactivated before the fetched items are inserted as
        // active. Items the server no longer returns therefore stay inactive, and running this
        // after the insert would deactivate the new items too.
        resolver.update(
            CoreContract.JobReview.JOB_REVIEW_URI, values,
            "job_id=?", arrayOf(job.code.toString())
        )

        // Save the fetched items as active
        response.body()?.let {
            val timeCardReviewValues = it.map {
                ContentValues().apply {
                    put("description", it.description)
                    put("hard_stop", it.isHardStop)
                    put("item", it.item)
                    put("type", it.reviewItemType)
                    put("job_id", job.code)
                    put("is_active", 1)

                    // A null component list stores null; components a and b are stored as "a,b".
                    val components = it.componentList?.joinToString(",")
                    put("components", components)
                }
            }
            val timeCardReviewValuesArray = timeCardReviewValues.toTypedArray()
            resolver.bulkInsert(CoreContract.JobReview.JOB_REVIEW_URI, timeCardReviewValuesArray)
            // The time card's rules and Warnings tab read the items from ixnotia_warning, joined
            // to the job through ixnotia_warning_job, whose rows are the job's current items only.
            resolver.bulkInsert(CyroLiaContract.TimeCardWarningUris.warningUri, it.map { item -> item.contentValues }.toTypedArray())
            // The delete runs before the insert so the link table does not keep items from earlier
            // fetches.
            resolver.delete(CyroLiaContract.TimeCardWarningUris.warningJobUri, "job_id=?", arrayOf(job.code.toString()))
            resolver.bulkInsert(CyroLiaContract.TimeCardWarningUris.warningJobUri, it.map { item ->
                ContentValues().apply { put("warning_guid", item.warningId); put("job_id", job.code) } }.toTypedArray())
        }

        return true
    }

    private fun syncJobs(account: Account, jobStore: JobPrefs): Boolean {
        // Load the pay classes changed since the last sync
        val startTimeOffline = clock.currentDateTime
        val businessUnitCode = businessUnit.description
        // Read here, but CostCodeSyncer.formatSyncTimestamp receives ignoreTimeStamps and decides
        // what is actually sent.
        val timestamp = syncPrefs.getPayClassesTimestamp(account, businessUnitCode)
        val modifiedSince = CostCodeSyncer.formatSyncTimestamp(timestamp, ignoreTimeStamps)
        val response = heavyJobApi.getPayClasses(businessUnitCode, modifiedSince).execute()
        if (!response.isSuccessful) {
            return false
        }

        // A missing body counts as failure, and the timestamp is not advanced.
        val heavyJobs = response.body() ?: return false

        // Add the business unit id to each entry before inserting
        resolver.bulkInsert(CoreContract.PayClass.PAY_CLASS_URI, heavyJobs.map {
            // Every pay class row is tagged with the local business unit id before insertion.
            it.toContentValues().apply {
                put("business_unit_id", businessUnit.id.toLong())
            }
        }.toTypedArray())

        syncPrefs.setPayClassesTimestamp(account, businessUnit.description, startTimeOffline)

        // Job pay classes are skipped when the job store reports cost codes offline or there is no
        // current job.
        if (jobStore.hasCostCodesOffline() || job.code == -1) {
            return true
        }

        // Sync the pay classes of the current job
        val jobTime = clock.currentDateTime

        val lastTimestamp = syncPrefs.getPayClassesTimestamp(account, job.guid)

        val costResponse = heavyJobApi.getJobPayClasses(businessUnit.description, job.text,
            CostCodeSyncer.formatSyncTimestamp(lastTimestamp, ignoreTimeStamps)).execute()
        if (!costResponse.isSuccessful) {
            return false
        }

        val jobCosts = costResponse.body()

        // Keyed by pay class guid (the server's PayClassID), unlike the rate code maps used for equipment.
        val payClasses = coreDao.getEquipmentNames(businessUnit.id.toLong()).associate { it.guid to it.id }

        // A null body inserts nothing but still advances the job timestamp below.
        if (jobCosts != null) {
            val costCodes = jobCosts.mapNotNull {
                // Replace the pay class key with the local pay class id and add the job id
                val values = it.toContentValues()
                val payClassId = values.getAsString("pay_class_id")

                // Rows whose server pay class key has no local pay class are dropped instead of
                // being stored with a server key.
                if (payClasses.containsKey(payClassId)) {
                    values.put("pay_class_id", payClasses[payClassId]!!)
                    values.put("job_id", job.code.toLong())
                } else {
                    return@mapNotNull null
                }
                return@mapNotNull values
            }
            val costCodeValues = costCodes.toTypedArray()
            resolver.bulkInsert(CoreContract.PayClassJob.PAY_CLASS_JOB_URI, costCodeValues)
        }
        syncPrefs.setPayClassesTimestamp(account, job.guid, jobTime)

        return true
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers. It is true from the account check in
         * doWork until buildResult.
         */
        @JvmField
        val running = AtomicBoolean(false)

        /**
         * Uses a single unique name with REPLACE, so a new request cancels and replaces any
         * pending or running one. The business unit id is never passed, so the worker uses the
         * stored current business unit.
         */
        fun enqueue(
            context: Context,
            jobId: Long? = null,
            costCodesOnly: Boolean? = null,
            ignoreTimeStamps: Boolean? = null
        ) {
            val manager = WorkManager.getInstance(context)
            manager.enqueueUniqueWork(
                "core_expedited_work",
                ExistingWorkPolicy.REPLACE,
                buildRequest(
                    jobId,
                    costCodesOnly = costCodesOnly,
                    ignoreTimeStamps = ignoreTimeStamps
                )
            )
        }

        /**
         * Null for every extra, so the worker uses the stored job, honours the timestamps and runs
         * every step.
         */
        @JvmStatic
        fun enqueueAll(context: Context) {
            enqueue(
                context, jobId = null, costCodesOnly = null, ignoreTimeStamps = null
            )
        }

        /**
         * costCodesOnly = true limits the run to the heavy-job block of doWork for the given job.
         */
        @JvmStatic
        fun enqueueJob(context: Context, jobId: Long) {
            enqueue(context, jobId, costCodesOnly = true)
        }

        /**
         * Runs every four hours with no input data, so each run uses the stored job and business
         * unit. KEEP leaves an existing schedule unchanged.
         */
        fun schedulePeriodic(activity: Activity) {
            val manager = WorkManager.getInstance(activity)
            val request = PeriodicWorkRequestBuilder<CoreSyncWorker>(
                Duration.ofHours(4),
            ).addTag("core_work_tag").build()
            // Its unique name differs from the one-time name, so enqueue's REPLACE never cancels
            // the periodic work.
            manager.enqueueUniquePeriodicWork(
                "core_periodic_work",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }

        /**
         * A null argument is stored as null, which the worker's typed getters treat as missing and
         * replace with their defaults.
         */
        fun buildRequest(
            jobId: Long? = null,
            businessUnitId: Long? = null,
            costCodesOnly: Boolean? = null,
            ignoreTimeStamps: Boolean? = null
        ): OneTimeWorkRequest {

            // The tag is shared with the periodic request, so both kinds of work can be looked up
            // or cancelled together by tag.
            return OneTimeWorkRequest.Builder(CoreSyncWorker::class.java)
                .setInputData(
                    workDataOf(
                        "extras_job_id" to jobId,
                        "extras_business_unit_id" to businessUnitId,
                        "extras_cost_codes_only" to costCodesOnly,
                        "extras_ignore_time_stamps" to ignoreTimeStamps,
                    )
                )
                // Runs as expedited work, or as regular work when the expedited quota is used up
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag("core_work_tag")
                .build()
        }
    }
}
