/*
 * Merges one employee's MyField hours into a time card through the app's content provider.
 * importEntry picks or creates the employee's resource row and writes the schedule times, meals,
 * breaks and a combined note onto it. For each hour entry it then finds or inserts a cost code
 * quantity row and replaces the hours for it, doing the same for equipment child resources placed
 * under the employee. createTimeCardEmployee and resolveEquipmentResource insert the missing
 * employee and equipment rows. The loaded CyroLiaInfo does not see these inserts, so new rows are
 * tracked in createdQuantities (which the caller clears) and in a per-call equipment map.
 */
package app.cyrolia.importer

import org.greenrobot.eventbus.EventBus
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import api.TimeCardApi
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.api.models.WorkforceHoursResponse2
import com.solbetor.hcssmobile.api.models.WorkforceHoursResponse2.WorkforceHours
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract.TimeCardEntryUris
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract.TimeCardQuantityUris
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract.TimeCardResourceUris
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.dao.CyroLiaDao
import injection.DependencyInjector
import events.ImportResult
import ixnotia.loader.TimeCardLoader
import app.model3.Employee
import app.model3.EmployeeType
import app.model3.Equipment
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.PeriodFormatterBuilder
import app.data.AccountStoreProvider
import app.timecard.CyroLiaInfo
import app.timecard.CostDetail
import app.timecard.TimeCardResource
import app.timecard.data.ValidationOutcome

/**
 * Every read and write goes through the given activity's contentResolver, and the DAOs, API and
 * bus come from that activity's injector.
 */
class TimeCardImporter(
    val activity: CyroLiaActivity
) {

    /**
     * Injection happens in the constructor; any lateinit field the injector leaves unset throws
     * UninitializedPropertyAccessException on first use.
     */
    init {
        DependencyInjector.get(activity).inject(this)
    }
    lateinit var prefManager: AccountStoreProvider
    lateinit var myFieldApi: TimeCardApi
    lateinit var bus: EventBus
    lateinit var coreDao: EquipmentDao
    lateinit var  settingsDao: EntityDao
    lateinit var  cyroLiaDao: CyroLiaDao
    // Quantity rows inserted during the current import run (cleared as it starts), which the
    // loaded time card does not yet contain; a cost code's row is shared by every employee
    val createdQuantities = mutableMapOf<Any?, Long>()

    /**
     * Returns null when the loader has no result, and MISSING_EMPLOYEE when no resource row can be
     * found or created. Otherwise it returns MISSING_EQUIPMENT, the cost code failure or SUCCESS.
     * Hours come from itemsToImport, while the note is built from mergeItem.hours.
     */
    fun importEntry(
        mergeItem: WorkforceHoursResponse2,
        itemsToImport: List<WorkforceHours>,
        source: TimeCardLoader
    ): ImportResult? {
        val timeCardResult = source.result ?: return null
        val timeCardInfo = timeCardResult as CyroLiaInfo

        // First find this employee
        val allTimecardResources = timeCardInfo.items
        var matchingEmployee: Employee? = null
        // The first card employee whose masterGuid equals the response's employeeId is used; with
        // no match the resource list stays empty and a new employee row is created below.
        for (employee in allTimecardResources) {
            if (employee.masterGuid == mergeItem.employeeId) {
                matchingEmployee = employee
                break
            }
        }
        val allResources = timeCardInfo.resourceEntries

        // Find all resources scheduled to this employee
        val resourcesForEmployee: MutableList<ValidationOutcome<TimeCardResource>> = ArrayList()
        if (matchingEmployee != null) {
            for (resource in allResources) {
                // Skip resources that don't belong to this employee
                if (matchingEmployee.id == null || resource.entity.employeeId != matchingEmployee.id) {
                    continue
                }
                resourcesForEmployee.add(resource)
            }
        }
        var resource: Long?

        // If that employee is not on this timecard, add them
        if (resourcesForEmployee.isEmpty()) {
            // Null when the guid is unknown locally or the employee lacks an id or pay class,
            // which ends in MISSING_EMPLOYEE.
            resource = this.createTimeCardEmployee(timeCardInfo.header.entity.timeCardId(), mergeItem.employeeId)
        } else if (resourcesForEmployee.size == 1) {
            // If this employee exists on the time card once, use that record
            resource = resourcesForEmployee.first().entity.id
        } else {
            // If this employee exists multiple times on the time card,
            // - check to see if one of them is already imported from MyField.. if so, add time to
            //   that one
            // - if not, add a new one
            val existingMyFieldEntry = resourcesForEmployee.firstOrNull { status -> status.entity.gpsId == "MyField" }
            // Only the first row whose gpsId is MyField receives the time; any other MyField rows
            // are left alone.
            resource = if (existingMyFieldEntry != null) {
                existingMyFieldEntry.entity.id
            } else {
                this.createTimeCardEmployee(timeCardInfo.header.entity.timeCardId(), mergeItem.employeeId)
            }
        }
        // A null id, from a failed creation or from an existing row without an id, skips every
        // write.
        if (resource != null) {
            val finalResource = resource
            val date = timeCardInfo.header.entity.localDate

            // First do resource-level updates (note, start time, meal times, breaks)
            var updateAttributes = ContentValues()
            // Parses durations written as hours:minutes:seconds with an optional fraction; for
            // example, 08:30:00 gives 8 h 30 min, or 30,600,000 ms after toStandardDuration.
            val badWrongFixKinofCurrentlyRequired = PeriodFormatterBuilder().appendHours()
                .appendLiteral(":")
                .appendMinutes()
                .appendLiteral(":")
                .appendSecondsWithOptionalMillis().toFormatter()
            // totalDuration is parsed even when there is no start time; Joda throws
            // IllegalArgumentException out of importEntry for text that does not fit the pattern.
            val scheduleDuration = badWrongFixKinofCurrentlyRequired.parsePeriod(mergeItem.schedule.totalDuration).toStandardDuration()

            // Add times
            if (mergeItem.schedule.startTime != null) {
                // The schedule's local time is placed on the card's date in the default time zone
                // and stored as epoch millis.
                updateAttributes.put("start_time", date.toDateTime(LocalTime.parse(mergeItem.schedule.startTime)).millis)
            }
            // An explicit end time is placed on the same date as the start and is never moved to
            // the next day.
            if (mergeItem.schedule.endTime != null) {
                updateAttributes.put("end_time",
                    date.toDateTime(LocalTime.parse(mergeItem.schedule.endTime)).millis)
                updateAttributes.put("import_source", "MyField")
            } else if ((mergeItem.schedule.startTime != null) && (scheduleDuration!!.millis > 0)) {
                updateAttributes.put("end_time",
                    date.toDateTime(LocalTime.parse(mergeItem.schedule.startTime)).plus(scheduleDuration.millis).millis)
            }

            // Add meal data
            if (mergeItem.schedule.lunchBreakStartTime != null && mergeItem.schedule.lunchBreakDuration != null) {
                val mealOneStart: DateTime = date.toDateTime(LocalTime.parse(mergeItem.schedule.lunchBreakStartTime))
                val mealOneDuration = badWrongFixKinofCurrentlyRequired.parsePeriod(mergeItem.schedule.lunchBreakDuration).toStandardDuration()
                // A meal is written only with both a start and a positive duration, and its end is
                // start plus duration; for example, 12:00 and 00:30:00 give 12:30.
                if (mealOneDuration.millis > 0) {
                    updateAttributes.put("meal_one_start_time", mealOneStart.millis)
                    updateAttributes.put("meal_one_end_time", mealOneStart.plus(mealOneDuration.millis).millis)
                    updateAttributes.put("meal_one_worked_through", false)
                }
            }
            if (mergeItem.schedule.nonLunchBreakStartTime != null && mergeItem.schedule.nonLunchBreakDuration != null) {
                val mealTwoStart = date.toDateTime(LocalTime.parse(mergeItem.schedule.nonLunchBreakStartTime))
                val mealTwoDuration = badWrongFixKinofCurrentlyRequired.parsePeriod(mergeItem.schedule.nonLunchBreakDuration).toStandardDuration()
                if (mealTwoDuration.millis > 0) {
                    updateAttributes.put("meal_two_start_time", mealTwoStart.millis)
                    updateAttributes.put("meal_two_end_time", mealTwoStart.plus(mealTwoDuration.millis).millis)
                    updateAttributes.put("meal_two_worked_through", false)
                }
            }

            // Add break data
            if (mergeItem.schedule.totalPaidBreaks == null) {
                // Break codes by paid break count: null gives 0 and 0, zero gives 2 and 0, one
                // gives 1 and 0, and any other value, negatives included, gives 1 and 1.
                updateAttributes.put("break_one", 0)
                updateAttributes.put("break_two", 0)
            } else if (mergeItem.schedule.totalPaidBreaks == 0) {
                updateAttributes.put("break_one", 2)
                updateAttributes.put("break_two", 0)
            } else if (mergeItem.schedule.totalPaidBreaks == 1) {
                updateAttributes.put("break_one", 1)
                updateAttributes.put("break_two", 0)
            } else {
                updateAttributes.put("break_one", 1)
                updateAttributes.put("break_two", 1)
            }

            // Update resource
            if (!updateAttributes.isEmpty) {
                updateAttributes.put("import_source", "MyField")
                activity.contentResolver.update(
                    (ContentUris.withAppendedId(
                        TimeCardResourceUris.timeCardResourceUri ,
                        finalResource
                    )),
                    updateAttributes,
                    null,
                    null)
            }

            // Build the note from the employee's notes and the notes of each hour entry
            val note = StringBuilder()

            // Example: notes Rain plus one hour with job J1, cost code 100 and note Late gives
            // Rain, a newline, then " J1: 100 - Late".
            if (mergeItem.notes != null) {
                note.append(mergeItem.notes)
            }

            // Every hour in mergeItem.hours is read here, not just itemsToImport; entries with
            // null or blank notes add nothing.
            for (hour in mergeItem.hours) {
                if (hour.notes == null || hour.notes.isBlank()) {
                    continue
                }
                note.append("\n")

                if (hour.jobCode != null && !hour.jobCode.isBlank() && hour.costCodeCode != null && !hour.costCodeCode.isBlank()) {
                    note.append(" ")
                    note.append(hour.jobCode)
                    note.append(": ")
                    note.append(hour.costCodeCode)
                    note.append(" -")
                }
                note.append(" ")
                note.append(hour.notes)
            }
            // A fresh ContentValues writes only the note, which replaces the row's note even when
            // the built note is empty.
            updateAttributes = ContentValues()
            updateAttributes.put("note", note.toString())
            activity.contentResolver.update(
                ContentUris.withAppendedId(
                    TimeCardResourceUris.timeCardResourceUri,
                    finalResource
                ), updateAttributes, null, null
            )
            // costCodeResult keeps the last cost code failure, and allEquipdValid turns false on
            // any unresolved equipment.
            var costCodeResult: ImportResult? = null
            var allEquipdValid = true
            // Equipment resources inserted for this employee, which the loaded time card does not yet contain
            val createdEquipmentResources = mutableMapOf<String, Long>()
            // Now add hours data
            for (nestedEntry in itemsToImport) {
                // The loaded time card is read again for each entry
                val currentInfo = source.result
                // Figure out if entry fits with use of equipment
                var validationResult: ImportResult? = null
                // A null snapshot leaves validationResult null, so that entry writes nothing and
                // counts as neither failure.
                if (currentInfo != null) {
                    if (nestedEntry.costCodeId != null) {
                        // Get cost code
                        val code = coreDao.getCostCodeByGuid(nestedEntry.costCodeId)
                        // An unknown cost code skips the entry; the result carries extra_job_id
                        // only when the entry's job guid resolves to a local entity.
                        if (code == null) {
                            val jobWithMissingCostCode = settingsDao.findEntityByGuid(nestedEntry.jobId)
                            val bundle = Bundle()
                            if (jobWithMissingCostCode != null) {
                                bundle.putLong("extra_job_id", jobWithMissingCostCode.id)
                            }

                            validationResult = ImportResult.MISSING_COST_CODE.withExtras(bundle)
                            costCodeResult = validationResult
                            // continue skips the checks at the end of the loop, which is why
                            // costCodeResult is set here instead.
                            continue
                        }

                        // Find time card quantity for this cost code
                        val quantityOutcome: ValidationOutcome<CostDetail>? = currentInfo.details.firstOrNull { timeCardQuantity -> timeCardQuantity.entity.costCodeId == code.id }
                        // Looks first for a quantity row in the loaded card, then for one inserted
                        // earlier in this run for the same cost code id.
                        var quantity: Long? = quantityOutcome?.entity?.rowId ?: createdQuantities[code.id]
                        if (quantity == null) {
                            // Create time card quantity
                            val quantityAttributes = ContentValues()
                            quantityAttributes.put("time_card_id", currentInfo.header.entity.timeCardId())
                            quantityAttributes.put("cost_code_id", code.id)
                            // is_tm and is_rework are true only when the code's flag equals 1.
                            quantityAttributes.put("is_tm", code.tandM == 1L)
                            quantityAttributes.put("is_rework", code.rework == 1L)
                            val insertedUri = activity.contentResolver.insert(
                                TimeCardQuantityUris.timeCardQuantityUri,
                                quantityAttributes)
                            // The !! throws if the provider returns no uri for the insert.
                            quantity = ContentUris.parseId(insertedUri!!)
                            // Cached so that later entries and later employees in this run reuse
                            // the row instead of inserting a second one.
                            createdQuantities[code.id] = quantity
                        }

                        // Remove any existing hours
                        activity.contentResolver.delete(
                            TimeCardEntryUris.timeCardEntryUri,
                            "time_card_resource_id=? AND time_card_quantity_id=?",
                            arrayOf(finalResource.toString(), quantity.toString())
                        )

                        // Add resource hours
                        val hoursAttributes = ContentValues()
                        // Delete then insert replaces the hours for this resource and quantity
                        // instead of adding to them; two entries of one employee with the same
                        // cost code end with the second entry's hours.
                        hoursAttributes.put("time_card_resource_id", resource)
                        hoursAttributes.put("time_card_quantity_id", quantity)
                        hoursAttributes.put("hours", nestedEntry.hours)
                        activity.contentResolver.insert(
                            TimeCardEntryUris.timeCardEntryUri,
                            hoursAttributes
                        )
                        // Each piece of equipment gets its hours on a child resource of the
                        // employee, under the same quantity row.
                        var allItemsValid = true
                        // Handle equipment
                        for (equipmentesque in nestedEntry.equipment) {
                            val equipmentGuid = equipmentesque.equipmentId
                            // The per-call map is checked first because resolveEquipmentResource
                            // searches only the loaded snapshot and would otherwise insert another
                            // child row.
                            val resourceId = createdEquipmentResources[equipmentGuid] ?: this.resolveEquipmentResource(equipmentGuid,
                                finalResource, currentInfo)

                            // Add hours to equipment resource
                            if (resourceId != null) {
                                createdEquipmentResources[equipmentGuid] = resourceId
                                val newFinalResource = resourceId

                                // Remove any existing hours for this equipment
                                activity.contentResolver.delete(
                                    TimeCardEntryUris.timeCardEntryUri,
                                    "time_card_resource_id=? AND time_card_quantity_id=?",
                                    arrayOf(newFinalResource.toString(), quantity.toString())
                                )
                                val equipHoursAttributes = ContentValues()

                                equipHoursAttributes.put("time_card_resource_id", resourceId)
                                equipHoursAttributes.put("time_card_quantity_id", quantity)
                                equipHoursAttributes.put("hours", equipmentesque.hours)
                                activity.contentResolver.insert(
                                    TimeCardEntryUris.timeCardEntryUri,
                                    equipHoursAttributes)
                            } else {
                                // Equipment whose guid is unknown or lacks an id gets no hours and
                                // marks the entry MISSING_EQUIPMENT, while the employee's own
                                // hours stay written.
                                allItemsValid = false
                            }
                        }
                        validationResult = if (allItemsValid) ImportResult.SUCCESS else ImportResult.MISSING_EQUIPMENT
                    } else {
                        // With no cost code no hours are written; equipment child resources are
                        // still found or created, and only their resolution decides the result.
                        var allItemsValid = true
                        for (equipmentesque in nestedEntry.equipment) {
                            val equipmentGuid = equipmentesque.equipmentId
                            val resolvedId = createdEquipmentResources[equipmentGuid] ?: resolveEquipmentResource(equipmentGuid,
                                    resource.toLong(),
                                    currentInfo)
                            if (resolvedId == null) {
                                allItemsValid = false
                            } else {
                                createdEquipmentResources[equipmentGuid] = resolvedId
                            }
                        }
                        validationResult = if (allItemsValid) ImportResult.SUCCESS else ImportResult.MISSING_EQUIPMENT
                    }
                }
                if (validationResult == ImportResult.MISSING_COST_CODE) {
                    costCodeResult = validationResult
                } else if (validationResult == ImportResult.MISSING_EQUIPMENT) {
                    allEquipdValid = false
                }
            }
            // Equipment failures outrank a cost code failure; for example, one entry missing a
            // cost code and another missing equipment returns MISSING_EQUIPMENT.
            return if (!allEquipdValid) {
                ImportResult.MISSING_EQUIPMENT
            } else costCodeResult ?: ImportResult.SUCCESS

        }
        // Reached only when no resource id was found or created for the employee.
        return ImportResult.MISSING_EMPLOYEE
    }

    /**
     * Returns null, inserting nothing, when the guid has no local employee or the employee lacks
     * an id or pay class; otherwise returns the new row's id.
     */
    fun createTimeCardEmployee(timeCardId: Long, employeeGuid: String): Long? {
        val employee = coreDao.getEmployeeByGuid(employeeGuid) ?: return null

        val employeeRecordId = employee.id ?: return null

        val payClassId = employee.payClassId ?: return null

        val values = ContentValues()
        values.put("time_card_id", timeCardId)
        values.put("employee_id", employeeRecordId)
        values.put("automatic_pay_class_id", payClassId)
        values.put("import_source", EmployeeType.MyField.source)
        // The !! throws if the provider returns no uri.
        val returnedUri = activity.contentResolver.insert(TimeCardResourceUris.timeCardResourceUri, values)
        return ContentUris.parseId(returnedUri!!)
    }

    /**
     * Returns null when the guid is unknown or has no id. Reuses a resource whose
     * equipmentId matches and whose parent is the given one; otherwise it inserts a child
     * resource under parentResourceId.
     */
    fun resolveEquipmentResource(equipmentGuid: String,
                                 parentResourceId: Long,
                                 source: CyroLiaInfo): Long? {
        // Look up the stored ID of this equipment
        var startTime: Long? = null
        val equipment: Equipment = coreDao.getEquipmentByGuid(equipmentGuid) ?: return  null

        // From here on, startTime holds the equipment's row id; a null id ends the lookup.
        startTime = equipment.id

        if (startTime == null) {
            return null
        }


        // Find an existing resource for this equipment and parent resource
        val equipmentResourceResult = source.resourceEntries.firstOrNull { resource -> resource.entity.equipmentId == startTime && resource.entity.parentResourceId == parentResourceId }
        // Only rows present in the loaded snapshot are found here, not rows inserted earlier in
        // this run.
        if (equipmentResourceResult != null) {
            return equipmentResourceResult.entity.id
        }
        return run {
            val returnedUri: Uri
            val equipResourceAttributes = ContentValues()
            equipResourceAttributes.put("time_card_id", source.header.entity.timeCardId())
            equipResourceAttributes.put("equipment_id", startTime)
            equipResourceAttributes.put("parent_resource_id", parentResourceId)
            // The new child row's note is the imported_for_employee string resource.
            equipResourceAttributes.put("note", activity.getResources().getString(R.string.imported_for_employee))
            // The !! throws if the provider returns no uri; otherwise the parsed row id is
            // returned.
            returnedUri = activity.getContentResolver().insert((TimeCardResourceUris.timeCardResourceUri), equipResourceAttributes)!!
            ContentUris.parseId(returnedUri)
        }

    }
}
