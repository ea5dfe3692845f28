package com.solbetor.hcssmobile.ixnotia.work

import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import account.SendManager
import api.EventsApi
import api.FilesApi
import api.TimeCardApi
import app.coroutines.DispatcherHolder
import app.dao.CyroLiaDao
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import app.firebase.TimeCardResponseBody
import com.solbetor.hcssmobile.api.models.event.EventFuelWrapper
import com.solbetor.hcssmobile.api.models.event.EventResponseWrapper
import com.solbetor.hcssmobile.businessobjects.AccountUser
import app.timecard3.ErrorDetailHandler
import app.timecard3.TimeCardSynchronizer
import com.solbetor.hcssmobile.ixnotia.AnalysisFragment
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.utility.NotificationsManager
import database.Database
import diary.DiarySyncManager
import ixnotia.loader.TimeCardLoader
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import events.SyncEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import network.Network
import org.greenrobot.eventbus.EventBus
import sync.FormRenderer
import time.Clock
import java.io.IOException
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Brings the time cards of a job down from the server into the local database: the job given in
 * the input data, else the current job, over the given date range, else the synchroniser's default
 * range. Progress is posted on the event bus when the request asks for it.
 */
class TimeCardSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val dispatcher: DispatcherHolder,
    private val clock: Clock,
    private val resolver: ContentResolver,
    private val databaseManager: DatabaseManager,
    val settingsDao: EntityDao,
    val coreDao: EquipmentDao,
    val cyroLiaDao: CyroLiaDao,
    private val bus: EventBus,
    private val notificationsManager: NotificationsManager,
    private val accountStore: AccountStoreProvider,
    private val network: Network,
    private val eventsApi: EventsApi,
    private val formRenderer: FormRenderer,
    private val timeCardApi: TimeCardApi,
    private val filesApi: FilesApi,
    private val database: Database,
    private val sendManager: SendManager,
    private val synchronizer: TimeCardSynchronizer,
    private val diarySyncManager: DiarySyncManager,
    private val account: Account
) : CoroutineWorker(appContext, workerParameters) {

    /** The dispatcher the error details read the DAOs on. */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun doWork(): Result {
        isRunning.set(true)
        val notify = inputData.getBoolean(EXTRA_NOTIFY, false)
        if (notify) bus.post(SyncEvent.SYNC_STARTED)

        var success = false
        try {
            submitPushedCards()
            sendFuelTransfers()
            val jobId = inputData.getLong(
                EXTRA_JOB_ID, accountStore.configStore.getCurrentJobFor(applicationContext)
            )
            // The job's guid is what the server knows it by; a job not stored here syncs nothing.
            val jobGuid = synchronizer.queryIdMap(HdmContract.JobColumns.uri, "Guid", "ID")
                .entries.firstOrNull { it.value == jobId }?.key
            success = if (jobGuid == null) {
                true
            } else {
                try {
                    synchronizer.syncTimeCards(
                        jobGuid, inputData.getString(EXTRA_START_DATE), inputData.getString(EXTRA_END_DATE)
                    )
                    true
                } catch (e: IOException) {
                    false
                }
            }
        } finally {
            if (notify) bus.post(if (success) SyncEvent.SYNC_SUCCEEDED else SyncEvent.SYNC_FAILED)
            isRunning.set(false)
        }
        return if (success) Result.success() else Result.retry()
    }

    /**
     * Submits each card pushed from the time-card screen (ready to send, its transmission still
     * pending) through TimeCardSubmitTask, one request a job, with a fragment no screen holds; the
     * transmission is marked sent once its requests are made.
     */
    private fun submitPushedCards() {
        val db = databaseManager.getDatabase(account)
        resolver.query(
            CyroLiaContract.TimeCardUris.timeCardUri, arrayOf("_id", "date", "foreman_code", "business_unit_id"),
            "ready_to_send=1", null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val cardId = cursor.getLong(0)
                val queued = db.meetingDao().findConfigById(cardId, TransmissionType.TIME_CARD)
                if (queued?.transmissionStatus != TransmissionStatus.PENDING) continue
                // the loader's content observer takes the calling thread's looper
                if (Looper.myLooper() == null) Looper.prepare()
                val card = TimeCardLoader(
                    applicationContext as ContextWrapper, cursor.getLong(3), accountStore,
                    LocalDate.parse(cursor.getString(1)), cursor.getString(2), 0
                ).loadInBackground() ?: continue
                val fragment = AnalysisFragment()
                fragment.contentResolver = resolver
                fragment.sessionStore = accountStore
                fragment.databaseManager = databaseManager
                fragment.repository = settingsDao
                fragment.gson = network.gson
                fragment.cyroLiaApi = timeCardApi
                fragment.account = account
                fragment.selectedBusinessUnit = settingsDao.findEntityDetailById(cursor.getLong(3))
                fragment.setTimeCard(card)
                fragment.submitTask(applicationContext).run()
                if (fragment.resultCount > 0) {
                    sendManager.updateTransactionStatus(
                        SentTransmission(cardId, TransmissionType.TIME_CARD, TransmissionStatus.SUCCESSFUL, 200, null)
                    )
                }
            }
        }
    }

    /**
     * Posts each fuel reading whose FUEL_TRANSFER transmission is pending as a fuel event: the
     * reading's fueler (from), equipment (to), fuel type, amount and notes, with its card's foreman
     * and first job. The transmission is marked from the answer; a failed post leaves it pending
     * (with the answer kept), so a later sync or a long press in the outbox sends it again.
     */
    private fun sendFuelTransfers() {
        val db = databaseManager.getDatabase(account)
        val user = AccountUser.fromAccount(applicationContext, account)
        databaseManager.getWritableDatabase(account).query(
            "SELECT f.id, equipment.master_guid AS to_guid, equipment.code AS to_code, fueler.master_guid AS from_guid, " +
                "fueler.code AS from_code, f.fuel_amount, fuel_type.code AS fuel_type, f.notes, c.date, c.foreman_code, " +
                "foreman.master_guid AS foreman_guid, foreman.description AS foreman_name, Job.Code AS job_code, " +
                "BusinessUnit.Code AS unit_code, BusinessUnit.MasterGuid AS unit_guid " +
                "FROM equipment_resource_fuel f JOIN ixnotia_resource r ON r._id = f.equipment_resource_id " +
                "JOIN ixnotia c ON c._id = r.time_card_id LEFT JOIN equipment ON equipment._id = r.equipment_id " +
                "LEFT JOIN equipment AS fueler ON fueler._id = f.fueler_equipment_id LEFT JOIN fuel_type ON fuel_type.ID = f.fuel_type_id " +
                "LEFT JOIN employee AS foreman ON foreman.code = c.foreman_code AND foreman.business_unit_id = c.business_unit_id " +
                "LEFT JOIN Job ON Job.ID = (SELECT MIN(job_id) FROM ixnotia_job WHERE time_card_id = c._id) " +
                "LEFT JOIN BusinessUnit ON BusinessUnit.ID = c.business_unit_id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val fuelId = cursor.getLong(0)
                val queued = db.meetingDao().findConfigById(fuelId, TransmissionType.FUEL_TRANSFER)
                if (queued?.transmissionStatus != TransmissionStatus.PENDING) continue
                val text = { column: String -> cursor.getString(cursor.getColumnIndexOrThrow(column)) ?: "" }
                val data = EventFuelWrapper.FuelHolder.FuelData(
                    foremanMasterGuid = text("foreman_guid"), foremanCode = text("foreman_code"),
                    foremanDescription = text("foreman_name"), fromMasterGuid = text("from_guid"), jobCode = text("job_code"),
                    fromCode = text("from_code"), toMasterGuid = text("to_guid"), toCode = text("to_code"),
                    amount = text("fuel_amount"), fuelType = text("fuel_type"),
                    // the reading records no kind of transfer: sent empty
                    transferType = "", notes = text("notes"),
                    transferTimeStamp = EventFuelWrapper.DATE_TIME_FORMATTER.format(LocalDateTime.now())
                )
                val holder = EventFuelWrapper.FuelHolder(
                    user.companyGuid ?: "", text("unit_code"), text("unit_guid"), text("unit_guid"), "Android 2025.1.0",
                    DateTime.now().withZone(DateTimeZone.UTC).toString(), data, "Android", "2025.1.0"
                )
                // the event is dated by its card's day
                val event = EventFuelWrapper(
                    network.gson.toJson(holder), text("unit_guid"),
                    EventFuelWrapper.DATE_FORMATTER.format(java.time.LocalDate.parse(text("date"))), text("job_code"), "false"
                )
                val answer = try {
                    eventsApi.postFuelEvent(event).execute().body() ?: EventResponseWrapper.failed()
                } catch (e: IOException) {
                    continue
                }
                sendManager.updateTransactionStatus(
                    SentTransmission(
                        fuelId, TransmissionType.FUEL_TRANSFER,
                        if (answer.isSuccess) TransmissionStatus.SUCCESSFUL else TransmissionStatus.PENDING,
                        answer.statusCode(), answer.toJson()
                    )
                )
            }
        }
    }

    /** One entity of a server error, with its code and description looked up locally. */
    fun onSyncErrorDetail(error: TimeCardResponseBody.ResponseError.ErrorEntity): String =
        ErrorDetailHandler(this, 0).invoke(error) as String

    object Scheduler {

        @JvmStatic
        fun enqueue(context: Context) {
            schedule(context, null, null, null, null)
        }

        @JvmStatic
        fun enqueueWithParams(context: Context, jobId: Long?, notify: Boolean, startDate: String?, endDate: String?) {
            schedule(context, jobId, notify, startDate, endDate)
        }

        /**
         * KEEP: a sync already waiting covers this request, so repeated taps enqueue nothing more.
         */
        @JvmStatic
        fun schedule(context: Context, jobId: Long?, notify: Boolean?, startDate: String?, endDate: String?) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME, ExistingWorkPolicy.KEEP, buildRequest(jobId, notify, startDate, endDate)
            )
        }
    }

    companion object {
        private const val WORK_NAME = "time_card_sync_work"
        private const val EXTRA_JOB_ID = "extra_job_id"
        private const val EXTRA_NOTIFY = "extra_notify"
        private const val EXTRA_START_DATE = "extra_start_date"
        private const val EXTRA_END_DATE = "extra_end_date"

        @JvmField
        val isRunning = AtomicBoolean(false)

        /** Null arguments are stored without a value, so the worker uses its defaults. */
        @JvmStatic
        fun buildRequest(jobId: Long?, notify: Boolean?, startDate: String?, endDate: String?): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(TimeCardSyncWorker::class.java)
                .setInputData(
                    workDataOf(
                        EXTRA_JOB_ID to jobId,
                        EXTRA_NOTIFY to notify,
                        EXTRA_START_DATE to startDate,
                        EXTRA_END_DATE to endDate
                    )
                )
                .build()

        /** The sync the time-card screen starts by hand: current job, progress shown. */
        @JvmStatic
        fun sync(context: Context) {
            Scheduler.schedule(context, null, true, null, null)
        }
    }
}
