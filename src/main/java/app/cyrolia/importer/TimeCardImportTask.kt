/*
 * Imports workforce hours from the MyField API into the time card held by the loader, and runs on
 * a background thread. It reads the loader's CyroLiaInfo and resolves the job, foreman and
 * employee guids through the DAOs. It then sends one hours request for the card's date and passes
 * each returned employee to TimeCardImporter.importEntry. The importer's createdQuantities map is
 * cleared before that loop, so quantity rows are shared only within one run. Each outcome is
 * reported by posting a single ImportResult on the importer's bus, and the card is marked synced
 * only when no entry reports a missing employee, cost code or equipment.
 */
package app.cyrolia.importer

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.api.models.AutoValue_WorkforceHoursRequest
import com.solbetor.hcssmobile.api.models.AutoValue_WorkforceHoursRequest_WorkforceEmployeeWrapper
import com.solbetor.hcssmobile.api.models.AutoValue_WorkforceHoursRequest_WorkforceJobWrapper
import com.solbetor.hcssmobile.api.models.WorkforceHoursResponse2
import events.ImportResult
import java.io.IOException
import ixnotia.loader.TimeCardLoader
import app.model3.SyncStatus2
import app.model3.CyroLia
import app.timecard.TimeCard2
import app.timecard.CyroLiaInfo

/**
 * Holds no state of its own: the importer supplies the DAOs, API, bus and content access, and the
 * loader supplies the time card snapshot.
 */
class TimeCardImportTask(
        private val importer: TimeCardImporter,
        private val source: TimeCardLoader
) : Runnable {
    /**
     * Does nothing at all, and posts no result, when the loader has no result yet.
     */
    override fun run() {
        val timeCardResult = source.result
        if (timeCardResult != null) {
            // The cast throws ClassCastException if the loader holds any other result type.
            val timeCardInfo = timeCardResult as CyroLiaInfo
            // Taken before the request, so the sync stamp written on success is the time the
            // import started, not the time it finished.
            val importTime = System.currentTimeMillis()
            val timeCard = timeCardInfo.header.entity

            // Get the jobs on the time card that we'd like to import to
            val timeCardJobs = timeCardInfo.jobGuids
            val jobsToImport: MutableList<String> = ArrayList()
            for (jobId in timeCardJobs) {
                // The !! throws if a job guid on the card has no record, which aborts the task
                // before any request is sent.
                jobsToImport.add(importer.coreDao.findEquipmentRecordByCode(jobId)!!.masterGuid)
            }

            // If the heavy job store isn't enabled, also add the configured account's job to the import
            if (!importer.prefManager.heavyJobStore.isHeavyJobOne) {
                // This step is skipped when isHeavyJobOne is true, and in that case the request
                // below sends an empty job list instead of jobsToImport.
                jobsToImport.add(importer.coreDao.getCodedEntity(importer.prefManager.configStore.getCurrentJobFor(importer.activity))!!.masterGuid)
            }
            val foremanCode = timeCard.foremanCode()

            // Get & validate foreman
            val foreman = importer.coreDao.findEquipmentByCode(foremanCode)
            // An unknown foreman code ends the import here with MISSING_EMPLOYEE and no network
            // call.
            if (foreman == null) {
                importer.bus.post(ImportResult.MISSING_EMPLOYEE)
            } else {

                // Get the employees on the time card
                val employees = timeCardInfo.items
                val employeeIds: MutableList<String> = ArrayList(employees.size)
                for (employeeValidationOutcome in employees) {
                    employeeIds.add(employeeValidationOutcome.masterGuid)
                }

                // Send the actual request to MyField

                val c = timeCard.approvedDate()
                val m = timeCard.timeCardGuid()
                val mm = timeCard.localDate.toString()
                val f = timeCard.foremanCode()

                // The masterGuids of these entities become the job filter applied to the returned
                // hours below; a lookup that returns null throws through !!.
                val queryFilteredEntities = importer.settingsDao.queryFilteredEntities(c, m, mm, f)
                val ids: MutableList<String> = java.util.ArrayList(queryFilteredEntities.size)
                for (i in queryFilteredEntities){
                    ids.add(importer.coreDao.getCodedEntity(i)!!.masterGuid)
                }

                // Get the date of the timecard
                val date = timeCard.localDate

                // The foreman is always sent as the sole entry of the first employee list, and the
                // third flag is true only when the card has at least one employee.
                val request = AutoValue_WorkforceHoursRequest(date.toString(),
                        true,
                        employeeIds.isNotEmpty(),
                        false,
                        AutoValue_WorkforceHoursRequest_WorkforceJobWrapper(if (importer.prefManager.heavyJobStore.isHeavyJobOne) listOf() else jobsToImport),
                        AutoValue_WorkforceHoursRequest_WorkforceEmployeeWrapper(listOf(foreman.masterGuid), employeeIds)
                )

                try {
                    // Load response synchronously (since this task is already async)
                    val response = importer.myFieldApi.getWorkforceHours(request).execute()
                    // A non-success status and a null body both count as a failed network request.
                    if (response.isSuccessful && response.body() != null) {
                        // Unchecked cast: the body is taken to be a list of
                        // WorkforceHoursResponse2.
                        val hours = response.body() as List<WorkforceHoursResponse2>
                        if (hours.isEmpty()) {
                            importer.bus.post(ImportResult.NOTHING_TO_IMPORT)
                            return
                        }

                        // Load hours into DB
                        var allEmployeesValid = true
                        var allEquipdValid = true
                        var validationResult: ImportResult? = null
                        // Cleared so that quantity rows created in an earlier run are not reused;
                        // within this run they are shared across employees.
                        importer.createdQuantities.clear()
                        for (guyWithAllHoursToTheirName in hours) {

                            // Skip this hour entry if we've got nothing to import
                            val logsToImport = guyWithAllHoursToTheirName.hours
                            // Keeps only the hour entries whose jobId is among the filtered job
                            // guids; for example, ids [A] with hours on jobs A and B keeps only
                            // the A entry.
                            logsToImport.retainAll { ids.contains(it.jobId) }
                            // An employee with no kept hours is still imported when the schedule
                            // has a start time, so their times, meals and breaks are still
                            // written.
                            if (logsToImport.isEmpty() && guyWithAllHoursToTheirName.schedule.startTime.isNullOrEmpty()) {
                                continue
                            }
                            // A null result (the loader lost its result) or SUCCESS sets no flag,
                            // so either counts as success.
                            val result = importer.importEntry(guyWithAllHoursToTheirName, logsToImport, source)
                            // Only the last MISSING_COST_CODE is kept, along with its extras;
                            // importEntry returns MISSING_EQUIPMENT instead when one employee has
                            // both failures.
                            if (result == ImportResult.MISSING_COST_CODE) {
                                validationResult = result
                            } else if (result == ImportResult.MISSING_EMPLOYEE) {
                                allEmployeesValid = false
                            } else if (result == ImportResult.MISSING_EQUIPMENT) {
                                allEquipdValid = false
                            }
                        }
                        // Results are posted in this order of priority: missing employee, then
                        // cost code, then equipment; rows already written for other entries stay
                        // in place whichever result is posted.
                        if (!allEmployeesValid) {
                            importer.bus.post(ImportResult.MISSING_EMPLOYEE)
                        } else if (validationResult != null) { // Invalid cost code
                            importer.bus.post(validationResult)
                        } else if (!allEquipdValid) {
                            importer.bus.post(ImportResult.MISSING_EQUIPMENT)
                        } else { // Success

                            // Mark the time card as synced
                            importer.cyroLiaDao.updateMyFieldSyncs(CyroLia.TimeCardSyncState.MyFieldSync(timeCard.timeCardId(), importTime, SyncStatus2.UP_TO_DATE))
                            importer.bus.post(ImportResult.SUCCESS)
                        }
                    } else {
                        importer.bus.post(ImportResult.NETWORK_REQUEST_FAILED)
                    }
                } catch (e: IOException) {
                    // An IOException from execute is reported the same way as a failed response
                    // and is logged to Crashlytics; other exceptions are not caught here.
                    importer.bus.post(ImportResult.NETWORK_REQUEST_FAILED)
                    FirebaseCrashlytics.getInstance().log(e.toString())
                }
            }
        }

    }

}
