/*
 * Runs on a background worker once for each intent. It loads the foreman's time card for a date,
 * asks TimeCardApi for the crew's resources, and writes them as time card resource rows through
 * the content resolver. onHandleIntent injects the dependencies, can delete the card's current
 * resources, hands each returned entry to insertResourceRecords and then posts a DispatcherEvent
 * on the EventBus. insertResourceRecords picks a case from which of the employee and equipment
 * codes are non-empty. When the multi-job module is unavailable, it fills the automatic pay class
 * from resolvePayClassId.
 */
package com.solbetor.hcssmobile.ixnotia.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus
import account.AccountUtils
import android.app.IntentService
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import api.TimeCardApi
import com.solbetor.hcssmobile.provider.ProviderQueries
import com.solbetor.hcssmobile.ixnotia.api.models.DispatcherEmployee
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import injection.DependencyInjector
import app.dashboard.FeatureModule
import app.cyrolia.importer.IdProjection
import dispatch.DispatcherEvent
import javax.inject.Inject
import ixnotia.loader.TimeCardLoader
import app.model3.Employee
import app.model3.EmployeeType
import org.joda.time.LocalDate
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.timecard.TimeCard

class DispatcherResourceService : IntentService("DispatcherResourceService") {

    /**
     * These fields are set only by the inject call at the top of onHandleIntent; reading any of
     * them before that throws because they are lateinit.
     */
    @Inject lateinit var mTimeCardApi: TimeCardApi
    @Inject lateinit var mDbManager: DatabaseManager
    @Inject lateinit var mResolver: ContentResolver
    @Inject lateinit var mPrefsManager: AccountStoreProvider
    @Inject lateinit var mBus: EventBus

    val resolver: ContentResolver
        get() = mResolver

    /**
     * Writes zero, one or two rows under the resource URI for card b. Both codes present gives an
     * employee parent row plus an equipment child row, one code present gives one row of that
     * kind, and neither present writes nothing.
     */
    fun insertResourceRecords(p: DispatcherEmployee, b: TimeCard, jobId: Long) {
        val equipmentDao = mDbManager.getDatabase(AccountUtils.getAccount(this)).baseDao()
        val isModuleAvailable =
                ProviderQueries.isModuleAvailable(this, FeatureModule.MULTI_JOB_TIME_CARD)
        if (p.employeeCode.isNotEmpty() && p.equipmentCode.isNotEmpty()) {
            val employee = equipmentDao.findEquipmentByJobAndGuid(jobId, p.employeeCode)
            val equipment = equipmentDao.getEquipmentByCode(jobId, p.equipmentCode)

            // When either lookup by job and code fails, nothing is written, not even the employee
            // row.
            if (employee == null || equipment == null) {
                return
            }

            // The equipment row is attached as a child of the employee's resource row,
            // which is reused when it already exists.
            val uri = CyroLiaContract.TimeCardResourceUris.timeCardResourceUri
            val parentId: Long
            val timecardId = b.header.entity.timeCardId()
            val employeeId = employee.id
            val cursor = resolver.query(
                uri, IdProjection.ID_COLUMNS,
                "time_card_id = ? AND employee_id = ?",
                arrayOf("$timecardId", "$employeeId"),
                null, null
            )
            // If several rows match, the last one's id is taken as the parent; a null or empty
            // cursor leads to a new parent row.
            if (cursor != null && cursor.moveToLast()) {
                parentId = cursor.getLong(0)
            } else {
                val cv = ContentValues()
                cv.put("time_card_id", timecardId)
                cv.put("employee_id", employeeId)
                cv.put("import_source", EmployeeType.Dispatcher.source)
                // The automatic pay class is filled only when MULTI_JOB_TIME_CARD is not
                // available; otherwise the column is left out of the insert.
                if (!isModuleAvailable) {
                    cv.put("automatic_pay_class_id", resolvePayClassId(employee))
                }
                // The !! throws if the provider returns no URI for the new row.
                val result = resolver.insert(uri, cv)!!
                parentId = ContentUris.parseId(result)
            }
            cursor?.close()

            // The child equipment row is inserted only when a non-zero parent id was found or
            // created.
            if (parentId != 0L) {
                val cv = ContentValues()
                cv.put("time_card_id", timecardId)
                cv.put("equipment_id", equipment.id)
                cv.put("parent_resource_id", parentId)
                cv.put("import_source", EmployeeType.Dispatcher.source)
                resolver.insert(uri, cv)
            }
            return
        } else if (p.employeeCode.isNotEmpty()) {
            val employee =
                    equipmentDao.findEquipmentByJobAndGuid(jobId, p.employeeCode) ?: return
            // Unlike the two-code case, this case inserts nothing when the employee has no pay
            // class of its own.
            employee.payClassId ?: return

            val cv = ContentValues()
            cv.put("time_card_id", b.header.entity.timeCardId())
            cv.put("employee_id", employee.id)
            cv.put("import_source", EmployeeType.Dispatcher.source)
            if (!isModuleAvailable) {
                cv.put("automatic_pay_class_id", resolvePayClassId(employee))
            }
            val uri = CyroLiaContract.TimeCardResourceUris.timeCardResourceUri
            resolver.insert(uri, cv)

        } else if (p.equipmentCode.isNotEmpty()) {
            val equipment =
                    equipmentDao.getEquipmentByCode(jobId, p.equipmentCode) ?: return

            val cv = ContentValues()
            cv.put("time_card_id", b.header.entity.timeCardId())
            cv.put("equipment_id", equipment.id)
            cv.put("import_source", EmployeeType.Dispatcher.source)

            val uri = CyroLiaContract.TimeCardResourceUris.timeCardResourceUri
            resolver.insert(uri, cv)
        }
    }

    // A pay class set for the business unit takes precedence over the employee's own.
    fun resolvePayClassId(employee: Employee): Long? {
        val equipmentDao = mDbManager.getDatabase(AccountUtils.getAccount(this)).baseDao()
        val businessUnitId = mPrefsManager.configStore.getCurrentBusinessUnitFor(this)
        val employeeId = employee.id
        val globalId = employee.payClassId

        var result: Long? = globalId
        if (employeeId != null) {
            val jobBasedIdOrNull = equipmentDao.findEquipmentIdByJob(employeeId, businessUnitId)
            if (jobBasedIdOrNull != null) {
                result =  jobBasedIdOrNull
            }
        }
        return result
    }

    override fun onHandleIntent(intent: Intent?) {
        // Injection must come first, since every later step uses the injected fields.
        DependencyInjector.get(this).inject(this)
        if (intent == null) return
        // Without a foreman code the intent is dropped and no event is posted.
        val foremanCode = intent.getStringExtra("arg_foreman_code") ?: return
        val timeCardDate = intent.getStringExtra("arg_time_card_date")
        val replace = intent.getBooleanExtra("arg_overwrite_crew", false)
        // the card loader and the crew's employee/equipment lookups are keyed by business unit
        val jobId = mPrefsManager.configStore.getCurrentBusinessUnitFor(this)
        val businessUnitId = mPrefsManager.configStore.getCurrentBusinessUnitFor(this)
        // The crew code sent to the API is the code of the entity detail found by business-unit
        // id.
        val crewCode =
                mDbManager.getDatabase(AccountUtils.getAccount(this)).syncDao().findEntityDetailById(
                    businessUnitId
                ).code

        // Starter writes the date with LocalDate.toString, so this parse reads back the same ISO
        // form.
        val localDate = LocalDate.parse(timeCardDate)
        // The loader runs synchronously on this worker thread; a null card ends the work without
        // an event.
        val timeCard =
                TimeCardLoader(this, jobId, mPrefsManager, localDate, foremanCode, 0).loadInBackground() ?: return

        try {
            val apiResponse =
                    mTimeCardApi.getCrewResources(foremanCode, crewCode, timeCardDate).execute()
            if (apiResponse.isSuccessful) {
                val employees = apiResponse.body()
                // Existing resources are deleted one by one by id, but only when overwrite was
                // asked for and the server returned at least one entry, so an empty reply never
                // clears the crew.
                if (replace && employees != null && employees.isNotEmpty()) {
                    val resources = timeCard.resourceEntries
                    if (resources.isNotEmpty()) {
                        for (g in resources) {
                            val uri =
                                    ContentUris.withAppendedId(
                                        CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
                                        g.entity.id
                                    )
                            resolver.delete(uri, null, null)
                        }
                    }
                }
                // A null body makes the !! throw, which lands in the catch below, so no event is
                // posted in that case.
                for (p in employees!!) {
                    insertResourceRecords(p!!, timeCard, jobId)
                }
                // Posts NO_RESOURCES for an empty list and RETRIEVED_RESOURCES otherwise; an
                // unsuccessful response also posts NO_RESOURCES.
                if (employees.isEmpty()) {
                    mBus.post(DispatcherEvent.NO_RESOURCES)
                } else {
                    mBus.post(DispatcherEvent.RETRIEVED_RESOURCES)
                }
            } else {
                mBus.post(DispatcherEvent.NO_RESOURCES)
            }
        } catch (error: Exception) {
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().log(error.toString())
        }
    }

    object Starter {
        @JvmStatic
        fun start(context: Context, foremanCode: String, date: LocalDate, overwriteCrew: Boolean) {
            val i = Intent(context, DispatcherResourceService::class.java)
            i.putExtra("arg_foreman_code", foremanCode)
            i.putExtra("arg_time_card_date", date.toString())
            i.putExtra("arg_overwrite_crew", overwriteCrew)
            context.startService(i)
        }
    }
}
