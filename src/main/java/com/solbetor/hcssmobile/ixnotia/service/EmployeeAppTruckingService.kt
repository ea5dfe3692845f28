/*
 * Runs on a background worker once for each intent. It fetches the trucking clock results for the
 * employees on a foreman's time card and copies their shift and meal times into the card's
 * resource rows. onHandleIntent injects the dependencies, finds the job's Guid, loads the card and
 * sends its employees' master guids to TimeCardApi. For each employee in the reply, it either
 * finds that employee's existing resource row or inserts a new Trucking row. It then hands the row
 * id to updateTimeCardRow, which writes the times and notes.
 */
package com.solbetor.hcssmobile.ixnotia.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import account.AccountUtils
import android.app.IntentService
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import api.TimeCardApi
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import injection.DependencyInjector
import javax.inject.Inject
import ixnotia.loader.TimeCardLoader
import app.model3.EmployeeType
import org.joda.time.DateTime
import org.joda.time.LocalDate
import app.data.AccountStoreProvider
import app.data.DatabaseManager

class EmployeeAppTruckingService : IntentService("EmployeeAppTruckingService") {
    /**
     * Set only by the inject call in onHandleIntent; reading them earlier throws because they are
     * lateinit.
     */
    @Inject lateinit var mTimeCardApi: TimeCardApi
    @Inject lateinit var mDbManager: DatabaseManager
    @Inject lateinit var mResolver: ContentResolver
    @Inject lateinit var mPrefsManager: AccountStoreProvider

    /**
     * Only non-empty values go into the update, so a blank start, end or note leaves the stored
     * column unchanged. Each time string is parsed by Joda DateTime into epoch millis. A parse
     * failure throws, and the catch in onHandleIntent handles it.
     */
    fun updateTimeCardRow(
            truckingEmployee: EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee,
            id: Long
    ) {
        val cv = ContentValues()
        cv.put("_id", id)

        run {
            // End notes of the shift and both meals are joined line by line.
            var notes = ""
            truckingEmployee.shift?.let { shift ->
                if (shift.start.isNotEmpty()) {
                    cv.put("start_time", DateTime(shift.start).millis)
                }
                if (shift.end.isNotEmpty()) {
                    cv.put("end_time", DateTime(shift.end).millis)
                }
                if (shift.endNote.isNotEmpty()) {
                    notes += shift.endNote
                }
            }

            truckingEmployee.meal1?.let { meal1 ->
                if (meal1.start.isNotEmpty()) {
                    cv.put("meal_one_start_time", DateTime(meal1.start).millis)
                }
                if (meal1.end.isNotEmpty()) {
                    cv.put("meal_one_end_time", DateTime(meal1.end).millis)
                }
                if (meal1.endNote.isNotEmpty()) {
                    // Example: shift note "A", an empty first-meal note and second-meal note "C"
                    // give "A\nC"; a newline is added only when notes already hold text.
                    notes += if (notes.isNotEmpty()) "\n" + meal1.endNote
                    else meal1.endNote
                }
            }
            truckingEmployee.meal2?.let { meal2 ->
                if (meal2.start.isNotEmpty()) {
                    cv.put("meal_two_start_time", DateTime(meal2.start).millis)
                }
                if (meal2.end.isNotEmpty()) {
                    cv.put("meal_two_end_time", DateTime(meal2.end).millis)
                }
                if (meal2.endNote.isNotEmpty()) {
                    notes += if (notes.isNotEmpty()) "\n" + meal2.endNote
                    else meal2.endNote
                }
            }
            if (notes.isNotEmpty()) {
                cv.put("note", notes)
            }
        }
        val uri =
                ContentUris.withAppendedId(
                    CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
                    id
                )
        // The update targets the single row whose id is appended to the resource URI.
        mResolver.update(uri, cv, null, null)

    }

    override fun onHandleIntent(intent: Intent?) {
        DependencyInjector.get(this).inject(this)
        if (intent == null) return
        val foremanCode = intent.getStringExtra("arg_foreman_code") ?: return
        val timeCardDate = intent.getStringExtra("arg_time_card_date")
        // The ISO date from the intent is reformatted as month/day/year with slashes for the API
        // call.
        val date = LocalDate.parse(timeCardDate).toString("MM/dd/yyyy")
        val businessUnitId = mPrefsManager.configStore.getCurrentBusinessUnitFor(this)
        val jobId = mPrefsManager.configStore.getCurrentJobFor(this)
        val projection = arrayOf("Guid")

        // Looks up the job's Guid by job id; the loop keeps the last row's value, and uuid stays
        // null when no row matches.
        val cursor = mResolver.query(
            HdmContract.JobColumns.uri, projection, "ID =?", arrayOf(jobId.toString()), null
        )
        var uuid: String? = null
        cursor?.use {
            while (it.moveToNext()) {
                uuid = it.getString(0)
            }
        }

        val localDate = LocalDate.parse(timeCardDate)
        val timeCard =
                TimeCardLoader(this, businessUnitId, mPrefsManager, localDate, foremanCode, 0).loadInBackground()!!
        val employees = timeCard.items
        val empCodes = ArrayList<String>()
        // Collects each card item's master guid; when the card has no items, a single empty string
        // is sent in their place.
        employees.forEach { employee -> empCodes.add(employee.masterGuid) }
        if (employees.isEmpty()) {
            empCodes.add("")
        }

        try {
            val api = mTimeCardApi.fetchTruckingEmployees(uuid, foremanCode,
                date,
                empCodes,false)
                    .execute()

            if (api.isSuccessful) {
                api.body()?.employeeClockResults?.employees?.forEach { e ->
                    var id: Long? = null
                    // Employees already on the card reuse their first resource row found by master
                    // guid. Others get a new Trucking row, but only when a base record exists for
                    // their id; otherwise they are skipped.
                    if (empCodes.contains(e.id)) {
                        val cyroLiaDao = mDbManager.getDatabase(AccountUtils.getAccount(this)).timeCardDao()
                        val employee = cyroLiaDao.findFirstResourceByMasterGuid(e.id)
                        id = employee?._id
                    } else {
                        val cv = ContentValues()
                        val employee = mDbManager.getDatabase(AccountUtils.getAccount(this)).baseDao().getRecordExist(e.id)
                        val employeeId = employee?.id
                        employeeId?.let {
                            cv.put("time_card_id", timeCard.header.entity.timeCardId())
                            cv.put("employee_id", employeeId)
                            cv.put("import_source", EmployeeType.Trucking.source)
                            val uri = CyroLiaContract.TimeCardResourceUris.timeCardResourceUri
                            // The !! throws if the provider returns no URI, and the catch below
                            // handles that.
                            val result = mResolver.insert(uri, cv)!!
                            id = ContentUris.parseId(result)
                        }
                    }
                    // The times are written only when a row id was found or created.
                    id?.let { updateTimeCardRow(e, it) }
                }
            }
        } catch (error: Exception) {
            // Any failure, including a bad time string in updateTimeCardRow, is logged to the
            // stack trace and to Crashlytics, and the rest of the reply's employees are skipped.
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().log(error.toString())
        }
    }
}
