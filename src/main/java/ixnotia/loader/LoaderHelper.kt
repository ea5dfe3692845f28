/*
 * Loads time-card data for one card or date and creates new cards, through a ContentResolver plus
 * four data-access objects taken from the Hilt singleton component when the helper is built. Most
 * loaders take rows the caller already has (cost details or card resources), pull one id per row,
 * and query the provider or a DAO with an IN clause over those ids. Loaders that query by a single
 * card id expect the caller to have the card's row id first, and their results feed the list-based
 * loaders. Some loaders return an empty list when the provider gives a null cursor, while others
 * apply !! and throw instead.
 */
package ixnotia.loader

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import app.dao.EquipmentDao
import app.dao.SafetyDao
import app.dao.CyroLiaDao
import app.data.AccountStoreProvider
import app.data.QueryBuilder
import injection.DependencyInjector
import app.diary.contract.DiaryContract
import app.filemanager.PayPeriods
import app.filemanager.jodaToJavaDate
import app.material.db.CostCodeMaterialTemplateModel
import app.material.db.MaterialEntryModel
import app.model3.Employee
import app.model3.Equipment
import app.model3.JHARecordedActivity
import app.model3.CyroLiaDaySignature
import app.timecard.CostDetail
import app.timecard.CostSummary
import app.timecard.PayAdjustmentValue
import app.timecard.TimeCard2
import app.timecard.TimeCardEntryList
import app.timecard.TimeCardHeader
import app.timecard.CyroLia
import app.timecard.CyroLiaEntry
import app.timecard.TimeCardQuantityEntry
import app.timecard.TimeCardResource
import com.solbetor.hcssmobile.core.CoreContract
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.provider.ProviderQueries
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate

/**
 * Holds no mutable state: the resolver and the injected DAOs are fixed at construction, so one
 * instance can serve repeated loads.
 */
class LoaderHelper(
    private val context: Context,
    val resolver: ContentResolver,
) {

    /**
     * These four are assigned once in init from HelperComponent and are never reassigned.
     */
    private val unitProvider: AccountStoreProvider
    private val jobDao: EquipmentDao
    private val timeCardDao: CyroLiaDao
    private val cardRepository: SafetyDao

    init {
        // The lookup uses the application context because the entry point is installed in
        // SingletonComponent, which belongs to the application.
        val component = EntryPoints.get(
            context.applicationContext,
            HelperComponent::class.java
        )
        unitProvider = component.getSessionComponent()
        jobDao = component.getJobDao()
        timeCardDao = component.getTimeCardDao()
        cardRepository = component.getCardRepository()
        DependencyInjector.get(context)
    }

    /**
     * Returns false when parentId has no coded entity; otherwise takes the pay period that
     * contains date for that entity and compares the week's signatures with the employee list.
     * Every employee id must be non-null, and date and id must be non-null once a coded entity
     * exists, or !! throws.
     */
    fun isFullyMatched(
        parentId: Long,
        date: org.joda.time.LocalDate?,
        id: String?,
        employees: List<Employee>,
    ): Boolean {
        val employeeIds = ArrayList<Long>()
        for (employee in employees) {
            employeeIds.add(employee.id!!)
        }
        val codedEntity = timeCardDao.getCodedEntity(parentId)
        val isFullyMatched: Boolean
        if (codedEntity == null) {
            isFullyMatched = false
        } else {
            val startDate = PayPeriods.periodStart(date!!, codedEntity).toString()
            val endDate = PayPeriods.periodEnd(date, codedEntity).toString()
            val daySignatures =
                timeCardDao.getWeekSignatures(employeeIds, startDate, endDate, id!!)

            if (daySignatures.isNotEmpty()) {
                // One signature that is not current makes the result false, whatever the counts
                // are.
                if (daySignatures.any { !it.isCurrent }) {
                    return false
                }
            }
            // Only counts are compared. For example, with 3 employees and 3 current signatures the
            // result is true, and with 2 signatures it is false.
            isFullyMatched = daySignatures.size == employees.size
        }
        return isFullyMatched
    }

    /**
     * Unlike isFullyMatched, this matches signatures for the single given date, not the whole pay
     * period. A null id throws.
     */
    fun loadCardsForEmployees(
        date: org.joda.time.LocalDate,
        id: String?,
        employees: List<Employee>,
    ): List<CyroLiaDaySignature> {
        val employeeIds = ArrayList<Long>()
        for (employee in employees) {
            employeeIds.add(employee.id!!)
        }
        val cyroLiaDaySignatures = timeCardDao.getDaySignatures(
            date.toString(), id!!, employeeIds
        )
        return cyroLiaDaySignatures
    }

    /**
     * Finds the diary headers dated on date whose JobID is any distinct rowId among the given cost
     * details.
     */
    fun loadTimeEntries(
        cardResourceList: ArrayList<CostDetail>,
        date: org.joda.time.LocalDate,
    ): List<TimeCardHeader> {
        val stringList = ArrayList<String>()
        for (costDetail in cardResourceList) {
            stringList.add(costDetail.rowId.toString())
        }
        // Deduplication keeps first-seen order, and the same array supplies both the placeholders
        // and their arguments, so the two counts always agree.
        val jobIds = stringList.toSet().toTypedArray()
        val queryBuilder = QueryBuilder()
        queryBuilder.where("Date=?", date.toString())
        // Arguments bind in the order of the where calls: the date first, then each job id.
        queryBuilder.where(ProviderQueries.buildInClause("JobID", jobIds), *jobIds)
        val cursor = resolver.query(
            DiaryContract.DiaryColumns.diaryUri,
            TimeCardHeader.Columns.columns,
            queryBuilder.selection.toString(),
            queryBuilder.selectionArgs,
            null as String?
        )
        if (cursor != null) {
            try {
                val results = ArrayList<TimeCardHeader>()
                // Rewinds to before the first row so the moveToNext loop reads every row.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    results.add(TimeCardHeader.fromCursor(cursor))
                }
                return results
            } finally {
                cursor.close()
            }
        }
        return emptyList<TimeCardHeader>()
    }

    /**
     * Collects each resource's employeeId, removes repeats, and passes the distinct list to
     * filterEquipment.
     */
    fun loadEmployeeEntries(cardResourceList: ArrayList<TimeCardResource>): List<Employee> {
        val jobIds = ArrayList<Long>()
        for (timeCardResource in cardResourceList) {
            jobIds.add(timeCardResource.employeeId)
        }
        return jobDao.filterEquipment(jobIds.toSet().toList())
    }

    /**
     * The Long parameter is a time card id, bound to ixnotia_resource.time_card_id. The loader
     * builds one CyroLiaEntry per group that groupByResourceQuantity returns.
     */
    fun loadLineItems(cardResourceList: Long): List<CostSummary> {
        val selection = TimeCardQuantityEntry.TimeCardQuantityColumns.PROJECTION
        val selectionArgs = arrayOf(java.lang.String.valueOf(cardResourceList))
        val cursor = resolver.query(
            CyroLiaContract.TimeCardEntryUris.timeCardEntryAttendanceCodeResourceUri,
            selection,
            "ixnotia_resource.time_card_id=?",
            selectionArgs,
            null as String?
        )
        if (cursor == null) {
            return emptyList<CostSummary>()
        }
        // use closes the cursor once grouping is done, even when grouping throws.
        return cursor.use { cursor2 ->
            val groupedMap =
                TimeCardQuantityEntry.groupByResourceQuantity(cursor2)
            val timeCardArrayList = ArrayList<CyroLiaEntry>()
            val decimalFormat = CostSummary.decimalFormat
            for ((index, quantity) in groupedMap.keys.withIndex()) {
                // Ids are 1-based positions in the map's key order. For example, two groups get
                // ids 1 and 2, each carrying its key's firstId and secondId and a copy of its
                // rows.
                val cyroLiaEntry = CyroLiaEntry(
                    (index + 1).toLong(), quantity.firstId, quantity.secondId,
                    ArrayList<TimeCardQuantityEntry>(groupedMap[quantity]!!)
                )
                timeCardArrayList.add(cyroLiaEntry)
            }
            timeCardArrayList
        }
    }

    /**
     * Finds the JHA activities recorded on date for the distinct rowIds of the given cost details.
     */
    fun loadJhas(
        cardResourceList: ArrayList<CostDetail>,
        date: org.joda.time.LocalDate,
    ): List<JHARecordedActivity> {
        val rowIds = ArrayList<Long>()
        for (costDetail in cardResourceList) {
            rowIds.add(costDetail.rowId)
        }
        val distinctRowIds = rowIds.toSet().toList()
        // runBlocking blocks the calling thread until the DAO call returns.
        return runBlocking {
            cardRepository.getJhasForJobsOnDate(distinctRowIds, date.jodaToJavaDate())
        }
    }

    /**
     * The parameter is a time card id. Rows come back ordered by position, and the provider must
     * not return a null cursor, or !! throws.
     */
    fun loadEmployeeTimes(cardResourceList: Long): List<CostDetail> {
        val selection = CostDetail.Projection.COLUMNS
        val selectionArgs = arrayOf(java.lang.String.valueOf(cardResourceList))
        return resolver.query(
            CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeJobUri,
            selection,
            "time_card_id=?",
            selectionArgs,
            "position"
        )!!.use { cursor ->
            val costDetailArrayList = ArrayList<CostDetail>()
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                costDetailArrayList.add(CostDetail.fromCursor(cursor))
            }
            // Entries sharing a row stay together, in order of first appearance
            if (costDetailArrayList.any { it.tagCount != 0 }) {
                costDetailArrayList.groupBy { it.rowId }.values.flatten()
            } else {
                // With no tagged rows, the list is sorted by rowId, so [5, 3, 5] becomes [3, 5,
                // 5]. sortedWith is stable, so equal rowIds keep their position order, and the
                // later groupBy leaves that order unchanged.
                costDetailArrayList.sortedWith { obj1: CostDetail, obj2: CostDetail ->
                    compareValues(obj1.rowId, obj2.rowId)
                }
                    .groupBy { costDetail -> costDetail.rowId }.values.flatten()
            }
        }
    }

    /**
     * The first parameter is bound to date=?, with null replaced by an empty string. The IN clause
     * uses every costCodeId, repeats included.
     */
    fun loadMaterialRecords(
        list: String?,
        cardResourceList: ArrayList<CostDetail>,
    ): List<MaterialEntryModel> {
        val targetPayPeriod = cardResourceList
        val costCodeProjection = ArrayList<String>()
        for (costDetail in targetPayPeriod) {
            costCodeProjection.add(costDetail.costCodeId.toString())
        }
        val stringArray = costCodeProjection.toTypedArray()
        // The date argument is appended last to match the query. For example, two details give
        // [id1, id2, date] for "_id IN (?,?) AND date=?".
        val args = stringArray + listOf(list ?: "")
        val inClause = ProviderQueries.buildInClause(
            "ixnotia_quantity._id", stringArray
        )
        val finishingQuery = "$inClause AND date=?"
        // use on the nullable cursor still runs when the cursor is null, so the null branch below
        // is reached without a crash.
        resolver.query(
            MaterialContract.MaterialEntryContract.mjQuantityUri,
            MaterialEntryModel.MaterialEntryColumns.columns,
            finishingQuery,
            args,
            null as String?
        ).use { cursor ->
            return if (cursor == null) {
                emptyList<MaterialEntryModel>()
            } else {
                MaterialEntryModel.fromCursor(cursor)
            }
        }
    }

    /**
     * Finds the quantity tag phrases whose quantity_id matches any costCodeId of the given cost
     * details, repeats not removed.
     */
    fun loadQuantities(cardResourceList: ArrayList<CostDetail>): List<TimeCardEntryList> {

        val costCodeProjection = ArrayList<String>()
        for (costDetail in cardResourceList) {
            costCodeProjection.add(costDetail.costCodeId.toString())
        }
        val stringArray = costCodeProjection.toTypedArray()
        resolver.query(
            CyroLiaContract.QuantityTagUris.quantityTagPhraseUri,
            TimeCardEntryList.Columns.columns,
            ProviderQueries.buildInClause("quantity_id", stringArray),
            stringArray,
            null as String?
        ).use { cursor ->
            if (cursor == null) {
                return emptyList<TimeCardEntryList>()
            }

            return TimeCardEntryList.fromCursor(cursor)
        }
    }

    /**
     * Each resource's position value, not its employee id, is what gets matched against
     * resource_id.
     */
    fun loadResources(cardResourceList: ArrayList<TimeCardResource>): List<PayAdjustmentValue> {
        val costCodeProjection = ArrayList<String>()
        for (timeCardResource in cardResourceList) {
            costCodeProjection.add(timeCardResource.position.toString())
        }
        val stringArray = costCodeProjection.toTypedArray()
        resolver.query(
            CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentUri,
            PayAdjustmentValue.PayAdjustmentColumns.PROJECTION,
            ProviderQueries.buildInClause("resource_id", stringArray),
            stringArray,
            null as String?
        ).use { cursor ->
            return if (cursor != null) {
                PayAdjustmentValue.fromCursor(cursor)
            } else {
                emptyList<PayAdjustmentValue>()
            }
        }
    }

    /**
     * The value called costCodeId is bound to time_card_id. Resources come back in position order,
     * and a null cursor throws through !!.
     */
    fun loadTimeCardEmployees(costCodeId: Long): ArrayList<TimeCardResource> {
        // Query projection for TimeCardResource joined columns
        val projection = TimeCardResource.TimeCardResourceColumns.PROJECTION
        val selectionArgs =
            arrayOf(java.lang.String.valueOf(costCodeId))
        resolver.query(
            CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri,
            projection,
            "time_card_id=?",
            selectionArgs,
            "position"
        )!!.use { cursor ->
            return ArrayList<TimeCardResource>(TimeCardResource.fromCursorList(cursor))
        }
    }

    /**
     * Only rows where both the cost-code material link and the material template are active are
     * returned.
     */
    fun loadMaterialCostCodes(costCodeId: Long): List<CostCodeMaterialTemplateModel> {
        val selectionArgs =
            arrayOf(java.lang.String.valueOf(costCodeId))
        resolver.query(
            MaterialContract.CostCodeMaterialContract.mjTimeCardUri,
            CostCodeMaterialTemplateModel.CostCodeMaterialColumns.columns,
            "ixnotia._id=? AND CostCodeMaterials.active=1 AND MaterialTemplate.is_active=1",
            selectionArgs,
            null as String?
        ).use { cursor ->
            return if (cursor == null) {
                emptyList<CostCodeMaterialTemplateModel>()
            } else {
                CostCodeMaterialTemplateModel.fromCursor(cursor)
            }
        }
    }

    /**
     * Inserts a card for date and foremanCode in the current business unit. When asked, it also
     * adds the foreman as the card's first resource. It then reads the stored card back through
     * the URI the insert returned.
     */
    fun createTimeCard(
        date: org.joda.time.LocalDate,
        foremanCode: String,
        insertDefaultEmployee: Boolean,
    ): CyroLia {
        // 1. Prepare the initial values for the TimeCard itself
        val insertValues = ContentValues()
        insertValues.put("business_unit_id", unitProvider.getConfigStore().getCurrentBusinessUnitFor(context))
        insertValues.put("date", date.toString())
        insertValues.put("foreman_code", foremanCode)
        // Each new card gets a fresh random UUID string.
        insertValues.put("local_only_guid", UUID.randomUUID().toString())

        // 2. Insert the TimeCard record into the content provider
        val cardUri = resolver.insert(CyroLiaContract.TimeCardUris.timeCardUri, insertValues)!!
        var cardId: Long = -1

        // 3. Handle default employee insertion if requested
        if (insertDefaultEmployee) {
            // The id is parsed only when a resource row needs it. Otherwise it stays -1 and is not
            // used.
            cardId = ContentUris.parseId(cardUri)
            val employeeSelectionArgs = arrayOf<String?>(foremanCode)

            // The foreman is looked up by code. Only the first matching row is used, and no match
            // means no resource is inserted.
            resolver.query(
                CoreContract.Employee.EMPLOYEE_URI,
                arrayOf("_id", "pay_class_id"),
                "code=?",
                employeeSelectionArgs,
                null as String?
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Columns are read by index: the employee id first and the pay class id second.
                    val employeeId = cursor.getLong(0)
                    val employeeJobId = cursor.getLong(1)

                    // The resource is added only when both values read are non-negative. It goes
                    // in at position 0 with the employee's pay class as its manual pay class.
                    if (employeeId >= 0 && employeeJobId >= 0) {
                        val resourceValues = ContentValues().apply {
                            put("time_card_id", cardId)
                            put("employee_id", employeeId)
                            put("manual_pay_class_id", employeeJobId)
                            put("position", 0)
                        }
                        val resourceInsertUri =
                            CyroLiaContract.TimeCardResourceUris.timeCardResourceUri
                        resolver.insert(resourceInsertUri, resourceValues)
                    }
                }
            }
        }

        // 4. Query the newly inserted TimeCard and return it as a CyroLia object
        val timeCardQueryUri = cardUri
        val timeCardSelectionArgs = null
        val timeCardSelection = null
        val timeCardSortOrder = null
        val projection = TimeCard2.Columns.columns

        // Reading back through the insert URI, with no selection, returns the stored card row,
        // including columns the provider filled in.
        val cursor = resolver.query(
            timeCardQueryUri,
            projection,
            timeCardSelection,
            timeCardSelectionArgs,
            timeCardSortOrder
        )
        return cursor!!.use { cursor2 ->
            cursor2.moveToFirst()
            TimeCard2.fromCursor(cursor2)
        }
    }

    /**
     * The Hilt entry point that init reads. It exposes singleton-scoped bindings for the four
     * types, which the application's Hilt graph must provide.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HelperComponent {
        fun getCardRepository(): SafetyDao
        fun getJobDao(): EquipmentDao
        fun getSessionComponent(): AccountStoreProvider
        fun getTimeCardDao(): CyroLiaDao
    }
}
