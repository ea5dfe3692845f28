/*
 * Turns the time card held by an AnalysisFragment into one EventTimeCardWrapper per job code and
 * submits each wrapper's data as JSON through the fragment's cyroLiaApi. run first groups the
 * card's details by job code and, when the multi-job module is available, makes sure the card has
 * a multijob link guid. For each job it then reads the job's cost codes and their tags, the card's
 * resources with their per-cost-code entries and active pay adjustments, and the job's materials
 * for the card's date. If a cost code or resource query for any job returns null or no rows, the
 * whole batch is discarded, so either every job gets a wrapper or none does.
 * analysisFragment.resultCount is set to the number of wrappers before each one is enqueued with
 * its own RecordsCallback.
 */
package app.listeners3

import account.AccountUtils
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import app.dashboard.FeatureModule
import app.data.LocalDatabase
import app.injection2.AppPreferences
import app.injection2.JobPrefs
import app.timecard.CostDetail
import app.timecard.CyroLiaPayAdjustmentItem
import app.timecard.TimeCard
import app.timecard.TimeCardResource
import app.timecard.data.ValidationOutcome
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventMaterialHolder
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventTimeCardHolder
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventTimeCardHolder_MultiJobData
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventTimeCardHolder_MultiJobData_MultiJobJob
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventTimeCardHolder_Resource_PayAdjustment
import com.solbetor.hcssmobile.api.models.event.AutoValue_EventTimeCardHolder_Resource_ResourceEntry
import com.solbetor.hcssmobile.api.models.event.EventBoolean
import com.solbetor.hcssmobile.api.models.event.EventMaterialHolder
import com.solbetor.hcssmobile.api.models.event.EventMaterialRecordValue
import com.solbetor.hcssmobile.api.models.event.EventTimeCardCostCodeTagValue
import com.solbetor.hcssmobile.api.models.event.EventTimeCardCostCodeValue
import com.solbetor.hcssmobile.api.models.event.AbstractCostCode
import com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder
import com.solbetor.hcssmobile.api.models.event.EventTimeCardWrapper
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.provider.ProviderQueries
import com.solbetor.hcssmobile.ixnotia.AnalysisFragment
import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaProjections
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID

/**
 * accountIdProvider supplies the current business unit for the employee and job lookups, and
 * yearProvider's heavyJobVersion picks the payload version. token, userId, deviceId and appVersion
 * go unchanged into every submitTimeCard call. All other inputs are read from analysisFragment
 * during run.
 */
class TimeCardSubmitTask(
    val context: Context,
    val analysisFragment: AnalysisFragment,
    val accountIdProvider: AppPreferences,
    val yearProvider: JobPrefs,
    val token: String,
    val userId: String,
    val deviceId: String,
    val appVersion: String
) : Runnable {
    /**
     * Runs every content resolver query on the calling thread and returns nothing. Its only
     * results are analysisFragment.resultCount and the enqueued submit calls.
     */
    override fun run() {
        val account = AccountUtils.getAccount(context)
        val resolver = analysisFragment.contentResolver
        val databaseManager = analysisFragment.databaseManager
        // This one timeCard object supplies the grouping below, hasChanges, findByIds for resource
        // entries and the header fields used throughout.
        val timeCard = analysisFragment.timeCard

        // Group cost details by job code, maintaining insertion order
        val costCodeOutcomes = timeCard.details
        // A LinkedHashMap keeps job codes in the order they first appear, so a job's jobIndex
        // matches its position in jobCodes. For example, job codes A, B, A give keys [A, B], and A
        // gets index 0.
        val entries: MutableMap<String, MutableList<ValidationOutcome<CostDetail>>> = LinkedHashMap(costCodeOutcomes.size)
        // Each outcome is appended under its entity's job code, so every job code maps to its
        // details in their original order. An empty details list leaves entries empty, and no
        // wrapper is built.
        for (outcome in costCodeOutcomes) {
            val tagCode = outcome.entity.jobCode
            entries.getOrPut(tagCode) { ArrayList() }.add(outcome)
        }
        // Get job codes from grouped entries
        val jobCodes = ArrayList(entries.keys)

        // Get or create multijob link guid
        val header = timeCard.header.entity
        // This is a var because it may be replaced below. Whatever value it ends with is shared by
        // every job's MultiJobData in this run.
        var multijobLinkGuid = header.multijobLinkGuid()
        // A new guid is made only when the multi-job module is available and the header has no
        // guid or an empty one. An existing guid is kept as it is.
        if (ProviderQueries.isModuleAvailable(
                context,
                FeatureModule.MULTI_JOB_TIME_CARD
            ) && (multijobLinkGuid == null || multijobLinkGuid.isEmpty())
        ) {
            multijobLinkGuid = UUID.randomUUID().toString()
            val timeCardId = header.timeCardId()
            val update = ContentValues()
            update.put("multijob_link_guid", multijobLinkGuid)
            // The new guid is written to the time card row through the content resolver, keyed by
            // timeCardId. Only the local variable carries it into this run; the in-memory header
            // entity is not changed here.
            resolver.update(
                ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri, timeCardId),
                update,
                null,
                null
            )
        }

        // Collect all wrappers - if any job fails, abort entire submission
        var allWrappers: ArrayList<EventTimeCardWrapper>? = ArrayList()
        // When the card has no changes, the loop is skipped, allWrappers stays empty, and
        // resultCount ends at 0 with nothing sent.
        if (timeCard.hasChanges()) {
            // jobIndex advances only after a job's wrapper is added, and the keys iterate in
            // jobCodes order. So jobIndex equals the job's position in jobCodes.
            var jobIndex = 0
            val keys = entries.keys
            for (jobCode in keys) {
                val foremanCode = header.foremanCode()
                // The payload version is 1 when heavyJobVersion is below 2016 and 2 otherwise:
                // 2015 gives 1, while 2016 or 2020 gives 2. It is recomputed for each job but does
                // not depend on the job.
                val version = if (yearProvider.heavyJobVersion < 2016) {
                    1
                } else {
                    2
                }
                val costCodeList: MutableList<EventTimeCardHolder.CostCode> = ArrayList()
                val resourceHolder: MutableList<EventTimeCardHolder.Resource> = ArrayList()
                var multiJobResults: AutoValue_EventTimeCardHolder_MultiJobData? = null
                // Multi-job data is attached only when the card spans more than one job and the
                // module is available; otherwise multiJobResults stays null. For jobs A and B, A
                // gets (guid, 0, [A, B]) and B gets (guid, 1, [A, B]).
                if (jobCodes.size > 1 && ProviderQueries.isModuleAvailable(
                        context,
                        FeatureModule.MULTI_JOB_TIME_CARD
                    )
                ) {
                    val jobCodeList = AutoValue_EventTimeCardHolder_MultiJobData_MultiJobJob(jobCodes)
                    multiJobResults = AutoValue_EventTimeCardHolder_MultiJobData(
                        multijobLinkGuid, jobIndex, jobCodeList
                    )
                }
                // Query the cost codes of this time card for this job
                val projection = CostDetail.Projection.COLUMNS
                val timeCardId = header.timeCardId()
                // Rows are limited to this card and this job code. position ASC fixes the slot
                // numbers assigned below and also the entry indexes of each resource, which walk
                // this cursor again in the same order.
                val selection = "time_card_id=? AND Job.Code=?"
                val selectionArgs = arrayOf(
                    timeCardId.toString(),
                    jobCode.toString()
                )
                val sortOrder = "position ASC"
                val costCodeEntityCursor = context.contentResolver.query(
                    CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeJobUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )
                // A null cursor aborts the whole submission. allWrappers becomes null and the loop
                // ends, which also discards wrappers already built for earlier jobs.
                if (costCodeEntityCursor == null) {
                    allWrappers = null
                    break
                }
                // A job with no cost code rows aborts the batch the same way, after closing its
                // cursor.
                if (costCodeEntityCursor.count == 0) {
                    costCodeEntityCursor.close()
                    allWrappers = null
                    break
                }
                // Rewinds before the first pass. The cursor stays open because each resource below
                // walks it again.
                costCodeEntityCursor.moveToPosition(-1)
                var costCodeEntityPosition = 0
                // Each row yields one CostCode. costCodeEntityPosition counts rows from 0 and
                // becomes that cost code's slot.
                while (costCodeEntityCursor.moveToNext()) {
                    // Query the quantity tags for this quantity
                    val quantityId: String? = costCodeEntityCursor.getString(0)
                    val tagsColumnSelection = "quantity_id=?"
                    val whereArgs = arrayOf(quantityId.toString())
                    val noSortOrder = null as String?
                    val tagCursor = context.contentResolver.query(
                        CyroLiaContract.QuantityTagUris.quantityTagPhraseUri,
                        CyroLiaProjections.QuantityTags.COLUMNS,
                        tagsColumnSelection,
                        whereArgs,
                        noSortOrder
                    )
                    val tags: MutableList<EventTimeCardHolder.CostCode.Tag> = ArrayList()
                    // A null tag cursor leaves tags empty rather than failing the job. Tags keep
                    // the cursor's order, since no sort is given.
                    if (tagCursor != null) {
                        tagCursor.moveToPosition(-1)
                        while (tagCursor.moveToNext()) {
                            val parentGuid =
                                tagCursor.getString(tagCursor.getColumnIndexOrThrow("NoteIndex_Phrases.ParentGUID"))
                            val code =
                                tagCursor.getString(tagCursor.getColumnIndexOrThrow("NoteIndex_Phrases.Code"))

                            // Include the tag's comment when present
                            val contentsColumnIndex =
                                tagCursor.getColumnIndex("ixnotia_quantity_tag.contents")
                            var contents: String? = null
                            // The contents column is optional. When it is missing from the
                            // projection (-1) or NULL in the row, the tag is built with null
                            // contents.
                            if (contentsColumnIndex != -1) {
                                if (!tagCursor.isNull(contentsColumnIndex)) {
                                    contents = tagCursor.getString(contentsColumnIndex)
                                }
                            }

                            val tag = EventTimeCardCostCodeTagValue(
                                parentGuid, code, contents
                            )
                            tags.add(tag)
                        }
                        tagCursor.close()
                    }
                    val costCodeCode = costCodeEntityCursor.getString(
                        costCodeEntityCursor.getColumnIndexOrThrow("tcq_cost_code_code")
                    )
                    val costCodeGuid = costCodeEntityCursor.getString(
                        costCodeEntityCursor.getColumnIndexOrThrow("tcq_cost_code_guid")
                    )
                    val quantity = costCodeEntityCursor.getDouble(
                        costCodeEntityCursor.getColumnIndexOrThrow("quantity")
                    )
                    var tAndmCode: String? = null
                    val tAndmCodeColumnIndex =
                        costCodeEntityCursor.getColumnIndex("tcq_cost_code_tag_code")
                    // The tag code, slot, private note and inspector note all follow this pattern:
                    // a missing column or a NULL value leaves the field null.
                    if (tAndmCodeColumnIndex != -1) {
                        if (!costCodeEntityCursor.isNull(tAndmCodeColumnIndex)) {
                            tAndmCode = costCodeEntityCursor.getString(tAndmCodeColumnIndex)
                        }
                    }
                    // Only a stored 1 counts as true; 0 or any other integer gives false.
                    // is_rework below is read the same way.
                    val isTm =
                        costCodeEntityCursor.getInt(costCodeEntityCursor.getColumnIndex("is_tm")) == 1
                    val isAndM = EventBoolean(isTm)
                    val isRework =
                        costCodeEntityCursor.getInt(costCodeEntityCursor.getColumnIndex("is_rework")) == 1
                    val isReworkEvent = EventBoolean(isRework)
                    // The stored slot is carried into costCode, but the builder later replaces it
                    // with the row's position.
                    var costCodeSlot: Int? = null
                    val costCodeSlotIndex =
                        costCodeEntityCursor.getColumnIndex("slot")
                    if (costCodeSlotIndex != -1) {
                        if (!costCodeEntityCursor.isNull(costCodeSlotIndex)) {
                            costCodeSlot = costCodeEntityCursor.getInt(costCodeSlotIndex)
                        }
                    }
                    var privateNote: String? = null
                    val privateNoteColumnIndex =
                        costCodeEntityCursor.getColumnIndex("private_note")
                    if (privateNoteColumnIndex != -1) {
                        if (!costCodeEntityCursor.isNull(privateNoteColumnIndex)) {
                            privateNote = costCodeEntityCursor.getString(privateNoteColumnIndex)
                        }
                    }
                    var commentToInspector: String? = null
                    val commentToInspectorColumnIndex =
                        costCodeEntityCursor.getColumnIndex("inspector_note")
                    if (commentToInspectorColumnIndex != -1) {
                        if (!costCodeEntityCursor.isNull(commentToInspectorColumnIndex)) {
                            commentToInspector =
                                costCodeEntityCursor.getString(commentToInspectorColumnIndex)
                        }
                    }
                    // The last argument leaves tags null in this intermediate value, which the
                    // builder then copies field by field.
                    val costCode: EventTimeCardCostCodeValue = EventTimeCardCostCodeValue(
                        costCodeCode,
                        costCodeGuid,
                        quantity,
                        tAndmCode,
                        isAndM,
                        isReworkEvent,
                        costCodeSlot,
                        privateNote,
                        commentToInspector,
                        null
                    )

                    // Copy into a builder to set item type, position and tags
                    val builder = AbstractCostCode.CostCodeBuilder()
                    builder.costCodeCode = costCode.costCodeCode
                    builder.costCodeGuid = costCode.costCodeGuid
                    builder.quantity = costCode.quantity
                    builder.costCodeTag = costCode.costCodeTag
                    builder.isTAndM = costCode.isTAndM
                    builder.isRework = costCode.isRework
                    builder.slot = costCode.slot
                    builder.privateNote = costCode.privateNote
                    builder.inspectorNote = costCode.inspectorNote
                    builder.tags = costCode.tags
                    // Every cost code in the payload is sent with itemType 1.
                    builder.itemType = 1
                    // Overrides the slot copied above, so the payload slot is the row's 0-based
                    // order. With three rows, the slots are 0, 1 and 2, whatever the slot column
                    // holds.
                    builder.slot = costCodeEntityPosition
                    // Replaces the copied null tags with the tags read for this quantity.
                    builder.tags = tags
                    costCodeList.add(builder.build())

                    costCodeEntityPosition++
                }
                // Resources are filtered by time card only, not by job, so every job's wrapper
                // lists the same resources in position order. Only their entries differ, because
                // entries follow this job's cost codes.
                val resourceCursor = context.contentResolver.query(
                    CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri,
                    TimeCardResource.TimeCardResourceColumns.PROJECTION, /* projection */
                    "time_card_id=?",  // selection
                    arrayOf<String?>(header.timeCardId().toString()),  // selectionArgs
                    "position ASC"
                )
                // A null resource cursor aborts the batch, and the still-open cost code cursor is
                // closed first.
                if (resourceCursor == null) {
                    costCodeEntityCursor.close()
                    allWrappers = null
                    break
                }
                // A card without resources aborts as well, closing both cursors.
                if (resourceCursor.count == 0) {
                    resourceCursor.close()
                    costCodeEntityCursor.close()
                    allWrappers = null
                    break
                }

                // tesCount numbers consecutive resources whose column 17 is non-zero, starting at
                // 1. A zero in that column passes null and restarts the count. Column 17 values 5,
                // 5, 0, 7 give 1, 2, null, 1.
                var tesCount = 1
                while (resourceCursor.moveToNext()) {
                    // Column 16 of the resource projection is passed to fromCursor as the event
                    // id.
                    val eventId = resourceCursor.getLong(16)
                    // Entries for each cost code this resource has a value on
                    val eventTimeCardHolderResourceEntryValueItems =
                        ArrayList<EventTimeCardHolder.Resource.ResourceEntry>()
                    val resourceId = resourceCursor.getLong(0)
                    // Rewinds the cost code cursor so every resource is matched against all of
                    // this job's cost codes, starting from the first row.
                    costCodeEntityCursor.moveToPosition(-1)
                    // count is the cost code's row index and advances even when no detail matches,
                    // so entry indexes line up with cost code slots. A resource with values on
                    // rows 0 and 2 gets entries 0 and 2, and none for 1.
                    var count = 0
                    while (costCodeEntityCursor.moveToNext()) {
                        // Looks up the card's detail for this cost code row and resource. A null
                        // result means the resource has no value on that cost code.
                        val costCodeEntity = timeCard.findByIds(costCodeEntityCursor.getLong(0), resourceId)
                        if (costCodeEntity != null) {
                            // The detail's summary string is sent as the entry value.
                            val entryValue = costCodeEntity.entity.toSummaryString()
                            eventTimeCardHolderResourceEntryValueItems.add(
                                AutoValue_EventTimeCardHolder_Resource_ResourceEntry(count, entryValue)
                            )
                        }
                        count++
                    }
                    val payAdjustments: ArrayList<EventTimeCardHolder.Resource.PayAdjustment> = ArrayList()
                    // Stays empty when the pay adjustment cursor is null or has no rows, so the
                    // resource is then sent without pay adjustments.
                    var payAdjustmentItemList: List<CyroLiaPayAdjustmentItem> = ArrayList()
                    // Query the active pay adjustments of this resource
                    val payAdjustmentCursor = context.contentResolver.query(
                        CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentJoinedUri,
                        EditEmployeeDialog.PayAdjustmentQuery.PROJECTION_WITH_VALUE,
                        "resource_id=? AND ixnotia_pay_adjustment.is_active =1",
                        arrayOf<String?>(resourceId.toString()),  // selectionArgs
                        null // no sort order
                    )

                    if (payAdjustmentCursor != null) {
                        if (payAdjustmentCursor.count > 0) {
                            payAdjustmentItemList =
                                CyroLiaPayAdjustmentItem.PayAdjustmentItemFactory.fromCursor(payAdjustmentCursor)
                        }
                        // Closed whether or not it had rows.
                        payAdjustmentCursor.close()
                    }

                    for (payAdjustmentItem in payAdjustmentItemList) {
                        val payCode = payAdjustmentItem.code
                        // Each adjustment must carry a value; a null value throws here.
                        val amount = payAdjustmentItem.value!!
                        // A zero amount is sent as an empty string and any other amount as its
                        // string form. So 0 becomes "" while 2.5 becomes "2.5".
                        val value = if (amount.toDouble() != 0.0) amount.toString() else ""
                        val payAdjustment = AutoValue_EventTimeCardHolder_Resource_PayAdjustment(payCode, value)

                        payAdjustments.add(payAdjustment)
                    }

                    // Whether this resource gets the running tesCount or null depends only on
                    // column 17 of the current resource row.
                    if (resourceCursor.getLong(17) != 0L) {
                        resourceHolder.add(
                            EventTimeCardHolder.Resource.fromCursor(
                                resourceCursor,
                                payAdjustments,
                                eventTimeCardHolderResourceEntryValueItems,
                                eventId,
                                tesCount
                            )
                        )
                        tesCount++
                    } else {
                        resourceHolder.add(
                            EventTimeCardHolder.Resource.fromCursor(
                                resourceCursor,
                                payAdjustments,
                                eventTimeCardHolderResourceEntryValueItems,
                                eventId,
                                null
                            )
                        )
                        tesCount = 1
                    }
                }

                //Gather up the materials
                val db = databaseManager.getDatabase(account)
                val employeeCode = header.foremanCode()
                // The foreman's employee record is looked up by code in the current business unit,
                // and a missing record throws at !!. Its masterGuid goes into the material holder,
                // the time card holder and the wrapper.
                val employee =
                    db.baseDao().getEmployeeByCode(accountIdProvider.getCurrentBusinessUnitFor(context), employeeCode)!!
                // Resolves this job code to its id in the current business unit. That id filters
                // the material query.
                val jobId =
                    databaseManager.getDatabase(account).syncDao()
                        .findEntityByIdAndCode(accountIdProvider.getCurrentBusinessUnitFor(context), jobCode)
                        .id
                // The query matches MaterialEntry.date in yyyy-MM-dd form, while the payload dates
                // below use MM/dd/yyyy.
                val args = arrayOf<String?>(
                    header.localDate.toString("yyyy-MM-dd"),
                    jobId.toString()
                )

                val cursor = context.contentResolver
                    .query(
                        MaterialContract.MaterialEntryContract.forEventsUri,
                        EventMaterialHolder.MaterialQueryColumns.columns,
                        "MaterialEntry.date=? AND MaterialEntry.job_id=?",
                        args,
                        null /* sortOrder */
                    )
                val eventMaterialRecords =
                    EventMaterialHolder.EventMaterialRecord.readRecords(cursor)
                // Replace each record with a copy whose row id is "0"
                for (i in 0..<eventMaterialRecords.size) {
                    val r = eventMaterialRecords[i]
                    val position = r.revision()
                    val materialCode = r.costCode()
                    val description = r.materialCode()
                    val quantity = r.received()
                    val unitCost = r.installed()
                    val isTAndM = r.tAndM()
                    val unitOfMeasure = r.vendor()
                    val vendorCode = r.note()
                    val ticketNumber = r.purchaseOrder()
                    val loads = r.loads()
                    val note = r.referenceNumber()
                    val materialGuid = r.costCodeTag()
                    val isRework = r.onSite()
                    val hours = r.onSiteHours()
                    val slot = r.numberOfPeople()
                    val eventMaterialRecordValue = EventMaterialRecordValue(
                        "0",
                        position,
                        materialCode,
                        description,
                        quantity,
                        unitCost,
                        isTAndM,
                        unitOfMeasure,
                        vendorCode,
                        ticketNumber,
                        loads,
                        note,
                        materialGuid,
                        isRework,
                        hours,
                        slot
                    )
                    // The list from readRecords is updated in place, so eventMaterialHolder
                    // receives the rebuilt records.
                    eventMaterialRecords[i] = eventMaterialRecordValue
                }
                // The material cursor may be null here. It is closed only after readRecords has
                // consumed it.
                cursor?.close()

                val materialsDate = header.localDate

                val eventMaterialHolder = AutoValue_EventMaterialHolder(
                    materialsDate.toString("MM/dd/yyyy"),
                    employeeCode,
                    employee.masterGuid,
                    eventMaterialRecords
                )

                // The two job cursors are closed here on the success path; the abort paths above
                // close them before breaking.
                resourceCursor.close() // No leaks!
                costCodeEntityCursor.close() // No leaks!

                val submittedDate = header.localDate.toString("MM/dd/yyyy")
                // Supplies the userGuid placed in the wrapper.
                val accountUserBusinessUnit = AccountUser.AccountUserFactory.fromAccount(
                    context, account
                )
                // The business unit selected in the fragment must be set. Its masterGuid goes into
                // the time card holder, and the submit loop below also reads its id and
                // description.
                val businessUnitGuid = analysisFragment.selectedBusinessUnit!!.masterGuid
                val revision = header.revision()
                val shift = header.shift()
                // Bundles this job's cost codes and resources with the header's date, revision and
                // shift, plus the multi-job data when present.
                val detail = AutoValue_EventTimeCardHolder(
                    submittedDate,
                    businessUnitGuid,
                    foremanCode,
                    employee.masterGuid,
                    revision,
                    shift,
                    multiJobResults,
                    costCodeList,
                    resourceHolder
                )
                val userGuid =
                    accountUserBusinessUnit.userGuid
                // The device string is "Android " followed by the local database's version info.
                val devicePointer = "Android " + LocalDatabase.getVersionInfo(context)
                val reportDate = header.localDate
                // Each wrapper is stamped with the current UTC time at the moment it is built, so
                // wrappers in one batch can carry slightly different times.
                val eventTimeCardWrapper = EventTimeCardWrapper.build(
                    userGuid,
                    jobCode,
                    employee.masterGuid,
                    version,
                    devicePointer,
                    detail,
                    eventMaterialHolder,
                    reportDate,
                    DateTime.now().withZone(DateTimeZone.UTC)
                )

                // allWrappers cannot be null here, because every path that sets it to null breaks
                // out of the loop at once.
                allWrappers!!.add(eventTimeCardWrapper)
                jobIndex++
            }
        }
        // An aborted batch (null) and a card with no changes or no details (empty) both leave
        // resultCount at 0 and send nothing.
        if (allWrappers == null || allWrappers.isEmpty()) {
            // Fail: no job entries have been submitted
            analysisFragment.resultCount = 0
        } else {
            // Set upper limit of how many results will be coming back
            analysisFragment.resultCount = allWrappers.size

            // Each wrapper becomes one submit call. Its getData() is serialized with the
            // fragment's gson and sent with the job code, the business unit description and the
            // foreman code.
            for (`object` in allWrappers) {
                val settingsDao = analysisFragment.repository
                val jobCode = `object`.jobCode
                // The job handed to RecordsCallback is looked up by the selected business unit's
                // id, not through accountIdProvider as in the loop above.
                val job = settingsDao.findEntityByIdAndCode(
                    analysisFragment.selectedBusinessUnit!!.id!!, jobCode
                )
                val json = analysisFragment.gson.toJson(`object`.getData())
                val cyroLiaApi = analysisFragment.cyroLiaApi
                // The foreman code is read again from analysisFragment.timeCard rather than from
                // the header captured at the start of run.
                val result = cyroLiaApi.submitTimeCard(
                    token,
                    analysisFragment.selectedBusinessUnit!!.description,
                    `object`.jobCode,
                    analysisFragment.timeCard.header.entity.foremanCode(),
                    userId,
                    deviceId,
                    appVersion,
                    json
                )

                // Each call is enqueued with its own RecordsCallback holding the fragment and that
                // job, and the response is handled by that callback.
                result.enqueue(com.solbetor.hcssmobile.ixnotia.RecordsCallback(analysisFragment, job))
            }
        }
    }
}
