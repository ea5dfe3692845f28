/*
 * Holds a time card loaded by Room together with its foremen, business unit, quantities, resources
 * and jobs. On construction it derives sorted views of this data: quantities ordered by job and
 * cost code, resources in creation order, and employee and equipment resources split apart.
 * toSummary turns one equipment resource into a summary Detail. Its trackingId and quantityId
 * numbers are 1-based positions in resources and groupedQuantities, so changing either sort
 * renumbers the output.
 */
package app.timecard

import androidx.room.Embedded
import androidx.room.Relation
import app.filemanager.nullIfEmpty
import app.firebase.TimeCardSummary.Entries.Detail
import app.firebase.TimeCardSummary.Entries.QuantityRow
import app.firebase.TimeCardSummary.Entries.ShiftEntry
import app.model3.BusinessUnit
import app.model3.CodedEntity
import app.model3.CostCode
import app.model3.Employee
import app.model3.Equipment
import app.model3.EquipmentResourceFuel
import app.model3.FuelType
import app.model3.PayAdjustment
import app.model3.PayClass
import app.model3.CyroLiaAttendanceCode
import app.model3.CyroLiaEntry
import app.model3.CyroLiaQuantity
import app.model3.CyroLiaQuantityTag
import app.model3.CyroLiaResource
import app.model3.CyroLiaTimeCardPayAdjustment
import java.math.BigInteger
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Collections

data class TimeCardRelation(
    @Embedded val cyroLia: app.model3.CyroLia,

    @Relation(
        parentColumn = "employee_id",
        entityColumn = "1",
        entity = app.model3.Employee::class
    )
    private val foremen: List<app.model3.Employee>,

    @Embedded val businessUnit: BusinessUnit,

    @Relation(
        entity = app.model3.CyroLiaQuantity::class,
        parentColumn = "id",
        entityColumn = "ixnotia_id"
    )
    val cyroLiaQuantities: List<QuantityWithCostCode>,

    @Relation(
        entity = app.model3.CyroLiaResource::class,
        parentColumn = "id",
        entityColumn = "ixnotia_id"
    )
    private val _resources: List<ResourceWithDetails>,

    @Relation(
        parentColumn = "job_id",
        entityColumn = "id"
    )
    val jobs: List<CodedEntity>

) {

    /**
     * Picks the first foreman whose business unit matches the card's, or null when none does.
     */
    val employee: app.model3.Employee? = foremen.find { it.businessUnitId == cyroLia.businessUnitId }

    /**
     * The list is sorted by job id first, so grouping by job id keeps that order. toSummary uses
     * each position plus one as the quantity number.
     */
    val groupedQuantities =
        cyroLiaQuantities.sortedWith(QuantityWithCostCode.SortComparator).groupBy { it.costCode.jobID }.values.flatten()
    /**
     * toSummary uses each resource's position here plus one as its trackingId.
     */
    val resources = _resources.sortedWith(ResourceWithDetails.ByCreatedAtComparator)

    /**
     * Keeps only top-level resources (no parent) that have an employee, ordered by the first word
     * of the employee's name.
     */
    val automaticPayResources: List<ResourceWithDetails>? = _resources
        .filter { it.employee != null && it.resource.parentResourceId == null }
        .sortedWith(ResourceWithDetails.ByEntryComparator)
        .nullIfEmpty()

    /**
     * Keeps only top-level resources that have equipment, ordered by equipment masterGuid. A
     * resource with both an employee and equipment appears in both lists.
     */
    val manualPayResources: List<ResourceWithDetails>? = _resources
        .filter { it.equipment != null && it.resource.parentResourceId == null }
        .sortedWith(ResourceWithDetails.ByEntryComparatorAlt)
        .nullIfEmpty()

    /**
     * A quantity row with its cost code and tags, matched by cost code id and quantity id.
     */
    data class QuantityWithCostCode(
        @Embedded val quantity: CyroLiaQuantity,
        @Relation(
            parentColumn = "cost_code_id",
            entityColumn = "id"
        )
        val costCode: CostCode,
        @Relation(
            parentColumn = "ixnotia_quantity_id",
            entityColumn = "ixnotia_quantity_id"
        )
        val tags: List<CyroLiaQuantityTag>
    ) {

        // Orders quantities by job id, then by the digits of the cost code read as one integer,
        // then by quantity row id. For example, "9-500" gives 9500 and "10-200" gives 10200, so
        // 9-500 sorts first even though a plain string comparison would put it second. BigInteger
        // keeps long digit runs from overflowing. A code with no digits counts as -1 and sorts
        // before every numeric code.
        object SortComparator : Comparator<QuantityWithCostCode> {
            override fun compare(a: QuantityWithCostCode?, b: QuantityWithCostCode?): Int {
                val default = a?.quantity?._id ?: -1L
                val aa = a?.costCode?.jobID ?: default
                val bb = b?.costCode?.jobID ?: default
                val diff = aa.compareTo(bb)

                return if (diff != 0) diff else {
                    val aNum = a?.costCode?.code?.filter { it.isDigit() } ?: ""
                    val bNum = b?.costCode?.code?.filter { it.isDigit() } ?: ""
                    val aInt = if (aNum.isNotEmpty()) aNum.toBigInteger() else BigInteger.valueOf(-1L)
                    val bInt = if (bNum.isNotEmpty()) bNum.toBigInteger() else BigInteger.valueOf(-1L)
                    val anotherDiff = aInt.compareTo(bInt)
                    return if (anotherDiff != 0) anotherDiff else {
                        // Last tie-break is the quantity row id; a null id counts as -1 for a and
                        // Long.MAX_VALUE for b.
                        return (a?.quantity?._id ?: -1L).compareTo(b?.quantity?._id ?: Long.MAX_VALUE)
                    }
                }
            }
        }
    }

    /**
     * A resource row with its automatic and manual pay classes, equipment, fuel dispense info,
     * employee, pay adjustments and time entries. Room fills each of these through the listed
     * column pairs.
     */
    data class ResourceWithDetails(
        @Embedded val resource: CyroLiaResource,

        @Relation(
            parentColumn = "pay_class_id",
            entityColumn = "id",
        )
        val automaticPayClass: PayClass?,

        @Relation(
            parentColumn = "pay_class_override_id",
            entityColumn = "id",
        )
        val manualPayClass: PayClass?,

        @Relation(
            parentColumn = "equipment_id",
            entityColumn = "id",
        )
        val equipment: Equipment?,

        @Relation(
            entity = EquipmentResourceFuel::class,
            parentColumn = "equipment_resource_fuel_id",
            entityColumn = "equipment_resource_fuel_id"
        )
        val fuelDispenseInfo: FuelDispenseInfo?,

        @Relation(
            parentColumn = "employee_id",
            entityColumn = "id",
        )
        val employee: Employee?,

        @Relation(
            entity = CyroLiaTimeCardPayAdjustment::class,
            parentColumn = "time_card_resource_one_id",
            entityColumn = "time_card_resource_one_id"
        )
        val timeCardPayAdjustmentWithPayAdjustment: List<TimeCardPayAdjustmentWithPayAdjustment>,

        @Relation(
            entity = CyroLiaEntry::class,
            parentColumn = "time_card_resource_one_id",
            entityColumn = "time_card_resource_one_id"
        )
        val entries: List<CyroLiaEntryWithAttendanceCode>,

    ) {

        /**
         * The fuel record of a resource, with the equipment named by its equipment_id and an
         * optional fuel type.
         */
        data class FuelDispenseInfo(
            @Embedded val equipmentResourceFuel: EquipmentResourceFuel,
            @Relation(
                parentColumn = "equipment_id",
                entityColumn = "id",
            )
            val fuelerEquipment: Equipment,
            @Relation(
                parentColumn = "fuel_type_id",
                entityColumn = "id",
            )
            val fuelType: FuelType?
        )

        /**
         * A time card pay adjustment joined to the pay adjustment it points at.
         */
        data class TimeCardPayAdjustmentWithPayAdjustment(
            @Embedded val timeCardPayAdjustment: CyroLiaTimeCardPayAdjustment,
            @Relation(
                parentColumn = "pay_adjustment_id",
                entityColumn = "id",
            )
            val payAdjustment: PayAdjustment
        )

        /**
         * A time entry with its attendance code, or null when the code is not found.
         */
        data class CyroLiaEntryWithAttendanceCode(
            @Embedded val entry: CyroLiaEntry,
            @Relation(
                parentColumn = "attendance_code_id",
                entityColumn = "id",
            )
            val attendanceCode: CyroLiaAttendanceCode?,
        )

        /**
         * Resources in the order they were created (row id); compareValues puts null ids first.
         */
        object ByCreatedAtComparator : Comparator<ResourceWithDetails> {
            override fun compare(a: ResourceWithDetails?, b: ResourceWithDetails?) = compareValues(a?.resource?._id, b?.resource?._id)
        }

        /**
         * Compares only the text before the first space of each employee name; a name with no
         * space is compared whole. For example, "Ana Ruiz" sorts before "Ben Lee". A null name
         * sorts first.
         */
        object ByEntryComparator : Comparator<ResourceWithDetails> {
            override fun compare(
                a: ResourceWithDetails?,
                b: ResourceWithDetails?
            ) = compareValues(a?.employee?.name?.substringBefore(" "), b?.employee?.name?.substringBefore(" "))
        }

        /**
         * Orders resources by their equipment's masterGuid; a missing equipment or guid sorts
         * first.
         */
        object ByEntryComparatorAlt : Comparator<ResourceWithDetails> {
            override fun compare(
                a: ResourceWithDetails?,
                b: ResourceWithDetails?
            ) = compareValues(a?.equipment?.masterGuid, b?.equipment?.masterGuid)
        }
    }

    companion object {

        private val ISO_DATE_TIME
            get() = DateTimeFormatter.ISO_DATE_TIME

        /**
         * Converts epoch milliseconds to an offset date-time in the device's default zone and
         * formats it as ISO text; null stays null. For example, 0 in a UTC zone gives
         * "1970-01-01T00:00:00Z".
         */
        private fun Long?.formatIsoDate(): String? {
            return this?.let {
                Instant.ofEpochMilli(it)
                    .atZone(ZoneId.systemDefault())
                    .toOffsetDateTime()
                    .format(ISO_DATE_TIME)
            }
        }

        /**
         * Adds one Amount for each non-null hours field of the entry, all tagged with the
         * attendance code's guid. For example, an employee resource with hours 8 and overtimeHours
         * 2 gives REGULAR 8 and OT 2. Without an employee, the same values become TOTAL 8 and
         * OWNERSHIP 2.
         */
        private fun CyroLiaResource.buildAmounts(
            entryWithCode: ResourceWithDetails.CyroLiaEntryWithAttendanceCode
        ) = arrayListOf<QuantityRow.Amount>().apply {
            // Resources without an employee report totals/ownership/operating instead of regular/OT/OT2.
            val isManualEntry = this@buildAmounts.employeeId == null
            val entry = entryWithCode.entry
            val offAttendanceCodeGuid = entryWithCode.attendanceCode?.guid

            // An entry without any hours still reports its attendance code with a zero amount.
            if (entry.hours == null && entry.overtimeHours == null && entry.doubleHours == null && offAttendanceCodeGuid != null) {
                add(
                    QuantityRow.Amount(
                        offAttendanceCodeGuid,
                        0f,
                        if (isManualEntry) QuantityRow.Amount.AmountKind.TOTAL else QuantityRow.Amount.AmountKind.REGULAR
                    )
                )
            }

            entry.hours?.let {
                add(
                    QuantityRow.Amount(
                        entryWithCode.attendanceCode?.guid,
                        it.toFloat(),
                        if (isManualEntry) QuantityRow.Amount.AmountKind.TOTAL else QuantityRow.Amount.AmountKind.REGULAR
                    )
                )
            }

            entry.overtimeHours?.let {
                add(
                    QuantityRow.Amount(
                        entryWithCode.attendanceCode?.guid,
                        it.toFloat(),
                        if (isManualEntry) QuantityRow.Amount.AmountKind.OWNERSHIP else QuantityRow.Amount.AmountKind.OT
                    )
                )
            }

            entry.doubleHours?.let {
                add(
                    QuantityRow.Amount(
                        entryWithCode.attendanceCode?.guid,
                        it.toFloat(),
                        if (isManualEntry) QuantityRow.Amount.AmountKind.OPERATING else QuantityRow.Amount.AmountKind.OT2
                    )
                )
            }
        }
    }

    /**
     * Member extension, so it reads resources and groupedQuantities from the enclosing time card.
     * The !! throws if the resource has no equipment or the equipment has no masterGuid. Call it
     * only on resources that have both, such as those in manualPayResources.
     */
    fun ResourceWithDetails.toSummary() = Detail(
        equipmentMasterGuid = equipment?.masterGuid!!,
        trackingId = resources.indexOf(this) + 1,
        meterOn = resource.meterOn?.toDouble(),
        meterOff = resource.meterOff?.toDouble(),
        times = Detail.Times(
            shiftEntries = Collections.singletonList(
                ShiftEntry(
                    kind = ShiftEntry.Kind.SHIFT,
                    from = resource.startTime.formatIsoDate(),
                    to = resource.endTime.formatIsoDate()
                )
            ),
            oneTimeMinutes = resource.breakDuration?.let { Duration.ofMillis(it.toLong().coerceAtLeast(0L)).toMinutes() }
        ),
        memo = resource.note,
        rows = entries.map {
            QuantityRow(
                amounts = resource.buildAmounts(it),
                quantityId = (groupedQuantities.indexOfFirst { q -> q.quantity._id == it.entry.timeCardQuantityId } + 1)
            )
        }
    )

}
