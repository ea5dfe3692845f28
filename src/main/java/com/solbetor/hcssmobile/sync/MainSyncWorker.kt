package com.solbetor.hcssmobile.sync

import account.AccountUtils
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.FieldIdentityApi
import api.HeavyJobApi
import api.UnifiedDataApi
import app.chat6.ChatClientManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.api.models.SettingKey
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.provider.HdmContract.AvailableModuleColumns
import com.solbetor.hcssmobile.provider.HdmContract.BusinessUnitColumns
import com.solbetor.hcssmobile.provider.HdmContract.CostTypeColumns
import com.solbetor.hcssmobile.provider.HdmContract.JobColumns
import com.solbetor.hcssmobile.provider.HdmContract.JobSettingsColumns
import com.solbetor.hcssmobile.provider.HdmContract.PayItemColumns
import com.solbetor.hcssmobile.service.requests.CompanyCredentials
import com.solbetor.hcssmobile.utility.NotificationsManager
import app.injection2.AppPreferences
import app.injection2.JobPrefs
import app.injection2.NetworkUtils
import credentials.CredentialService
import app.dao.ConfigDao
import app.dao.EntityDao
import app.data.LocalDatabase
import app.data.AccountStoreProvider
import events.SettingEvent
import events.SyncEvent
import app.model3.BusinessUnit
import app.model3.CodedEntity
import app.model3.FuelType
import app.model3.SignatureQuestions
import injection.DependencyInjector
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import app.remoteconfig.RemoteConfigLoader
import util.saveBoolean
import java.io.IOException
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Main synchronization worker that synchronizes the app's data with its backend services.
 *
 * This worker orchestrates a multi-step synchronization process including:
 * - User profile and business unit verification
 * - Code and configuration tables synchronization
 * - Job-related data syncing
 * - Feature flags and settings management
 *
 * The steps run sequentially and later steps depend on earlier ones (e.g., requires
 * valid business unit before syncing job data).
 *
 * @param appContext Application context for accessing system services
 * @param workerParameters Worker configuration parameters from WorkManager
 * @param notificationsManager Manager for displaying sync-related notifications
 * @property preferencesManager Manager for accessing app and user preferences
 * @property fieldIdentityApi Service for user profile information
 * @property heavyJobApi Service for job-specific data operations
 * @property bus Event bus for sync status communication
 * @property resolver Content resolver for database operations
 * @property unifiedDataApi Service for general data operations
 * @property credentialService Service for authentication and company settings
 * @property mainDao Main data access object for configuration data
 * @property settingsDao Data access object for settings and jobs
 * @property account Authenticated user account
 * @property chatClientManager Manager for chat functionality
 * @property remoteConfig Remote configuration parameters manager
 * @property accountUser Structured user profile information
 */
class MainSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val notificationsManager: NotificationsManager,
    private val preferencesManager: AccountStoreProvider,
    private val fieldIdentityApi: FieldIdentityApi,
    private val heavyJobApi: HeavyJobApi,
    private val bus: EventBus,
    private val resolver: ContentResolver,
    private val unifiedDataApi: UnifiedDataApi,
    private val credentialService: CredentialService,
    private val mainDao: ConfigDao,
    private val settingsDao: EntityDao,
    private val account: Account,
    private val chatClientManager: ChatClientManager,
    private val remoteConfig: RemoteConfigLoader,
    private val accountUser: AccountUser
) : CoroutineWorker(appContext, workerParameters) {

    private lateinit var businessUnit: BusinessUnit
    private var currentJob: CodedEntity? = null
    private lateinit var firebaseCrashlytics: FirebaseCrashlytics
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val isDemoUser
        get() = inputData.getBoolean("extras_is_demo_user", false)

    /**
     * Executes the main synchronization workflow with a strict sequential process.
     *
     * The synchronization follows a specific order of operations with dependencies:
     * 1. User profile information
     * 2. Business unit access verification
     * 3. Heavy job version information
     * 4. Code tables and lookup data
     * 5. Feature flags and module availability
     * 6. Business unit specific settings
     * 7. Employee data
     * 8. Job-specific settings and payclasses (requires currentJob)
     *
     * If a step fails, the remaining steps of its chain are skipped and the sync is reported as failed.
     * Proper broadcast events are posted to the event bus for UI updates.
     *
     * @return Result of the synchronization process (success or failure)
     */
    override suspend fun doWork(): Result {
        running.set(true)
        val context = applicationContext
        var success: Boolean
        LocalDatabase.openDatabase(context)
        // Both Firebase fields are lateinit and are read in syncUserProfile, so they must be
        // assigned before the first step runs.
        firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        bus.post(SyncEvent.SYNC_STARTED)
        val appPrefs = preferencesManager.getConfigStoreFor(account)
        val prefs = appPrefs.prefs
        val jobPrefs = preferencesManager.getHeavyJobStoreFor(account)
        var hasBu = true
        // Input data takes precedence over the stored selection. Requests built by WorkScheduler
        // never set extras_job_id or extras_business_unit_id, so they always use the stored job
        // and business unit.
        val startingJobId = inputData.getLong("extras_job_id", appPrefs.getCurrentJob(account))
        currentJob = settingsDao.findEntityById(startingJobId)
        val buId = inputData.getLong("extras_business_unit_id", appPrefs.getCurrentBusinessUnit(account))
        // businessUnit is lateinit and must be set before any step. syncBusinessUnits replaces it
        // with the refreshed record that the later steps read.
        businessUnit = settingsDao.findEntityDetailById(buId)
        val shouldIgnoreTimeStamps = inputData.getBoolean("extras_ignore_time_stamps", false)
        success = try {
            firebaseCrashlytics.setCustomKey("user_id", account.name)
            firebaseAnalytics.setUserId(account.name)

            success = syncUserProfile()
            // This step runs even when the profile step failed, because its result goes to hasBu
            // rather than success. The event posting at the end of doWork depends on it.
            hasBu = syncBusinessUnits(account, appPrefs)
            success = success && syncHeavyJobVersion(jobPrefs)
            success = success && syncHeavyJobFlags(appPrefs)
            success = success && syncCodeTables()

            // Signal to release login dialog
            if (success && hasBu) {
                // This is posted once profile, business unit, version, product flags and code
                // tables have succeeded, before the remaining steps run.
                bus.post(SyncEvent.RELEASE_LOGIN_DIALOG)
                // Company settings are only fetched for HeavyJob companies. For other companies
                // this part counts as successful.
                success = success && syncFeatureFlags(jobPrefs) && (!appPrefs.hasHeavyJob() || syncSettings(jobPrefs, appPrefs))

                success = success && syncBusinessUnitLookups()

                success = success && syncEmployees()
                // The job chain needs a current job, and it runs for HeavyJob companies or when
                // has_safety is off.
                if (currentJob != null && (appPrefs.hasHeavyJob() || !prefs.getBoolean("has_safety", false))) {
                    success = syncJobSettings() && syncJobs() && syncPayclassOptions()
                }
            }
            success
        } catch (e: IOException) {
            false
        } catch (e: RuntimeException) {
            false
        }
        running.set(false)
        // The finishing event and the has_performed_sync flag are only written when the business
        // unit step reported access. An unsuccessful response or an empty business unit list
        // leaves the bus with SYNC_STARTED and no matching SYNC_SUCCEEDED or SYNC_FAILED.
        if (hasBu) {
            prefs.edit().putBoolean("has_performed_sync" + account.name, true).apply()
            bus.post(if (success) SyncEvent.SYNC_SUCCEEDED else SyncEvent.SYNC_FAILED)
        }
        return if (success) Result.success() else Result.failure()
    }

    /**
     * Creates and returns the foreground service notification info for the sync process.
     *
     * @return ForegroundInfo with properly configured notification
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.MainSyncWorker)

    /**
     * Synchronizes business unit data between the server and local database.
     * Updates business unit information and handles access control validation.
     *
     * @param account The authenticated user account
     * @param appPrefs Application preferences containing user settings
     * @return True if business units were successfully synchronized and user has access
     */
    private fun syncBusinessUnits(account: Account, appPrefs: AppPreferences): Boolean {
        val context = applicationContext
        val user = AccountUser.AccountUserFactory.fromContext(context)

        val apiResponse = unifiedDataApi.getBusinessUnits(true).execute()

        // Explicit wrong login error
        if (apiResponse.code() == 400) {
            bus.post(SyncEvent.INVALID_EMPLOYEE_CODE)
        }

        val response = apiResponse.body()
        return when {
            !apiResponse.isSuccessful -> false
            // An empty list means the user has no access. A null body on a successful response
            // falls through to the else branch and only deactivates rows.
            response != null && response.isEmpty() -> {
                bus.post(SyncEvent.NO_BUSINESS_UNIT_ACCESS)
                false
            }

            else -> {
                // Every stored business unit is marked inactive first. Units the server no longer
                // returns stay inactive, and returned units are written back with IsActive 1.
                val values = ContentValues()
                values.put("IsActive", 0)
                resolver.update(BusinessUnitColumns.uri, values, null, null)
                if (response != null) {
                    resolver.bulkInsert(
                        BusinessUnitColumns.uri, response.map { bu ->
                            ContentValues().apply {
                                put("MasterGuid", bu.masterGuid)
                                put("Description", bu.code)
                                put("AccountingCode", "")
                                put("Code", bu.code)
                                put("CompanyGUID", user.companyGuid)
                                put("Name", bu.code)
                                put("DateTimeStamp", NetworkUtils.getTimestamp())
                                put("IsActive", 1)
                            }
                        }.toTypedArray()
                    )
                }
                val id = appPrefs.getCurrentBusinessUnitFor(context)
                // A new business unit is chosen when none is selected or the selected one was just
                // deactivated. Matching is by the account's business unit name, which must not be
                // null here.
                if (id == -1L || settingsDao.findEntityDetailById(id).active == 0L) {
                    val description = arrayOf(user.businessUnitName!!)
                    // Falls back to -1 when no matching business unit is stored
                    val found = context.contentResolver.query(
                        BusinessUnitColumns.uri,
                        arrayOf("ID"),
                        "Description=?",
                        description,
                        null
                    )?.let { cursor ->
                        val row = if (cursor.moveToFirst()) cursor.getInt(0) else -1
                        cursor.close()
                        row
                    } ?: -1
                    // When no stored row has that description, found stays -1 and that value is
                    // stored as the selection.
                    appPrefs.setBusinessUnit(account, found.toLong())
                }
                // Later steps read businessUnit (description, masterGuid, code, id), so it is
                // reloaded from whatever selection is now stored.
                businessUnit = settingsDao.findEntityDetailById(appPrefs.getCurrentBusinessUnit(account))
                true
            }
        }
    }

    /**
     * Synchronizes the cost types of the current business unit.
     *
     * @return True if business unit lookups were successfully synchronized
     */
    private fun syncBusinessUnitLookups(): Boolean {
        val apiResponse = heavyJobApi.getCostTypes(businessUnit.description).execute()
        if (!apiResponse.isSuccessful) return false
        val response = apiResponse.body() ?: return false
        applicationContext.contentResolver.apply {
            // Cost types of this business unit are deactivated before the fresh list is inserted
            // as active. Types the server no longer returns therefore stay inactive.
            resolver.update(
                CostTypeColumns.uri,
                ContentValues().apply {
                    put("Is_Active", 0)
                },
                "BusinessUnitID=?",
                arrayOf(businessUnit.id.toString())
            )
            bulkInsert(
                CostTypeColumns.uri,
                response.map { costType ->
                    val businessUnitId = businessUnit.id!!
                    ContentValues().apply {
                        put("Code", costType.legacyCode)
                        put("Description", costType.costTypeDescription)
                        put("BusinessUnitID", businessUnitId)
                        put("Is_Active", 1)
                    }
                }.toTypedArray()
            )
        }
        return true
    }

    /**
     * Fetches and stores HeavyJob version information.
     * Updates app preferences with web-only status and version number.
     *
     * @param jobPrefs Job preferences manager
     * @return True if heavy job version was successfully synchronized
     */
    private fun syncHeavyJobVersion(jobPrefs: JobPrefs): Boolean {
        val apiResponse = heavyJobApi.getHeavyJobInfo().execute()
        val response = apiResponse.body()
        // A missing or empty list is a failure. Only the first entry is used.
        if (!apiResponse.isSuccessful || response.isNullOrEmpty()) return false

        val heavyJobInfo = response[0]
        val isWebOnly = heavyJobInfo.isHjWeb
        val version = heavyJobInfo.heavyJobVersion
        jobPrefs.prefs.edit().putBoolean("is_web_only", isWebOnly).apply()
        jobPrefs.prefs.edit().putString("heavy_job_version", version).apply()
        return true
    }

    /**
     * Synchronizes reference data tables including fuel types.
     * Updates local database with server-side configuration values.
     *
     * @return True if code tables were successfully synchronized
     */
    private fun syncCodeTables(): Boolean {
        val apiResponse = heavyJobApi.getFuelTypes().execute()
        if (!apiResponse.isSuccessful) return false
        val response = apiResponse.body()
        // A successful response with no body leaves the stored fuel types unchanged and still
        // counts as success.
        if (response != null) {
            mainDao.insertConfigs(response.mapTo(ArrayList()) { fuelType ->
                FuelType(
                    id = null,
                    code = fuelType.code,
                    description = fuelType.description,
                    guid = fuelType.id,
                    isDeleted = fuelType.isDeleted
                )
            })
        }
        return true
    }

    /**
     * Synchronizes application-wide settings that are defined for this company.
     * Processes different types of settings and updates app behavior accordingly.
     *
     * @param jobPrefs Job preferences manager
     * @param appPrefs Application preferences
     * @return True if settings were successfully synchronized
     */
    private fun syncSettings(jobPrefs: JobPrefs, appPrefs: AppPreferences): Boolean {
        // Only preferences whose name matches a SettingKey constant are stored or acted on.
        val settings = SettingKey.values().map { it.name }.toSet()
        val apiResponse = heavyJobApi.getHeavyJobPreferences(businessUnit.masterGuid).execute()
        if (!apiResponse.isSuccessful) return false
        val response = apiResponse.body() ?: return false
        response.filter { settings.contains(it.prefName) }
            .forEach { heavyJobPreference ->
                mainDao.saveSetting(heavyJobPreference)
                when (heavyJobPreference.prefName) {
                    "USEDEFEQPPAYCLASS" -> {
                        // Only an exact "Y" enables this; any other value, including "y", stores
                        // false.
                        saveBoolean(jobPrefs.prefs, "use_equipment_payclass", heavyJobPreference.pref1 == "Y")
                    }

                    "ALLOWADDRESOURCESFROMLIBRARY" -> {
                        // Only "N", in any case, disables library resources, and that also
                        // switches pref_source_library off. Any other value re-enables the job
                        // preference but leaves pref_source_library as it was.
                        if (heavyJobPreference.pref1.equals("N", ignoreCase = true)) {
                            saveBoolean(jobPrefs.prefs, "pref_allow_add_resources_from_library", false)
                            saveBoolean(appPrefs.prefs, "pref_source_library", false)
                        } else {
                            saveBoolean(jobPrefs.prefs, "pref_allow_add_resources_from_library", true)
                        }
                    }

                    "TCLOCKOUTDATES" -> {
                        // Lock dates without a business unit are ignored.
                        heavyJobPreference.businessUnitId?.let { bu ->
                            var startDate: LocalDate? = null
                            var endDate: LocalDate? = null
                            try {
                                // LocalDate.parse expects ISO yyyy-MM-dd. If pref1 parses but
                                // pref2 fails, the start date is stored and the end date is
                                // cleared.
                                startDate = LocalDate.parse(heavyJobPreference.pref1)
                                endDate = LocalDate.parse(heavyJobPreference.pref2)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            } finally {
                                // Dates that could not be parsed are stored as cleared
                                jobPrefs.setPayrollLockDate(bu, startDate, true)
                                jobPrefs.setPayrollLockDate(bu, endDate, false)
                            }
                        }
                    }
                }
            }
        return true
    }

    /**
     * Synchronizes job-specific settings and features.
     * Configures app behavior based on current job's features.
     *
     * @return True if job settings were successfully synchronized
     */
    private fun syncJobSettings(): Boolean {
        // Without a current job there is nothing to fetch, and the step counts as successful.
        val job = currentJob ?: return true
        val jobId = job.id
        val cursor = settingsDao.queryCursorById(jobId)
        // This expects the job to have a stored row. The job code from column 0 selects the
        // feature list.
        cursor.moveToFirst()
        val code = cursor.getString(0)
        cursor.close()
        val apiResponse = heavyJobApi.getHeavyJobFeatures(code).execute()
        val response = apiResponse.body()
        if (!apiResponse.isSuccessful) return false
        // A job with no features answered keeps its stored settings.
        if (response.isNullOrEmpty()) return true
        // Only the first map is used. A null first entry leaves the stored settings untouched and
        // still returns true.
        val map = (response as List<Map<String, String>?>)[0]
        map?.let {
            resolver.apply {
                // The job's settings are replaced as a whole, so keys missing from the new map are
                // removed.
                delete(
                    JobSettingsColumns.uri,
                    "jobId=?",
                    arrayOf(jobId.toString())
                )
                bulkInsert(
                    JobSettingsColumns.uri,
                    it.map { (key, value) ->
                        ContentValues().apply {
                            put("jobId", jobId)
                            put("setting", key)
                            put("value", value)
                        }
                    }.toTypedArray()
                )
            }
        }
        return true
    }

    /**
     * Replaces the locally stored entries of the current business unit
     * with the list returned by the unified data service.
     *
     * @return True if the data was successfully synchronized
     */
    private fun syncEmployees(): Boolean {
        val apiResponse = unifiedDataApi.getEmployees(businessUnit.masterGuid).execute()
        if (!apiResponse.isSuccessful) return false
        val response = apiResponse.body() ?: return false
        // All rows are built before the table is touched. A failure while mapping therefore leaves
        // existing rows and their IsActive flags as they were.
        val valuesArray = response.map { e ->
            val businessUnitId = businessUnit.id!!
            e.toContentValues().apply {
                put("BusinessUnitID", businessUnitId)
                put("AccountingCode", "")
                // DateTimeStamp is in epoch seconds. SyncTimestamp uses Locale.US so the AM/PM
                // marker stays the same on every device locale.
                put("DateTimeStamp", System.currentTimeMillis() / 1000L)
                put("SyncTimestamp", DateTime.now().toString("MM/dd/yyyy HH:mm:ss a", Locale.US))
                e.heavyJob?.let { j ->
                    putAll(
                        ContentValues().apply {
                            put("Guid", j.guid)
                            // Days are numbered 1 for Monday through 7 for Sunday. An unrecognised
                            // weekStart leaves startOfPayweek unset for that row.
                            when (j.startOfPayWeek.uppercase(Locale.ROOT)) {
                                "MONDAY" -> put("startOfPayweek", 1)
                                "TUESDAY" -> put("startOfPayweek", 2)
                                "WEDNESDAY" -> put("startOfPayweek", 3)
                                "THURSDAY" -> put("startOfPayweek", 4)
                                "FRIDAY" -> put("startOfPayweek", 5)
                                "SATURDAY" -> put("startOfPayweek", 6)
                                "SUNDAY" -> put("startOfPayweek", 7)
                            }
                        }
                    )
                } ?: run {
                    // Rows without job data get an empty Guid and a Monday (1) pay week start.
                    put("Guid", "")
                    put("startOfPayweek", 1)
                }
                if (e.code == null) put("Description", "")
                // IsSafety is true only for the exact code HCSS_SAFETY.
                put("IsSafety", "HCSS_SAFETY" == e.code)
                // A row is active only when the server marks it active and it is either an enabled
                // HeavyJob entry or an enabled other-product entry.
                put(
                    "IsActive",
                    e.isActive && (e.heavyJob?.isActive == true || e.safety?.isActive == true)
                )
            }
        }.toTypedArray()
        val context = applicationContext
        // All rows of the business unit are deactivated before the insert. Rows missing from the
        // response remain inactive.
        context.contentResolver.update(
            JobColumns.uri,
            ContentValues().apply {
                put("IsActive", false)
            },
            "BusinessUnitID=?",
            arrayOf(businessUnit.id.toString())
        )
        context.contentResolver.bulkInsert(JobColumns.uri, valuesArray)
        return true
    }

    /**
     * Synchronizes pay classification options available for the current job.
     * Updates available pay items for time entry.
     *
     * @return True if jobs were successfully synchronized
     */
    private fun syncJobs(): Boolean {
        val apiResponse = heavyJobApi.getJobs(businessUnit.description, currentJob?.code).execute()
        if (!apiResponse.isSuccessful) return false
        val currentJobId = currentJob?.id
        resolver.apply {
            // Pay items of the current job are deactivated first. If the body is null they all
            // stay inactive and the step still succeeds.
            update(
                PayItemColumns.uri,
                ContentValues().apply {
                    put("IsActive", false)
                },
                "JobID=?",
                arrayOf(currentJobId.toString())
            )
            apiResponse.body()?.let {
                bulkInsert(
                    PayItemColumns.uri,
                    it.map { item ->
                        item.toContentValues().apply {
                            // The server's _id is dropped so it is not written into the local _id
                            // column.
                            remove("_id")
                            put("JobID", currentJobId)
                            put("DateTimeStamp", NetworkUtils.getTimestamp())
                            put("IsActive", true)
                        }
                    }.toTypedArray()
                )
            }
        }
        return true
    }

    /**
     * Updates application flags based on product capabilities.
     *
     * @param appPrefs Application preferences manager
     * @return True if heavy job flags were successfully synchronized
     */
    private fun syncHeavyJobFlags(appPrefs: AppPreferences): Boolean {
        val apiResponse = unifiedDataApi.getProductInfo().execute()
        if (!apiResponse.isSuccessful) return false

        // Each event is posted after its flag is written. A successful response with no body
        // changes neither flag.
        apiResponse.body()?.let { resp ->
            saveBoolean(appPrefs.prefs, "has_heavyjob", resp.hasHeavyJob())
            appPrefs.eventBus.post(SettingEvent.SETTING_HAS_HEAVYJOB)
            saveBoolean(appPrefs.prefs, "has_safety", resp.hasSafety())
            appPrefs.eventBus.post(SettingEvent.SETTING_HAS_SAFETY)
        }
        return true
    }

    /**
     * Synchronizes signature question lists for the current business unit.
     *
     * @return True if payclass options were successfully synchronized
     */
    private fun syncPayclassOptions(): Boolean {
        val apiResponse = heavyJobApi.getSignatureQuestions(businessUnit.description, currentJob?.code).execute()
        if (!apiResponse.isSuccessful) return false
        apiResponse.body()?.let {
            // The signature tab reads the questions from ixnotia_signature_questions, which the
            // time card DAO keeps by id: the DAO binds the id as a number, so a question's id is
            // its number (its slot), and a later sync's question of that number replaces it.
            val dao = DependencyInjector.get(applicationContext).databaseManager().getDatabase(account).timeCardDao()
            dao.saveEntries(ArrayList(
                    it.map { s ->
                        val businessUnitId = businessUnit.id!!
                        // Question type 0 is stored as a yes/no question.
                        SignatureQuestions(s.questionNumber.toLong(), s.id, s.question, s.questionType == 0, s.questionNumber.toLong(), businessUnitId)
                    }
            ))
        }
        return true
    }

    /**
     * Synchronizes user profile information from the field identity API.
     * Updates local preferences and credentials with user details.
     *
     * @return True if user profile was successfully synchronized
     */
    private fun syncUserProfile(): Boolean {
        val apiResponse = fieldIdentityApi.getUserInfo().execute()

        if (!apiResponse.isSuccessful) return false

        // Unlike the other steps, a successful response without a body makes this step fail.
        apiResponse.body()?.let { result ->
            val userFullName = "${result.firstName} ${result.lastName}"
            firebaseCrashlytics.setCustomKey("user_name", userFullName)
            firebaseAnalytics.setUserProperty("user_name", userFullName)

            firebaseCrashlytics.setCustomKey("company_name", result.companyName)
            firebaseAnalytics.setUserProperty("company_name", result.companyName)

            // This reads the worker's input flag. A request without the flag stores "false".
            val isDemoUser = isDemoUser
            // Save user info into the account
            val userId = result.userGuid
            val companyId = result.companyGuid
            val passCode = result.passCode
            val businessUnitName = result.businessUnitName
            val emailAddress = result.emailAddress
            val firstName = result.firstName
            val lastName = result.lastName
            val employeeCode = result.employeeCode
            val companyName = result.companyName
            val isAcigCompany = result.isAcigCompany.toBoolean()
            val profilePhotoUrl = result.profilePhotoUrl

            // Save the user info to the account
            val account = AccountUtils.getAccount(applicationContext)
            val accountManager = AccountManager.get(applicationContext)
            accountManager.setUserData(account, "key_user_id", userId)
            accountManager.setUserData(account, "key_company_id", companyId)
            accountManager.setUserData(account, "key_pass_code", passCode)
            accountManager.setUserData(account, "key_business_unit_name", businessUnitName)
            accountManager.setUserData(account, "key_email_address", emailAddress)
            accountManager.setUserData(account, "key_first_name", firstName)
            accountManager.setUserData(account, "key_last_name", lastName)
            accountManager.setUserData(account, "key_employee_code", employeeCode)
            accountManager.setUserData(account, "key_company_name", companyName)
            accountManager.setUserData(account, "key_is_acig_company", isAcigCompany.toString())
            accountManager.setUserData(account, "key_profile_photo_url", profilePhotoUrl)
            accountManager.setUserData(account, "key_is_demo_user", isDemoUser.toString())

            val oldUserGuid = accountUser.userGuid
            // Remote config is refetched only when a previously known user is replaced by a
            // different one, not on a first login.
            if (oldUserGuid != null && oldUserGuid != userId) {
                remoteConfig.fetchConfig()
            }

            // The chat user is reset only when a connected chat user differs from the profile's
            // user.
            chatClientManager.clientState.value?.getCurrentUser()?.let { if (it.id != userId) chatClientManager.clearClient() }
            // Save the user preferences
            val appPrefs = preferencesManager.configStore
            appPrefs.prefs.edit().putBoolean("pref_disable_overtime", result.isOvertimeDisabled.toBoolean()).apply()
            saveBoolean(preferencesManager.configStore.prefs, "pref_disable_double_overtime", result.isDoubleOvertimeDisabled.toBoolean())
            return true
        }
        return false
    }

    /**
     * Synchronizes feature flags and module availability for the company.
     * Updates local settings to match company's provisioned features.
     *
     * @param jobPrefs Job preferences manager
     * @return True if feature flags were successfully synchronized
     */
    private fun syncFeatureFlags(jobPrefs: JobPrefs): Boolean {
        val user = AccountUser.AccountUserFactory.fromContext(applicationContext)
        // This needs the business unit refreshed by syncBusinessUnits, since its code is part of
        // the credentials.
        val credentials = CompanyCredentials(user.companyGuid, businessUnit.code, user.userGuid, user.passCode)
        val apiResponse = credentialService.getUserSettings(credentials).execute()

        if (!apiResponse.isSuccessful) return false

        val mobileConfig = apiResponse.body()?.data?.mobileConfig
        val prefs = jobPrefs.prefs

        /**
         * Process feature flags from mobile configuration.
         * Updates app preferences based on company's enabled features.
         */
        mobileConfig?.features?.forEach {
            // Unknown feature names are ignored, and features absent from the response keep their
            // previous value. Only an exact "Y" enables a feature.
            when (it.name) {
                "e360fuelreadings" -> {
                    saveBoolean(prefs, "pref_fuel_readings", "Y" == it.value)
                }
                "showcost" -> {
                    saveBoolean(prefs, "show_cost", "Y" == it.value)
                }
                "e360inspections" -> {
                    saveBoolean(prefs, "uses_equipment_360", "Y" == it.value)
                }
            }
        }

        /**
         * Update module availability in the database and process specific module flags.
         * Some modules require special handling beyond just availability flags.
         */
        mobileConfig?.modules?.let { list ->
            resolver.bulkInsert(
                AvailableModuleColumns.uri,
                list.map {
                    // The module preferences and config values are written while this array is
                    // built, so they are saved even if the bulk insert that follows fails.
                    ContentValues().apply {
                        put("module_name", it.name)
                        put("is_available", if (("Y" == it.value)) 1 else 0)
                        when (it.name) {
                            "multijobtimecard" -> saveBoolean(prefs, "pref_is_multi_job", "Y" == it.value)
                            "hcsschats" -> saveBoolean(prefs, "pref_has_chat", "Y" == it.value)
                            "cyrolia" -> saveBoolean(prefs, "is_hj_one", "Y" == it.value)
                            "safetyinspectionsfull" -> LocalDatabase.saveConfigValue(
                                "IsPaidSafetyInspections", if ("Y" == it.value) "Y" else "N"
                            )
                            "safetymeetingfull" -> LocalDatabase.saveConfigValue(
                                "IsPaidSafetyMeetings", if ("Y" == it.value) "Y" else "N"
                            )
                        }
                    }
                }.toTypedArray()
            )
        }
        return true
    }

    /**
     * running is true from the start of doWork until its results are known, and it can be read
     * from outside the worker.
     */
    companion object {
        // Set while a sync is in progress
        val running: AtomicBoolean = AtomicBoolean()
    }

    /**
     * Utility class for enqueueing the MainSyncWorker with proper configuration.
     * Provides methods for one-time and periodic work setup.
     */
    object WorkScheduler {
        /**
         * Enqueues a one-time expedited work request for immediate synchronization.
         *
         * @param context Application context for WorkManager access
         */
        fun enqueueExpedited(context: Context) {
            // Both expedited helpers share this unique name. REPLACE cancels a pending or running
            // expedited sync and starts the new request.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "main_expedited_work",
                ExistingWorkPolicy.REPLACE,
                buildWorkRequest()
            )
        }

        /**
         * Enqueues an expedited work request with specific configuration flags.
         *
         * @param activity The calling activity for WorkManager access
         * @param ignoreTimeStamps Whether to ignore timestamps
         * @param isDemoUser Whether this sync is for a demo user account
         */
        fun enqueueExpeditedWithFlags(activity: Activity, ignoreTimeStamps: Boolean? = null, isDemoUser: Boolean? = null) {
            WorkManager.getInstance(activity).enqueueUniqueWork(
                "main_expedited_work",
                ExistingWorkPolicy.REPLACE,
                buildWorkRequest(ignoreTimeStamps = ignoreTimeStamps, isDemoUser = isDemoUser)
            )
        }

        /**
         * Schedules a periodic work request for background synchronization.
         * Runs the sync process every 4 hours to keep data current.
         *
         * @param activity The calling activity for WorkManager access
         */
        fun schedulePeriodic(activity: Activity) {
            val workManager = WorkManager.getInstance(activity)
            // KEEP leaves an already scheduled periodic sync as is, so repeated calls do not
            // restart its interval.
            val EXISTING = ExistingPeriodicWorkPolicy.KEEP
            val PERIODIC_WORK_INTERVAL = Duration.ofHours(4)
            // The initial delay equals the interval, so the first periodic run comes four hours
            // after scheduling rather than immediately.
            val workRequest = PeriodicWorkRequestBuilder<MainSyncWorker>(PERIODIC_WORK_INTERVAL)
                .addTag("main_work_tag")
                .setInitialDelay(PERIODIC_WORK_INTERVAL)
                .build()
            workManager.enqueueUniquePeriodicWork("main_periodic_work", EXISTING, workRequest)
        }

        /**
         * Builds a one-time work request with the specified configuration.
         *
         * @param ignoreTimeStamps Whether to ignore timestamps
         * @param isDemoUser Whether this sync is for a demo user account
         * @return Configured OneTimeWorkRequest instance
         */
        private fun buildWorkRequest(ignoreTimeStamps: Boolean? = null, isDemoUser: Boolean? = null): OneTimeWorkRequest {

            // Null flags are put into the input data unchanged. The worker reads them through
            // getBoolean with a false default. When the expedited quota is used up, the request
            // runs as regular work instead of being dropped.
            val workRequest = OneTimeWorkRequestBuilder<MainSyncWorker>()
                .setInputData(
                    workDataOf(
                        "extras_ignore_time_stamps" to ignoreTimeStamps,
                        "extras_is_demo_user" to isDemoUser
                    )
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag("main_work_tag")
                .build()

            return workRequest

        }
    }
}
