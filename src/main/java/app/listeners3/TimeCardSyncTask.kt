/*
 * Copies one time card's content into another through the ContentResolver. run first finds the
 * source time card, either from the given id or as the highest revision for a date, business unit,
 * job and foreman. It then finds the target: the given one, a new copy of the source header, or
 * one found or created for the target date. One batch sets the shift and replaces quantities and
 * resources. A second batch is built only after the first is applied, because it looks up the
 * target's new rows, and it links child resources to parents and, when importing by id, copies
 * hours and quantity tags.
 */
package app.listeners3

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.database.DatabaseUtils
import android.os.RemoteException
import android.util.SparseArray
import app.dao.EquipmentDao
import app.dao.CyroLiaDao
import app.data.AccountStoreProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.model3.ResourceLink
import app.timecard.TimeCardRowBase
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import injection.DependencyInjector
import javax.inject.Inject
import org.joda.time.LocalDate
import ixnotia.loader.LoaderHelper

/**
 * Copies the header, cost codes and resources of a source time card into a target time card.
 */
class TimeCardSyncTask : Runnable {

    /**
     * Passed to the DI lookup, the config store queries and LoaderHelper; it is kept for the
     * task's whole run.
     */
    val context: Context
    /**
     * Date of the source time card when it is looked up by job and foreman; also compared with
     * toDate in run to choose how the target is made.
     */
    val fromDate: LocalDate
    val toDate: LocalDate
    /**
     * Read from the config store at construction, so it reflects the business unit current when
     * the task is built, not when it runs.
     */
    val businessUnitId: Long
    /**
     * A non-null jobId that differs from previousJobId marks the job as changed, which skips the
     * cost code copy and switches resources to the job level query.
     */
    val jobId: Long?
    val previousJobId: Long?
    val foremanCode: String?
    val timeCardId: Long?
    val targetTimeCardId: Long?
    val fromId: Boolean
    /**
     * When true, cost codes are copied even if the job changed.
     */
    val forceResync: Boolean

    /**
     * These injected fields are only usable after DependencyInjector.inject runs in a constructor;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var preferencesManager: AccountStoreProvider
    @Inject lateinit var cyroLiaDao: CyroLiaDao
    @Inject lateinit var coreDao: EquipmentDao
    @Inject lateinit var resolver: ContentResolver

    /**
     * Import by job id
     */
    constructor(context: Context, fromDate: LocalDate, toDate: LocalDate,
                jobId: Long?, previousJobId: Long?, foremanCode: String,
                forceResync: Boolean, timeCardId: Long?, targetTimeCardId: Long?) {
        // Injection must come before the next lines, which read preferencesManager to set
        // businessUnitId.
        DependencyInjector.get(context).inject(this)
        this.context = context
        // Stored once here; a later change of business unit does not affect the source lookup in
        // run.
        this.businessUnitId = preferencesManager.configStore.getCurrentBusinessUnitFor(context)

        this.jobId = jobId
        this.previousJobId = previousJobId
        this.timeCardId = timeCardId
        this.targetTimeCardId = targetTimeCardId
        this.toDate = toDate
        this.fromDate = fromDate
        this.foremanCode = foremanCode
        // false selects the filtered path in run: only active resources, cleared times, meter
        // carried forward, and the shift copied onto the target.
        this.fromId = false
        this.forceResync = forceResync
    }

    /**
     * Import a timecard from id
     */
    constructor(context: Context, timeCardId: Long) {
        // Must stay first, since preferencesManager is read below for the business unit, date and
        // resync flag.
        DependencyInjector.get(context).inject(this)

        this.context = context
        this.businessUnitId = preferencesManager.configStore.getCurrentBusinessUnitFor(context)

        this.jobId = null
        this.previousJobId = null
        this.timeCardId = timeCardId
        this.targetTimeCardId = null
        // fromDate and toDate get the same instance, so the identity check fromDate === toDate in
        // run holds and run copies the source header into a new time card.
        this.toDate = preferencesManager.configStore.getCurrentJodaDate()
        this.fromDate = this.toDate
        this.foremanCode = null
        // true selects the full copy path in run: all resource columns kept, and hours and
        // quantity tags copied in a second batch.
        this.fromId = true
        this.forceResync = preferencesManager.heavyJobStore.isHeavyJobOne
    }

    /**
     * Header columns read from the source time card and turned into ContentValues through
     * TimeCardRowBase for the new time card insert; the list has no _id column.
     */
    object TimeCardProjection {
        val columns = arrayOf(
                "business_unit_id",
                "revision",
                "date",
                "foreman_code",
                "last_sync_date",
                "last_edit_date",
                "ready_to_send",
                "shift",
                "is_approved",
                "approved_by_id",
                "approved_date",
                "is_reviewed",
                "reviewed_by_id",
                "reviewed_date",
                "is_accepted",
                "accepted_by_id",
                "accepted_date",
                "is_rejected",
                "rejected_by_id",
                "rejected_date",
                "rejection_note",
                "multijob_link_guid",
                "local_only_guid",
                "server_guid"
        )
    }

    /**
     * Entries within ixnotia_resource
     */
    object ResourceProjection {
        /**
         * Used only when importing by id: every listed resource column is copied as is, including
         * times, meals, breaks and both meter readings.
         */
        val columns = arrayOf(
                "ixnotia_resource.employee_id",
                "ixnotia_resource.equipment_id",
                "position",
                "automatic_pay_class_id",
                "manual_pay_class_id",
                "parent_resource_id",
                "note",
                "per_diem",
                "subsistence",
                "meter_on",
                "meter_off",
                "start_time",
                "end_time",
                "meal_one_start_time",
                "meal_one_end_time",
                "meal_one_worked_through",
                "meal_two_start_time",
                "meal_two_end_time",
                "meal_two_worked_through",
                "break_one",
                "break_two",
                "break_duration"
        )
        /**
         * Used when not importing by id; the list holds no time or meal columns, so those values
         * come only from the explicit nulls set in run.
         */
        val subqueryColumns = arrayOf(
                "ixnotia_resource.employee_id",
                "ixnotia_resource.equipment_id",
                "ixnotia_resource.position",
                "ixnotia_resource.automatic_pay_class_id",
                "CASE WHEN (SELECT _id FROM pay_class WHERE manual_pay_class_id = pay_class._id" +
                        " AND pay_class.is_active = 1)" +
                        " IS NULL THEN NULL ELSE manual_pay_class_id END AS manual_pay_class_id",
                "CASE WHEN " +
                        """
                (SELECT 
                    CASE
                        WHEN employee.is_active IS NULL
                            THEN IFNULL(equipment.is_active, 0) OR IFNULL(equipment_job.is_active, 0)
                        ELSE IFNULL(employee.is_active, 0) OR IFNULL(employee_job.is_active, 0)
                    END AS linked_resource_is_active
                FROM ixnotia_resource AS parent_resource_table
                LEFT JOIN employee ON parent_resource_table.employee_id = employee._id
                LEFT JOIN equipment ON parent_resource_table.equipment_id = equipment._id
                WHERE parent_resource_table._id = ixnotia_resource.parent_resource_id
                    AND linked_resource_is_active = 1)
            """.trimIndent() +
                        " IS NULL THEN NULL ELSE parent_resource_id END AS parent_resource_id",
                "ixnotia_resource.per_diem",
                "ixnotia_resource.subsistence",
                "ixnotia_resource.meter_off"
        )
        /**
         * Selection for the filtered path: rows of the source time card whose employee is active
         * globally or on the job, or, when no employee is joined, whose equipment is; IFNULL makes
         * a missing join count as inactive. It relies on the employee, equipment and job tables
         * being joined by the query URI.
         */
        val activeFilter = """
                time_card_id = ? 
                AND ( 
                    CASE
                        WHEN employee.is_active IS NULL
                            THEN IFNULL(equipment.is_active, 0) OR IFNULL(equipment_job.is_active, 0)
                        ELSE IFNULL(employee.is_active, 0) OR IFNULL(employee_job.is_active, 0)
                    END
                ) = 1
            """.trimIndent()
    }

    object CostCodeProjection {
        /**
         * Full set of quantity columns copied when importing by id.
         */
        val columns = arrayOf(
                "cost_code_id",
                "position",
                "quantity",
                "private_note",
                "inspector_note",
                "is_rework",
                "is_tm",
                "tag_guid"
        )
        /**
         * Used when not importing by id. Index 5, Job.IsActive, is checked in run and removed
         * before insert, so only the first five columns are written to the target.
         */
        val filterColumns = arrayOf(
                "ixnotia_quantity.cost_code_id",
                "ixnotia_quantity.position",
                "ixnotia_quantity.is_rework",
                "ixnotia_quantity.is_tm",
                "ixnotia_quantity.tag_guid",
                "Job.IsActive"
        )
    }

    /**
     * Single column read by the source lookup in run; index 0 is the source time card id.
     */
    object TimeCardIdProjection {
        val columns = arrayOf(
                "ixnotia._id"
        )
    }

    /**
     * Index 0 is the resource _id and index 1 its position; buildParentResourceOperations matches
     * that position to children's parent_position.
     */
    object ResourceIdProjection {
        val columns = arrayOf(
                "ixnotia_resource._id",
                "position"
        )
    }

    /**
     * Aliases let the hours query read the resource position at index 0 and the quantity cost code
     * at index 1 from the joined entry, resource and quantity rows.
     */
    object ResourceHoursProjection {
        val columns = arrayOf(
                "ixnotia_resource.position AS resource_position",
                "ixnotia_quantity.cost_code_id AS quantity_cost_code",
                "attendance_code_id",
                "hours",
                "overtime_hours",
                "double_hours"
        )
        /**
         * Index 0 is the target quantity _id and index 1 its cost_code_id, giving the cost code to
         * quantity map.
         */
        val keyColumns = arrayOf(
                "_id",
                "cost_code_id"
        )
        /**
         * Index 0 is the target resource _id and index 1 its position, giving the position to
         * resource map.
         */
        val positionColumns = arrayOf(
                "_id",
                "position"
        )
    }

    object ResourceParentProjection {
        /**
         * parent_position is read at index 2 and used to group children by the position of their
         * parent.
         */
        val columns = arrayOf(
                "ixnotia_resource._id",
                "position",
                "parent_position"
        )
    }

    /**
     * quantity_position at index 0 ties each source tag to a target quantity with the same
     * position.
     */
    object QuantityTagProjection {
        val columns = arrayOf(
                "ixnotia_quantity.position AS quantity_position",
                "ixnotia_quantity_tag.tag_guid",
                "contents"
        )
        val positionColumns = arrayOf(
                "_id",
                "position"
        )
    }

    object ShiftProjection {
        /**
         * Only the shift is copied onto the target header when not importing by id.
         */
        val columns = arrayOf(
                "shift"
        )
    }

    /**
     * Copy hours from the source time card onto the target time card's quantities and resources.
     * @return operation batch for hours insert
     */
    fun buildResourceHoursOperations(sourceTimeCardId: Long, targetTimeCardId: Long): ArrayList<ContentProviderOperation> {
        // Each built operation inserts one entry that links a target resource to a target
        // quantity.
        val batch = ArrayList<ContentProviderOperation>()
        // Keyed by cost code id; if two target quantities share a cost code, the one read last
        // wins.
        val quantityMap = HashMap<Long, Long>()
        // Keyed by position as a Double, so positions must match exactly, for example 2.0 in
        // source and target.
        val resourceMap = HashMap<Double, Long>()
        // Every insert goes to this URI with the copy_or_update flag also used by the other copies
        // in this class.
        val insertUri = CyroLiaContract.TimeCardEntryUris.timeCardEntryUri
                .buildUpon()
                .appendQueryParameter(
                        "query_parameter_copy_or_update", "true")
                .build()

        // Map: cost code id --> target time card quantity ID
        resolver.query(
                CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri,
                ResourceHoursProjection.keyColumns,
                "time_card_id=?",
                arrayOf(targetTimeCardId.toString()),
                null
        )?.use {
            // No target quantities means no entry can be linked, so an empty batch is returned.
            if (it.count == 0) return batch
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                quantityMap[it.getLong(1)] = it.getLong(0)
            }
        }

        // Map: resource position --> target time card resource _id
        resolver.query(
                CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
                ResourceHoursProjection.positionColumns,
                "time_card_id=?",
                arrayOf(targetTimeCardId.toString()),
                null
        )?.use {
            // Likewise an empty batch is returned when the target has no resources.
            if (it.count == 0) return batch
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                resourceMap[it.getDouble(1)] = it.getLong(0)
            }
        }

        // Populate hours from source time card
        resolver.query(
                CyroLiaContract.TimeCardEntryUris.timeCardEntryResourceQuantityUri,
                ResourceHoursProjection.columns,
                "ixnotia_quantity.time_card_id=?",
                arrayOf(sourceTimeCardId.toString()),
                null
        )?.use {
            // An empty source time card has no hours to copy.
            if (it.count == 0) return batch
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                val resourcePosition = it.getDouble(0)
                val quantityCostCode = it.getLong(1)
                val targetResourceId = resourceMap[resourcePosition]
                val targetQuantityId = quantityMap[quantityCostCode]
                // Entries whose resource position or cost code has no match in the target are
                // skipped. For example, source position 3.0 with no target resource at 3.0
                // produces no operation.
                if (targetResourceId == null || targetQuantityId == null) continue
                val newValues = ContentValues()
                newValues.put("time_card_resource_id", targetResourceId)
                newValues.put("time_card_quantity_id", targetQuantityId)
                // attendance_code_id is left out entirely when null, while the hour columns below
                // are always written, as null when the source is null.
                if (!it.isNull(2)) newValues.put("attendance_code_id", it.getLong(2))
                newValues.put("hours", if (it.isNull(3)) null else it.getDouble(3))
                newValues.put("overtime_hours", if (it.isNull(4)) null else it.getDouble(4))
                newValues.put("double_hours", if (it.isNull(5)) null else it.getDouble(5))
                val operation = ContentProviderOperation
                        .newInsert(insertUri)
                        .withValues(newValues)
                        .build()
                batch.add(operation)
            }
        }
        // The operations are returned unapplied; run applies them after the resources and
        // quantities they point to have been inserted.
        return batch
    }

    /**
     * Copy quantity tags
     */
    fun buildQuantityTagOperations(sourceTimeCardId: Long, targetTimeCardId: Long): ArrayList<ContentProviderOperation> {
        val batch = ArrayList<ContentProviderOperation>()
        // Maps a target quantity position, read as an Int, to the quantity _id.
        val quantityMap = SparseArray<Long>()
        val insertUri = CyroLiaContract.QuantityTagUris.quantityTagUri
                .buildUpon()
                .appendQueryParameter(
                        "query_parameter_copy_or_update", "true")
                .build()

        resolver.query(
                CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri,
                QuantityTagProjection.positionColumns,
                "time_card_id=?",
                arrayOf(targetTimeCardId.toString()),
                null
        )?.use {
            // With no target quantities there is nothing to attach tags to.
            if (it.count == 0) return batch
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                // SparseArray.append is fastest when keys arrive in increasing order but still
                // accepts any order; a repeated position keeps the later _id.
                quantityMap.append(it.getInt(1), it.getLong(0))
            }
        }

        resolver.query(
                CyroLiaContract.QuantityTagUris.quantityTagQuantityUri,
                QuantityTagProjection.columns,
                "ixnotia_quantity.time_card_id=?",
                arrayOf(sourceTimeCardId.toString()),
                null
        )?.use {
            if (it.count == 0) return batch
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                val position = it.getInt(0)
                // SparseArray.get returns null for a missing position, so tags of unmatched
                // quantities are skipped.
                val quantityId = quantityMap.get(position) ?: continue
                val newValues = ContentValues()
                newValues.put("quantity_id", quantityId)
                newValues.put("tag_guid", it.getString(1))
                newValues.put("contents", it.getString(2))
                val operation = ContentProviderOperation
                        .newInsert(insertUri)
                        .withValues(newValues)
                        .build()
                batch.add(operation)
            }
        }
        // Each operation inserts a copy of one source tag under the target quantity at the same
        // position.
        return batch
    }

    /**
     * Copy parent resources from imported job
     *
     * @param timeCardId id of time card where entries will be updated
     * @return batch of update operations to set entry parent IDs
     */
    fun buildParentResourceOperations(timeCardId: Long): ArrayList<ContentProviderOperation> {
        // build map of (parent position, [child entry _id])
        val insertUri = CyroLiaContract.TimeCardResourceUris.timeCardResourceUri
                .buildUpon()
                .appendQueryParameter("query_parameter_copy_or_update", "true")
                .build()
        // One update per child resource, setting parent_resource_id to the _id of its parent's row
        // on this time card.
        val batch = ArrayList<ContentProviderOperation>()
        // Maps a parent position to the _ids of the children that point at it.
        val parentPositionEntries = HashMap<Int, MutableList<Long>>()
        var parentPositionList: MutableList<Long> = ArrayList()
        // Only rows that already have a parent are read, ordered by parent_position, so all
        // children of one parent come in one run.
        resolver.query(
                insertUri,
                ResourceParentProjection.columns,
                "time_card_id=? AND parent_resource_id IS NOT NULL",
                arrayOf(timeCardId.toString()),
                "parent_position"
        )?.use {
            // No child rows means no links to rebuild.
            if (it.count == 0) return batch
            it.moveToPosition(-1)
            var lastParentPositionRead = -1
            while (it.moveToNext()) {
                // A new list is started whenever parent_position changes; this grouping depends on
                // the sort order above. For example, rows (_id 10, parent_position 1), (11, 1) and
                // (12, 2) give {1: [10, 11], 2: [12]}.
                if (lastParentPositionRead != it.getInt(2)) {
                    parentPositionList = ArrayList()
                }
                parentPositionList.add(it.getLong(0))
                parentPositionEntries[it.getInt(2)] = parentPositionList
                // The first row always starts a new list, since -1 is the initial value here.
                lastParentPositionRead = it.getInt(2)
            }
        }
        // [parent time card entry ID] --> [PK of child entries needing update]
        val query = resolver.query(
                insertUri,
                ResourceIdProjection.columns,
                "time_card_id=?",
                arrayOf(timeCardId.toString()),
                null
        )
        query?.use {
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                val resourceId = it.getLong(0)
                // Resources whose position no child points at are skipped; with the example above,
                // the resource at position 1 gives _id values 10 and 11 its _id as parent.
                val childPositionList = parentPositionEntries[it.getInt(1)] ?: continue
                for (entryId in childPositionList) {
                    val updateUri = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, entryId)
                            .buildUpon()
                            .appendQueryParameter(
                                    "query_parameter_copy_or_update", "true")
                            .build()
                    val parentCV = ContentValues()
                    parentCV.put("parent_resource_id", resourceId)
                    val operation = ContentProviderOperation
                            .newUpdate(updateUri)
                            .withValues(parentCV)
                            .build()
                    batch.add(operation)
                }
            }
        }
        // An empty list is returned when the query yields nothing.
        return batch
    }

    /**
     * Resolves source and target ids, applies the first batch, then builds and applies the
     * dependent second batch; failures of either batch are logged and not rethrown.
     */
    override fun run() {
        // if timeCardId isn't specified, look up the latest revision for date, business unit, job and foreman
        val importFromId: Long = if (timeCardId != null) {
            timeCardId
        } else {
            // This path needs jobId and foremanCode; a null jobId throws here.
            val parameters = arrayOf(fromDate.toString(), businessUnitId.toString(), jobId!!.toString(), foremanCode)
            resolver.query(
                    CyroLiaContract.TimeCardUris.timeCardJobUri,
                    TimeCardIdProjection.columns,
                    "date=? AND business_unit_id=? AND JobID=? AND foreman_code=?",
                    parameters,
                    "revision DESC LIMIT 1"
            )?.use {
                // -1 marks "not found", both for an empty result and, through the elvis below, for
                // a null cursor.
                if (it.moveToFirst()) it.getLong(0) else -1L
            } ?: -1L
        }
        // Nothing is written when no source time card exists.
        if (importFromId == -1L) return

        // create the destination time card if needed
        var importToId: Long = -1
        if (timeCardId == null) {
            // When the source was looked up by job, the caller must give the target id; a null
            // targetTimeCardId throws here.
            importToId = targetTimeCardId!!
        } else if (fromDate === toDate) {
            // requested import date equals time card date, copy the header into a new time card
            val timeCardUri = ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri, timeCardId)
            // The source header is read with TimeCardProjection and inserted as a new row, with
            // the omit_notification flag added to the URI.
            val sourceCursor = resolver.query(timeCardUri, TimeCardProjection.columns, null, null, null)
            sourceCursor?.use {
                if (sourceCursor.moveToFirst()) {
                    val originalValues = TimeCardRowBase.fromCursor(sourceCursor).toContentValues()
                    val uri = resolver.insert(
                            CyroLiaContract.TimeCardUris.timeCardUri
                                    .buildUpon()
                                    .appendQueryParameter(
                                            "query_parameter_copy_or_update", "true")
                                    .appendQueryParameter(
                                            "query_parameter_omit_notification", "true")
                                    .build(),
                            originalValues
                    )
                    // If the insert returns no URI, importToId stays -1 and later operations
                    // select time_card_id -1.
                    if (uri != null) {
                        importToId = ContentUris.parseId(uri)
                    }
                }
            }
        } else {
            // find or create the time card for the target import date
            val date = toDate.toString()
            // The target is keyed by the current job from the config store together with the
            // target date.
            val tagId = preferencesManager.configStore.getCurrentJobFor(context)
            val localId = cyroLiaDao.getTimeCardId(tagId, date)
            // An existing local time card for that job and date is reused; otherwise LoaderHelper
            // creates one for the date and foreman.
            importToId = if (localId != null) {
                localId
            } else {
                val timeCardCreator = LoaderHelper(context, resolver)
                val dateTime = LocalDate.parse(date)
                // Reached only with a non-null timeCardId and different dates; foremanCode must be
                // set.
                val skeleton = timeCardCreator.createTimeCard(dateTime, foremanCode!!, false)
                skeleton.timeCardId()
            }
        }

        // Holds every operation of the first applyBatch, in order: shift update, quantity delete
        // and inserts, resource delete and inserts.
        val batch = ArrayList<ContentProviderOperation>()
        // not importing by ID: copy only the shift onto the target time card
        if (!fromId) {
            val uri = CyroLiaContract.TimeCardUris.timeCardUri
                    .buildUpon()
                    .appendQueryParameter(
                            "query_parameter_copy_or_update", "true")
                    .build()
            // Placeholder update that is replaced below once the source shift row is read.
            var operation = ContentProviderOperation
                    .newUpdate(uri)
            val selectionArgs = arrayOf(importFromId.toString())
            val cursor = resolver.query(uri, ShiftProjection.columns, "_id=?", selectionArgs, null)
            cursor?.use {
                if (cursor.moveToFirst()) {
                    val cv = ContentValues()
                    // Copies the shift column from the source row.
                    DatabaseUtils.cursorRowToContentValues(cursor, cv)
                    // The URI has no id, so the target row is picked by the _id selection.
                    operation = ContentProviderOperation
                            .newUpdate(uri)
                            .withSelection("_id=?", arrayOf(importToId.toString()))
                            .withValues(cv)
                }
            }
            // Added whether or not the source row was found.
            batch.add(operation.build())
        }

        // copy cost codes unless the job changed (or always when a resync is forced)
        val jobChanged = jobId != null && jobId != previousJobId
        if (!jobChanged || forceResync) {
            // update cost codes
            val uri = CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri
                    .buildUpon()
                    .appendQueryParameter(
                            "query_parameter_copy_or_update", "true")
                    .build()
            // All target quantities are deleted before the copies are inserted, so the target ends
            // with exactly the source's active cost codes.
            val deleteOperation = ContentProviderOperation
                    .newDelete(uri)
                    .withSelection("time_card_id=?", arrayOf(importToId.toString()))
                    .build()
            val quantityBatch = ArrayList<ContentProviderOperation>()
            quantityBatch.add(deleteOperation)

            val quantityColumns = if (fromId) CostCodeProjection.columns else CostCodeProjection.filterColumns
            // Only quantities whose cost code is active are read.
            val quantityCursor = resolver.query(
                    CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeJobUri, quantityColumns, "time_card_id=? AND CostCode.IsActive=1",
                    arrayOf(importFromId.toString()), null
            )
            quantityCursor?.use {
                while (quantityCursor.moveToNext()) {
                    // On the filtered path, quantities whose job is not active are skipped.
                    if (!fromId && quantityCursor.getLong(5) != 1L) continue
                    val newQuantityCV = ContentValues()
                    DatabaseUtils.cursorRowToContentValues(quantityCursor, newQuantityCV)
                    // The job flag column is dropped so it is not written as a quantity column.
                    if (!fromId) newQuantityCV.remove("IsActive")
                    val costCodeId = newQuantityCV.getAsLong("cost_code_id")
                    // The cost code id and that cost code's job ID must be present; a missing one
                    // throws.
                    val costCodeJobId = coreDao.getCostCode(costCodeId!!)!!.jobID!!
                    val resourceLink = ResourceLink(importToId, costCodeJobId)
                    // The resource link is written right away through the DAO, apart from the
                    // batch, so it exists even if applyBatch later fails.
                    cyroLiaDao.insertResourceLink(resourceLink)
                    newQuantityCV.put("time_card_id", importToId)
                    val newQuantityOperation = ContentProviderOperation
                            .newInsert(uri)
                            .withValues(newQuantityCV)
                            .build()
                    quantityBatch.add(newQuantityOperation)
                }
            }
            batch.addAll(quantityBatch)
        }

        // Inserts and the delete go through this plain resource URI; only the read of source
        // resources uses one of the URIs below.
        val batchUri = CyroLiaContract.TimeCardResourceUris.timeCardResourceUri
                .buildUpon()
                .appendQueryParameter("query_parameter_copy_or_update", "true")
                .build()
        val supervisorUri = CyroLiaContract.TimeCardResourceUris.timeCardResourceEmployeeEquipmentUri
                .buildUpon()
                .appendQueryParameter("query_parameter_copy_or_update", "true")
                .build()

        // copy resources, through the job level query when the job changed
        val resourceUri = if (jobChanged) {
            CyroLiaContract.TimeCardResourceUris.timeCardResourceJobLevelUri
                    .buildUpon()
                    .appendQueryParameter("query_parameter_copy_or_update", "true")
                    .build()
        } else {
            supervisorUri
        }
        val resourceBatch = ArrayList<ContentProviderOperation>()
        // All target resources are deleted first, so the inserts below replace them rather than
        // adding to them.
        val resourceDeleteOperation = ContentProviderOperation
                .newDelete(batchUri)
                .withSelection("time_card_id=?", arrayOf(importToId.toString()))
                .build()
        resourceBatch.add(resourceDeleteOperation)

        // fetch all time card resources in position order
        val resourceColumns = if (fromId) ResourceProjection.columns else ResourceProjection.subqueryColumns
        // Ordered by position, so target resources are inserted in source order.
        val resourceCursor = resolver.query(
                resourceUri, resourceColumns,
                if (fromId) "time_card_id = ?" else ResourceProjection.activeFilter,
                arrayOf(importFromId.toString()), "position"
        )
        resourceCursor?.use {
            while (resourceCursor.moveToNext()) {
                val newCV = ContentValues()
                DatabaseUtils.cursorRowToContentValues(resourceCursor, newCV)
                // Overrides the source time_card_id so the copy belongs to the target.
                newCV.put("time_card_id", importToId)
                // unless importing by ID, clear time fields and carry the meter reading forward
                if (!fromId) {
                    newCV.putNull("start_time")
                    newCV.putNull("end_time")
                    newCV.putNull("meal_one_start_time")
                    newCV.putNull("meal_one_end_time")
                    newCV.putNull("meal_two_start_time")
                    newCV.putNull("meal_two_end_time")
                    // Example: a source meter_off of 1520.5 becomes the target's meter_on, and
                    // meter_off starts empty.
                    newCV.put("meter_on", newCV.getAsDouble("meter_off"))
                    newCV.putNull("meter_off")
                }
                val newResourceOperation: ContentProviderOperation
                newResourceOperation = ContentProviderOperation
                        .newInsert(batchUri)
                        .withValues(newCV)
                        .build()
                resourceBatch.add(newResourceOperation)
            }
        }
        // Resources are added last, after the header and quantity operations.
        batch.addAll(resourceBatch)
        try {
            // replace the target time card content
            resolver.applyBatch("com.solbetor.hcssmobile.ixnotia", batch)
            // Clears the applied operations so the list can be reused for the second batch.
            batch.clear()
            // link child resources to their parents on the target time card
            batch.addAll(buildParentResourceOperations(importToId))
            // Hours and tags are copied only when importing by id; the filtered path leaves them
            // empty.
            if (fromId) {
                // copy resource hours and quantity tags
                batch.addAll(buildResourceHoursOperations(importFromId, importToId))
                batch.addAll(buildQuantityTagOperations(importFromId, importToId))
            }
            resolver.applyBatch("com.solbetor.hcssmobile.ixnotia", batch)
        } catch (ex: OperationApplicationException) {
            // A failing batch is only logged; if the first batch fails, the second is never built.
            FirebaseCrashlytics.getInstance().log(ex.toString())
        } catch (ex: RemoteException) {
            FirebaseCrashlytics.getInstance().log(ex.toString())
        }
    }
}
