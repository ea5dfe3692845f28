/*
 * Turns a CostCode object into one row of the CostCode table for Room's insertion adapter.
 * createQuery supplies an INSERT OR REPLACE statement that lists 51 columns, and bind fills its
 * placeholders from the object's getters in the same order. Room compiles the query once and calls
 * bind for each entity it inserts, so the column list and the bind indexes form one contract that
 * must change together. Nullable wrapper values become SQL NULL, floating values are widened to
 * double, and the single boolean is stored as 1 or 0.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.CostCode;

public final class CostCodeInserter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE means a new row that clashes with an existing primary or unique key deletes
        // the old row and takes its place, so inserting the same cost code again overwrites it
        // completely. The first placeholder is wrapped in nullif(?, 0), which sends an ID of 0 as
        // NULL; for an INTEGER PRIMARY KEY column SQLite then picks a new key, and any other ID is
        // kept as given.
        return "INSERT OR REPLACE INTO `CostCode` (`ID`,`BusinessUnitID`,`Code`,`Description`,`DateTimeStamp`,`Budget`,`ToDate`,`Units`,`JobID`,`TotalEquipmentCost`,`TotalEquipmentHours`,`TotalLaborCost`,`TotalLaborHours`,`TotalMaterialCost`,`TotalMiscCost1`,`TotalMiscCost2`,`TotalMiscCost3`,`TotalSubcontractorCost`,`TotalSuppliesCost`,`UnitEquipmentCost`,`UnitEquipmentHours`,`UnitLaborCost`,`UnitLaborHours`,`UnitMaterialCost`,`UnitMiscCost1`,`UnitMiscCost2`,`UnitMiscCost3`,`UnitSubcontractorCost`,`UnitSuppliesCost`,`IsActive`,`WorkType`,`Filter1`,`Filter2`,`Filter3`,`Segment1`,`Segment2`,`Segment3`,`Segment4`,`Rework`,`TandM`,`TotalLaborEquipmentCost`,`PayItemNumber`,`SyncTimestamp`,`EstimateResourceNote`,`AdvNote`,`ActivityDescription`,`BidItemDescription`,`OtherDescription`,`PhaseDescription`,`Guid`,`is_mse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        CostCode costCode = (CostCode) obj;
        // ID passes through nullif in the query, so a value of 0 bound here ends up as NULL.
        c.bindLong(1, costCode.getId());
        // Each nullable wrapper is checked before binding, because unboxing a null Long or Float
        // would throw; the null case binds SQL NULL instead.
        Long businessUnitId = costCode.getBusinessUnitID();
        if (businessUnitId == null) {
            c.bindNull(2);
        } else {
            c.bindLong(2, businessUnitId.longValue());
        }
        // Code and Description are bound straight from their getters with no null branch, unlike
        // the optional columns around them.
        c.bindString(3, costCode.getCode());
        c.bindString(4, costCode.getDescription());
        Long dateTimeStamp = costCode.getDateTimeStamp();
        if (dateTimeStamp == null) {
            c.bindNull(5);
        } else {
            c.bindLong(5, dateTimeStamp.longValue());
        }
        Float budget = costCode.getBudget();
        if (budget == null) {
            c.bindNull(6);
        } else {
            // Float values are widened to double for binding, so the stored number is the exact
            // float value rather than its decimal spelling: 0.1f is written as
            // 0.10000000149011612.
            c.bindDouble(6, budget.floatValue());
        }
        Float toDate = costCode.getToDate();
        if (toDate == null) {
            c.bindNull(7);
        } else {
            c.bindDouble(7, toDate.floatValue());
        }
        String units = costCode.getUnits();
        if (units == null) {
            c.bindNull(8);
        } else {
            c.bindString(8, units);
        }
        Long jobId = costCode.getJobID();
        if (jobId == null) {
            c.bindNull(9);
        } else {
            c.bindLong(9, jobId.longValue());
        }
        // The twenty Total and Unit cost and hour columns, indexes 10 to 29, all follow one
        // pattern: a null getter result becomes NULL and any other value is widened to double.
        Float totalEquipmentCost = costCode.getTotalEquipmentCost();
        if (totalEquipmentCost == null) {
            c.bindNull(10);
        } else {
            c.bindDouble(10, totalEquipmentCost.floatValue());
        }
        Float totalEquipmentHours = costCode.getTotalEquipmentHours();
        if (totalEquipmentHours == null) {
            c.bindNull(11);
        } else {
            c.bindDouble(11, totalEquipmentHours.floatValue());
        }
        Float totalLaborCost = costCode.getTotalLaborCost();
        if (totalLaborCost == null) {
            c.bindNull(12);
        } else {
            c.bindDouble(12, totalLaborCost.floatValue());
        }
        Float totalLaborHours = costCode.getTotalLaborHours();
        if (totalLaborHours == null) {
            c.bindNull(13);
        } else {
            c.bindDouble(13, totalLaborHours.floatValue());
        }
        Float totalMaterialCost = costCode.getTotalMaterialCost();
        if (totalMaterialCost == null) {
            c.bindNull(14);
        } else {
            c.bindDouble(14, totalMaterialCost.floatValue());
        }
        Float totalMiscCost1 = costCode.getTotalMiscCost1();
        if (totalMiscCost1 == null) {
            c.bindNull(15);
        } else {
            c.bindDouble(15, totalMiscCost1.floatValue());
        }
        Float totalMiscCost2 = costCode.getTotalMiscCost2();
        if (totalMiscCost2 == null) {
            c.bindNull(16);
        } else {
            c.bindDouble(16, totalMiscCost2.floatValue());
        }
        Float totalMiscCost3 = costCode.getTotalMiscCost3();
        if (totalMiscCost3 == null) {
            c.bindNull(17);
        } else {
            c.bindDouble(17, totalMiscCost3.floatValue());
        }
        Float totalSubcontractorCost = costCode.getTotalSubcontractorCost();
        if (totalSubcontractorCost == null) {
            c.bindNull(18);
        } else {
            c.bindDouble(18, totalSubcontractorCost.floatValue());
        }
        Float totalSuppliesCost = costCode.getTotalSuppliesCost();
        if (totalSuppliesCost == null) {
            c.bindNull(19);
        } else {
            c.bindDouble(19, totalSuppliesCost.floatValue());
        }
        Float unitEquipmentCost = costCode.getUnitEquipmentCost();
        if (unitEquipmentCost == null) {
            c.bindNull(20);
        } else {
            c.bindDouble(20, unitEquipmentCost.floatValue());
        }
        Float unitEquipmentHours = costCode.getUnitEquipmentHours();
        if (unitEquipmentHours == null) {
            c.bindNull(21);
        } else {
            c.bindDouble(21, unitEquipmentHours.floatValue());
        }
        Float unitLaborCost = costCode.getUnitLaborCost();
        if (unitLaborCost == null) {
            c.bindNull(22);
        } else {
            c.bindDouble(22, unitLaborCost.floatValue());
        }
        Float unitLaborHours = costCode.getUnitLaborHours();
        if (unitLaborHours == null) {
            c.bindNull(23);
        } else {
            c.bindDouble(23, unitLaborHours.floatValue());
        }
        Float unitMaterialCost = costCode.getUnitMaterialCost();
        if (unitMaterialCost == null) {
            c.bindNull(24);
        } else {
            c.bindDouble(24, unitMaterialCost.floatValue());
        }
        Float unitMiscCost1 = costCode.getUnitMiscCost1();
        if (unitMiscCost1 == null) {
            c.bindNull(25);
        } else {
            c.bindDouble(25, unitMiscCost1.floatValue());
        }
        Float unitMiscCost2 = costCode.getUnitMiscCost2();
        if (unitMiscCost2 == null) {
            c.bindNull(26);
        } else {
            c.bindDouble(26, unitMiscCost2.floatValue());
        }
        Float unitMiscCost3 = costCode.getUnitMiscCost3();
        if (unitMiscCost3 == null) {
            c.bindNull(27);
        } else {
            c.bindDouble(27, unitMiscCost3.floatValue());
        }
        Float unitSubcontractorCost = costCode.getUnitSubcontractorCost();
        if (unitSubcontractorCost == null) {
            c.bindNull(28);
        } else {
            c.bindDouble(28, unitSubcontractorCost.floatValue());
        }
        Float unitSuppliesCost = costCode.getUnitSuppliesCost();
        if (unitSuppliesCost == null) {
            c.bindNull(29);
        } else {
            c.bindDouble(29, unitSuppliesCost.floatValue());
        }
        // IsActive arrives as a nullable Long and is stored as that number, not folded to 1 or 0.
        Long isActive = costCode.getActive();
        if (isActive == null) {
            c.bindNull(30);
        } else {
            c.bindLong(30, isActive.longValue());
        }
        // WorkType, the three filters and the four segments, indexes 31 to 38, are optional
        // strings and become NULL when absent.
        String workType = costCode.getWorkType();
        if (workType == null) {
            c.bindNull(31);
        } else {
            c.bindString(31, workType);
        }
        String filter1 = costCode.getFilter1();
        if (filter1 == null) {
            c.bindNull(32);
        } else {
            c.bindString(32, filter1);
        }
        String filter2 = costCode.getFilter2();
        if (filter2 == null) {
            c.bindNull(33);
        } else {
            c.bindString(33, filter2);
        }
        String filter3 = costCode.getFilter3();
        if (filter3 == null) {
            c.bindNull(34);
        } else {
            c.bindString(34, filter3);
        }
        String segment1 = costCode.getSegment1();
        if (segment1 == null) {
            c.bindNull(35);
        } else {
            c.bindString(35, segment1);
        }
        String segment2 = costCode.getSegment2();
        if (segment2 == null) {
            c.bindNull(36);
        } else {
            c.bindString(36, segment2);
        }
        String segment3 = costCode.getSegment3();
        if (segment3 == null) {
            c.bindNull(37);
        } else {
            c.bindString(37, segment3);
        }
        String segment4 = costCode.getSegment4();
        if (segment4 == null) {
            c.bindNull(38);
        } else {
            c.bindString(38, segment4);
        }
        // Rework, TandM, TotalLaborEquipmentCost and PayItemNumber are bound without null checks,
        // so these getters must yield values.
        c.bindLong(39, costCode.getRework());
        c.bindLong(40, costCode.getTandM());
        c.bindDouble(41, costCode.getTotalLaborEquipmentCost());
        c.bindString(42, costCode.getPayItemNumber());
        // SyncTimestamp is the only nullable value among the trailing columns; the seven text
        // columns after it, indexes 44 to 50, are bound directly.
        Long syncTimestamp = costCode.getSyncTimestamp();
        if (syncTimestamp == null) {
            c.bindNull(43);
        } else {
            c.bindLong(43, syncTimestamp.longValue());
        }
        c.bindString(44, costCode.getEstimateResourceNote());
        c.bindString(45, costCode.getAdvNote());
        c.bindString(46, costCode.getActivityDescription());
        c.bindString(47, costCode.getBidItemDescription());
        c.bindString(48, costCode.getOtherDescription());
        c.bindString(49, costCode.getPhaseDescription());
        c.bindString(50, costCode.getGuid());
        // SQLite has no boolean type, so isMse is written as 1 for true and 0 for false.
        c.bindLong(51, costCode.isMse() ? 1L : 0L);
    }

    /**
     * The database goes to the Room base class, which uses it to compile and reuse the insert
     * statement.
     */
    public CostCodeInserter(RoomDatabase database) {
        super(database);
    }
}
