/*
 * Pulls time cards for a job and date range from the server API and writes them into the local
 * content provider, returning the local row ids it touched. The constructor resolves the signed-in
 * account's employee once, and syncTimeCards uses it to pick which employee ids to request, then
 * fetches card ids, then the cards themselves. Before any card is stored, cost codes and job tags
 * or notes are synced for every referenced job, so later guid lookups can find local rows. Each
 * card writes or reuses a header row, then its quantities, resource lines and work entries, with
 * queryIdMap translating server guids to local ids throughout.
 */
package app.timecard3

import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import api.TimeCardApi
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.dao.CyroLiaDao
import app.dashboard.FeatureModule
import app.data.AccountStoreProvider
import app.model3.Employee
import app.model3.ResourceLink
import app.model3.CyroLia
import time.Clock
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.core.CoreContract
import com.solbetor.hcssmobile.core.CostCodeSyncer
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.provider.ProviderQueries
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import diary.DiarySyncManager
import org.joda.time.LocalDate

/**
 * TimeCardSynchronizer synchronizes remote data to local database.
 */
class TimeCardSynchronizer constructor(
    private val context: Context,
    private val preferencesManager: AccountStoreProvider,
    private val equipmentDao: EquipmentDao,
    entityDao: EntityDao,
    private val cyroLiaDao: CyroLiaDao,
    private val clock: Clock,
    private val contentResolver: ContentResolver,
    private val timeCardApi: TimeCardApi,
    private val syncer: CostCodeSyncer,
    private val diarySyncManager: DiarySyncManager,
    private val account: Account
) {
    /**
     * Employee record of the signed-in user
     */
    private val currentEmployee: Employee?

    init {
        // Resolved once per instance; the employee code and entity id are asserted non-null, so
        // construction throws for an account without them.
        val entityGuid =
            preferencesManager.configStore.getCurrentBusinessUnit(account)
        val entityDetail = entityDao.findEntityDetailById(entityGuid)
        val employeeCode =
            AccountUser.fromAccount(
                context,
                account
            ).employeeCode!!
        // May still be null when no employee matches the code; syncTimeCards reads it through safe
        // calls.
        currentEmployee =
            equipmentDao.getEmployeeByCode(entityDetail.id!!, employeeCode)
    }

    /**
     * Builds a lookup from a provider table: the first projected column becomes the key and the
     * second the value. A null cursor yields an empty map, and when several rows share a key the
     * last row read wins.
     */
    fun queryIdMap(uri: Uri, guidColumn: String, idColumn: String): LinkedHashMap<String, Long> {
        val result = LinkedHashMap<String, Long>()
        val projection = arrayOf(guidColumn, idColumn)
        val cursor = contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            it.move(-1)
            while (it.moveToNext()) {
                result[it.getString(0)] = it.getLong(1)
            }
        }
        // Insertion order follows the cursor order.
        return result
    }

    /**
     * Synchronously retrieves time cards from server and saves records to local database.
     * @return collection of time card row IDs
     */
    fun syncTimeCards(jobGuid: String, startDate: String?, endDate: String?): LinkedHashSet<Long> {

        val prefs = preferencesManager.getConfigStoreFor(account)
        val entityGuid = prefs.getCurrentBusinessUnit(account)
        val guid = currentEmployee?.accountingCode

        // Comma-separated employee guids sent as the employee filter of the id request.
        val allEmployees = StringBuilder()
        var start: LocalDate? = null
        var end: LocalDate? = null
        if (startDate != null) start = LocalDate.parse(startDate)
        if (endDate != null) end = LocalDate.parse(endDate)
        // The range is all-or-nothing: if either bound is missing, both parsed values are replaced
        // by the two weeks ending today, so a lone start date is discarded.
        if (startDate == null || endDate == null) {
            start = LocalDate(LocalDate.now()).minusWeeks(2)
            end = LocalDate(LocalDate.now())
        }
        // Without an accounting code only the current employee is requested; otherwise every
        // active employee sharing that code in the current business unit is included.
        if (guid.isNullOrEmpty()) {
            allEmployees.append(currentEmployee?.guid)
        } else {
            contentResolver.query(CoreContract.Employee.EMPLOYEE_URI,
                EmployeeQuery.PROJECTION,
                "accounting_code=? AND is_active=1 AND business_unit_id=? ",
                arrayOf(guid, entityGuid.toString()),
                null)
                ?.use {
                    it.moveToPosition(-1)
                    while (it.moveToNext()) {
                        allEmployees.append(it.getString(0))
                        // The isLast check keeps a trailing comma off, so three rows give "a,b,c".
                        if (!(it.isLast())) {
                            allEmployees.append(",")
                        }
                    }
            }
        }

        val sortJobs = preferencesManager.configStore.isSortJobPreference
        val employeeIds = allEmployees.toString()

        // fetch list of time card ids
        val idsResponse =
            timeCardApi.fetchTimeCards(employeeIds, start?.toString(),
                end?.toString(),
                jobGuid,
                "0",
                sortJobs)
                .execute()
        // Card ids joined with commas; a failed request or null body gives an empty string, which
        // is still passed to the second request.
        val ids =
            if (idsResponse.isSuccessful) idsResponse.body()?.joinToString(",") { it.id } ?: "" else ""

        // map job guids to local ids
        val jobMap = queryIdMap(HdmContract.JobColumns.uri, "Guid", "ID")
        // create return set for ids of synced time cards
        val timeCardIds = LinkedHashSet<Long>()
        // fetch time cards for given ids
        val timeCardsResponse = timeCardApi.fetchTimeCardsByIds(ids).execute()
        // When this request fails nothing is stored and an empty set is returned.
        if (timeCardsResponse.isSuccessful) {
            // group time cards by link id
            val links = timeCardsResponse.body()?.groupBy { it.tcLinkId }?.flatMap { it.value } ?: listOf()
            // determine job ids and use to query for cost codes and notes tags
            val jobIds = links.mapNotNull { jobMap[it.jobId] }.toSet()
            val hasHeavyJob = preferencesManager.getConfigStoreFor(account).hasHeavyJob()
            // Cost codes, and job tags or notes, are synced for each job before any card is
            // written, because the quantity loop below looks up cost codes by guid and skips those
            // without a local row. Jobs whose guid has no local row are not synced.
            jobIds.forEach {
                // retrieve cost codes and sync
                syncer.syncCostCodes(it)
                // retrieve job tags and sync
                when (hasHeavyJob) {
                    true -> diarySyncManager.syncJobTags(it)
                    false -> diarySyncManager.syncNotes(it, false)
                }
            }
            // keep track of guid for mjtc support
            var guid: String? = ""
            // row id of the time card the following lines belong to
            var timeCardId = 0L

            // The groupBy/flatMap above puts cards with the same link id next to each other, in
            // order of the first card of each link; this adjacency is what lets the guid check
            // merge a linked group into one header row.
            links.forEach { timeCard ->
                // save time card to local database
                val linkId = timeCard.tcLinkId
                // A new header row is written when the card has no link id, its link id differs
                // from the previous header's, or the multi-job module is off; otherwise timeCardId
                // still points at the earlier header, and only this card's lines are added below.
                if (linkId == null || linkId != guid ||
                    !ProviderQueries.isModuleAvailable(context, FeatureModule.MULTI_JOB_TIME_CARD)) {
                    val config = preferencesManager.getConfigStoreFor(account)
                    val date = LocalDate.parse(timeCard.date)
                    val empMap = LinkedHashMap<String, String>()
                    contentResolver.query(CoreContract.Employee.EMPLOYEE_URI, arrayOf("guid", "code"), null, null, null)
                        ?.use {
                            it.move(-1)
                            while (it.moveToNext()) {
                                empMap[it.getString(0)] = it.getString(1)
                            }
                        }
                    // Refreshed per header, shadowing the outer map, so jobs added by the syncs
                    // above are included.
                    val jobMap = queryIdMap(HdmContract.JobColumns.uri, "Guid", "ID")
                    val bu = config.getCurrentBusinessUnitFor(context)
                    val now = clock.now()
                    val foremanCode = empMap[timeCard.foremanId]
                    // Server values are overlaid with local bookkeeping: both sync stamps set to
                    // now, approval, acceptance, review and rejection fields reset to 0, and not
                    // ready to send.
                    val tcValues = timeCard.toValues().also {
                        it.put("business_unit_id", bu)
                        it.put("date", date.toString())
                        it.put("foreman_code", foremanCode)
                        it.put("last_edit_date", now)
                        it.put("last_sync_date", now)
                        it.put("ready_to_send", false)
                        it.put("approved_by_id", 0)
                        it.put("approved_date", 0)
                        it.put("accepted_by_id", 0)
                        it.put("accepted_date", 0)
                        it.put("reviewed_by_id", 0)
                        it.put("reviewed_date", 0)
                        it.put("rejected_by_id", 0)
                        it.put("rejected_date", 0)
                        it.put("warnings_active", false)
                        // preference for fetching by linked id
                        it.put("server_guid",
                            timeCard.tcLinkId ?: timeCard.id)
                    }
                    // Matches a local card for the same date and foreman on this job or with no
                    // job; rows sorted by descending revision put the highest local revision
                    // first.
                    val selection = "date=? AND foreman_code=? AND (JobID=? OR JobID IS NULL)"
                    val args = arrayOf(date.toString(), empMap[timeCard.foremanId].toString(), jobMap[timeCard.jobId].toString())
                    val cursor =
                        contentResolver.query(CyroLiaContract.TimeCardUris.timeCardJobUri,
                            TimeCardQuery.PROJECTION,
                            selection,
                            args,
                            "revision DESC")!!
                    // Becomes the row id for this card's lines, or -1 when a newer local revision
                    // is kept.
                    timeCardId =
                        if (cursor.count == 0) {
                            // create new entry
                            val insertUri = contentResolver.insert(CyroLiaContract.TimeCardUris.timeCardUri.buildUpon()
                                .appendQueryParameter("query_parameter_copy_or_update", "true")
                                .appendQueryParameter("query_parameter_omit_notification", "true")
                                .build(),
                                tcValues)!!
                            // The cursor is closed on each branch before the row id is returned.
                            cursor.close()
                            ContentUris.parseId(insertUri)
                        } else {
                            // check existing rows for higher revision and do not overwrite
                            cursor.moveToFirst()
                            val revision = cursor.getInt(1)
                            val id = cursor.getLong(0)
                            // Example: local revision 5 against server revision 4 keeps the local
                            // data. Each matching row is tagged with the server guid instead, and
                            // no lines are written for this card.
                            if (revision > timeCard.revision) {
                                // record server guids for the newer local rows
                                val states = ArrayList<CyroLia.TimeCardSyncState.ServerGuid>()
                                // Rewinds so that every matching row is tagged, not only the
                                // first.
                                cursor.moveToPosition(-1)
                                while (cursor.moveToNext()) {
                                    states.add(
                                        CyroLia.TimeCardSyncState.ServerGuid(
                                            cursor.getLong(0),
                                            (timeCard.tcLinkId ?: timeCard.id)!!
                                        )
                                    )
                                }
                                cursor.close()
                                cyroLiaDao.updateServerGuids(*states.toTypedArray())
                                -1L
                            } else {
                                // update existing row with new time card values
                                val updateUri = ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri, id)
                                // Only the highest-revision row is updated; the loop after it
                                // starts at the second row and deletes the rest.
                                contentResolver.update(updateUri, tcValues, null, null)
                                // delete remaining duplicate rows
                                while (cursor.moveToNext()) {
                                    contentResolver.delete(CyroLiaContract.TimeCardUris.timeCardUri,
                                        "_id=?",
                                        arrayOf(cursor.getLong(0).toString()))
                                }
                                cursor.close()
                                // The kept row's quantities and resource lines are deleted so the
                                // server's lines below replace them rather than adding to them.
                                contentResolver.delete(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri.buildUpon()
                                    .appendQueryParameter("query_parameter_copy_or_update", "true")
                                    .build(),
                                    "time_card_id=?",
                                    arrayOf(id.toString()))
                                contentResolver.delete(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri.buildUpon()
                                    .appendQueryParameter("query_parameter_copy_or_update", "true")
                                    .build(),
                                    "time_card_id=?",
                                    arrayOf(id.toString()))
                                id
                            }
                        }
                    // store row ids for return
                    timeCardIds.add(timeCardId)
                    // A -1 is still added to the returned set, at most once; return@forEach skips
                    // only this card's lines, and guid is left unchanged, so the next card goes on
                    // normally.
                    if (timeCardId == -1L) return@forEach
                    guid = timeCard.tcLinkId
                }

                // check for cost codes to continue saving record
                timeCard.costCodes?.let {
                    // query for additional cost code details
                    val costCodeIds =
                        queryIdMap(CoreContract.CostCode.COST_CODE_URI, "Guid", "ID")
                    // save each quantity
                    val quantityUri =
                        CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri.buildUpon()
                            .appendQueryParameter("query_parameter_copy_or_update", "true")
                            .build()
                    // Quantities of a card that continues a link group attach to the header row
                    // written for an earlier card.
                    for (quantity in it) {
                        // A quantity whose cost code has no local row is skipped; later
                        // quantities of this card are still saved.
                        val costCodeId = costCodeIds[quantity.costCodeId] ?: continue

                        // link the time card to the cost code's job
                        val resourceId = equipmentDao.getCostCode(costCodeId)!!.jobID!!
                        // Links the time card to the job that owns the cost code; the cost code
                        // row and its job id are asserted to exist.
                        cyroLiaDao.insertResourceLink(ResourceLink(timeCardId, resourceId))

                        // insert quantity into local data
                        val values = ContentValues()
                        val quantityValues = quantity.toValues()
                        quantityValues.put("time_card_id", timeCardId)
                        quantityValues.put("cost_code_id", costCodeId)
                        // Position is the card's order plus a hundredth per slot, for example
                        // order 2 and slot 3 give 2.03; the entry loop below uses the same sum to
                        // find this quantity row.
                        quantityValues.put("position", timeCard.tcOrder + (quantity.slot * 0.01))
                        values.putAll(quantityValues)
                        val insertUri = contentResolver.insert(quantityUri, values)!!
                        val rowId = ContentUris.parseId(insertUri)
                        quantity.noteTags?.forEach { noteTag ->
                            // insert note list values
                            val noteTagValues = ContentValues()
                            // Each note tag is tied to the quantity row just inserted.
                            val proxyInserter = noteTag.toValues().also { it.put("quantity_id", rowId) }
                            noteTagValues.putAll(proxyInserter)
                            val noteTagUri = CyroLiaContract.QuantityTagUris.quantityTagUri.buildUpon()
                                .appendQueryParameter("query_parameter_copy_or_update", "true")
                                .build()
                            contentResolver.insert(noteTagUri, noteTagValues)
                        }
                    }
                }

                // check for resource list to save labor items
                timeCard.resources?.let { resources ->
                    val date = LocalDate(LocalDate.parse(timeCard.date))
                    // use to match unique data to resources
                    val employeeMap = queryIdMap(CoreContract.Employee.EMPLOYEE_URI, "guid", "_id")
                    val equipmentMap = queryIdMap(CoreContract.Equipment.EQUIPMENT_URI, "guid", "_id")
                    val payClassIds = queryIdMap(CoreContract.PayClass.PAY_CLASS_URI, "guid", "_id")
                    // use to match equipment to its pay classes
                    val transientPayClassIds =
                        queryIdMap(CoreContract.Equipment.EQUIPMENT_PAY_CLASS_URI, "equipment.guid", "pay_class._id")
                    // use to match unique data to entries
                    val attendanceCodeIds =
                        queryIdMap(CyroLiaContract.AttendanceCodeUris.attendanceCodeUri, "guid", "_id")
                    // check for existing quantities to link work entries
                    contentResolver.query(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri,
                        HeavyJobQuery.PROJECTION,
                        "time_card_id=?",
                        arrayOf(timeCardId.toString()),
                        null)?.use { cursor ->
                        val existsMap = LinkedHashMap<Double, Long>() // quantity row ids by position
                        // Filled as resource lines are saved, so an equipment line can point to a
                        // parent only if the parent came earlier in the list.
                        val quantityMap = LinkedHashMap<String?, Long>() // resource row ids by server id
                        // only need to sync when cost code lines exist
                        val heavyEnabled =  cursor.count != 0
                        cursor.moveToPosition(-1)
                        while (cursor.moveToNext()) {
                            // Position to quantity row id, the lookup used for work entries.
                            existsMap[cursor.getDouble(2)] = cursor.getLong(0)
                        }
                        // iterate for each labor unit
                        val resourcesUri =
                            CyroLiaContract.TimeCardResourceUris.timeCardResourceUri.buildUpon()
                                .appendQueryParameter("query_parameter_copy_or_update", "true")
                                .build()
                        // Set by the resource-line write below and read when its work entries are
                        // saved.
                        var rowId: Long = 0
                        resources.forEach { resource ->
                            val laborValues = ContentValues()
                            // Labor lines get pay class, employee and date through buildValues;
                            // equipment lines are built field by field below.
                            if (resource.isLabor) {
                                val laborPayClassId = payClassIds[resource.payClassId]
                                val laborResourceId = employeeMap[resource.resourceId]
                                laborValues.putAll(resource.buildValues(
                                    timeCardId,
                                    laborPayClassId,
                                    laborResourceId,
                                    date))
                            } else {
                                val equipmentPayClassId = payClassIds[resource.payClassId]
                                val equipmentResourceId = equipmentMap[resource.resourceId]
                                val linkedToId = quantityMap[resource.linkedToId]
                                val equipmentValues = resource.toValues()
                                equipmentValues.put("time_card_id", timeCardId)
                                equipmentValues.put("manual_pay_class_id", equipmentPayClassId)
                                equipmentValues.put("per_diem", false)
                                // A guid with no local equipment row leaves the equipment id out
                                // instead of writing null.
                                if (equipmentResourceId != null)
                                    equipmentValues.put("equipment_id", equipmentResourceId)
                                // Null when the linked resource has not been saved earlier in this
                                // card.
                                equipmentValues.put("parent_resource_id", linkedToId)
                                resource.putTimes(date, equipmentValues)
                                laborValues.putAll(equipmentValues)
                            }

                            // save and check for existing entry
                            contentResolver.query(
                                resourcesUri,
                                ResourceQuery.PROJECTION,
                                "time_card_id=? AND position=?",
                                arrayOf(timeCardId.toString(), resource.rowOrder.toString()),
                                null)
                                ?.use { resourceCursor ->
                                    // check for no rows returned
                                    if (resourceCursor.count == 0) {
                                        val uri = contentResolver.insert(resourcesUri, laborValues)!!
                                        rowId = ContentUris.parseId(uri)
                                        quantityMap[resource.id] = rowId
                                    } else {
                                        resourceCursor.moveToPosition(-1)
                                        while (resourceCursor.moveToNext()) {
                                            rowId = resourceCursor.getLong(0)
                                            // The update uses the same selection, so each pass
                                            // rewrites every matching row, and rowId ends as the
                                            // last matching row's id.
                                            contentResolver.update(resourcesUri,
                                                laborValues,
                                                "time_card_id=? AND position=?",
                                                arrayOf(timeCardId.toString(), resource.rowOrder.toString()))
                                            quantityMap[resource.id] = rowId
                                        }
                                    }
                                }

                            // save work entries when quantities exist
                            if (heavyEnabled) {
                                val values = resource.entries?.map {
                                    // An entry's slot must match a quantity position on this card,
                                    // for example slot 3 on order 2 needs a quantity at 2.03; a
                                    // missing one fails the non-null assertion.
                                    val heavyId = existsMap[(it.slot * 0.01) + timeCard.tcOrder]!!
                                    val attendanceId = attendanceCodeIds[it.tagId]
                                    // create indexed values for entry table
                                    val workEntries = it.toValues()
                                    workEntries.put("time_card_resource_id", rowId)
                                    workEntries.put("time_card_quantity_id", heavyId)
                                    // The attendance code is optional; an unknown tag leaves the
                                    // column unset.
                                    if (attendanceId != null) workEntries.put("attendance_code_id", attendanceId)
                                    workEntries
                                }?.toTypedArray() ?: emptyArray()
                                // save to database with content resolver
                                contentResolver.bulkInsert(CyroLiaContract.TimeCardEntryUris.timeCardEntryUri, values)
                            }
                        }
                    }
                }
            }
        }
        // Row ids in the order they were first written, plus -1 when any card kept its newer local
        // revision.
        return timeCardIds
    }
}
