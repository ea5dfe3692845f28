/*
 * Rebuilds the CostCode table so that PayItemNumber is stored as TEXT NOT NULL DEFAULT '-1', while
 * every other column is copied as it is. migrate turns foreign keys off and hands
 * CollectionFormatter.execute three statements in order: create CostCode_temp, copy the rows into
 * it, then drop CostCode. It then renames CostCode_temp to CostCode and turns foreign keys back
 * on. The steps depend on this order: the copy needs both tables, and the rename needs the old
 * name to be free. Room calls migrate for the version step given to the constructor.
 */
package app.db.migrations;

import app.db.CollectionFormatter;

/**
 * Final and holds no state of its own; each instance covers the single version step fixed at
 * construction.
 */
public final class CostCodeMigration extends androidx.room.migration.Migration {

    /**
     * Assumes CostCode exists with every column named in the SELECT list and that CostCode_temp
     * does not. The CREATE TABLE has no IF NOT EXISTS, so a leftover CostCode_temp makes the
     * create fail.
     */
    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {

        // Foreign keys go off first because, with them on, SQLite's DROP TABLE does an implicit
        // delete that checks or cascades to tables referencing CostCode. The INSERT names no
        // target columns, so SQLite matches the SELECT list to CostCode_temp by position; moving a
        // column in one list but not the other shifts values into the wrong columns. Because every
        // column is supplied, the new DEFAULTs don't apply to copied rows, and a NULL in a NOT
        // NULL column such as Code is rejected. CAST turns a stored 42 into '42', but NULL stays
        // NULL.
        CollectionFormatter.execute(db,
                "PRAGMA foreign_keys = OFF",
                "\n" +
                        "            CREATE TABLE CostCode_temp (\n" +
                        "            ID INTEGER PRIMARY KEY NOT NULL DEFAULT (0), \n" +
                        "            BusinessUnitID INTEGER, \n" +
                        "            Code TEXT NOT NULL, \n" +
                        "            Description TEXT NOT NULL, \n" +
                        "            DateTimeStamp INTEGER, \n" +
                        "            Budget REAL, \n" +
                        "            ToDate REAL, \n" +
                        "            Units TEXT, \n" +
                        "            JobID INTEGER, \n" +
                        "            TotalEquipmentCost REAL DEFAULT (0), \n" +
                        "            TotalEquipmentHours REAL DEFAULT (0), \n" +
                        "            TotalLaborCost REAL DEFAULT (0), \n" +
                        "            TotalLaborHours REAL DEFAULT (0), \n" +
                        "            TotalMaterialCost REAL DEFAULT (0), \n" +
                        "            TotalMiscCost1 REAL DEFAULT (0), \n" +
                        "            TotalMiscCost2 REAL DEFAULT (0), \n" +
                        "            TotalMiscCost3 REAL DEFAULT (0), \n" +
                        "            TotalSubcontractorCost REAL DEFAULT (0), \n" +
                        "            TotalSuppliesCost REAL DEFAULT (0), \n" +
                        "            UnitEquipmentCost REAL DEFAULT (0), \n" +
                        "            UnitEquipmentHours REAL DEFAULT (0), \n" +
                        "            UnitLaborCost REAL DEFAULT (0), \n" +
                        "            UnitLaborHours REAL DEFAULT (0), \n" +
                        "            UnitMaterialCost REAL DEFAULT (0), \n" +
                        "            UnitMiscCost1 REAL DEFAULT (0), \n" +
                        "            UnitMiscCost2 REAL DEFAULT (0), \n" +
                        "            UnitMiscCost3 REAL DEFAULT (0), \n" +
                        "            UnitSubcontractorCost REAL DEFAULT (0), \n" +
                        "            UnitSuppliesCost REAL DEFAULT (0), \n" +
                        "            IsActive INTEGER DEFAULT 0, \n" +
                        "            WorkType TEXT, \n" +
                        "            Filter1 TEXT, \n" +
                        "            Filter2 TEXT, \n" +
                        "            Filter3 TEXT, \n" +
                        "            Segment1 TEXT, \n" +
                        "            Segment2 TEXT, \n" +
                        "            Segment3 TEXT, \n" +
                        "            Segment4 TEXT, \n" +
                        "            Rework INTEGER NOT NULL DEFAULT 0, \n" +
                        "            TandM INTEGER NOT NULL DEFAULT 0, \n" +
                        "            TotalLaborEquipmentCost REAL NOT NULL DEFAULT 0, \n" +
                        "            PayItemNumber TEXT NOT NULL DEFAULT '-1', \n" +
                        "            SyncTimestamp INTEGER DEFAULT 0, \n" +
                        "            EstimateResourceNote TEXT NOT NULL DEFAULT '', \n" +
                        "            AdvNote TEXT NOT NULL DEFAULT '', \n" +
                        "            ActivityDescription TEXT NOT NULL DEFAULT '', \n" +
                        "            BidItemDescription TEXT NOT NULL DEFAULT '', \n" +
                        "            OtherDescription TEXT NOT NULL DEFAULT '', \n" +
                        "            PhaseDescription TEXT NOT NULL DEFAULT '', \n" +
                        "            Guid TEXT NOT NULL DEFAULT '',\n" +
                        "            is_mse INTEGER NOT NULL DEFAULT 0)\n" +
                        "            ",
                "\n" +
                        "            INSERT INTO CostCode_temp \n" +
                        "            SELECT\n" +
                        "            ID, \n" +
                        "            BusinessUnitID, \n" +
                        "            Code, \n" +
                        "            Description, \n" +
                        "            DateTimeStamp, \n" +
                        "            Budget, \n" +
                        "            ToDate, \n" +
                        "            Units, \n" +
                        "            JobID, \n" +
                        "            TotalEquipmentCost, \n" +
                        "            TotalEquipmentHours, \n" +
                        "            TotalLaborCost, \n" +
                        "            TotalLaborHours, \n" +
                        "            TotalMaterialCost, \n" +
                        "            TotalMiscCost1, \n" +
                        "            TotalMiscCost2, \n" +
                        "            TotalMiscCost3, \n" +
                        "            TotalSubcontractorCost, \n" +
                        "            TotalSuppliesCost, \n" +
                        "            UnitEquipmentCost, \n" +
                        "            UnitEquipmentHours, \n" +
                        "            UnitLaborCost, \n" +
                        "            UnitLaborHours, \n" +
                        "            UnitMaterialCost, \n" +
                        "            UnitMiscCost1, \n" +
                        "            UnitMiscCost2, \n" +
                        "            UnitMiscCost3, \n" +
                        "            UnitSubcontractorCost, \n" +
                        "            UnitSuppliesCost, \n" +
                        "            IsActive, \n" +
                        "            WorkType, \n" +
                        "            Filter1, \n" +
                        "            Filter2, \n" +
                        "            Filter3, \n" +
                        "            Segment1, \n" +
                        "            Segment2, \n" +
                        "            Segment3, \n" +
                        "            Segment4, \n" +
                        "            Rework, \n" +
                        "            TandM, \n" +
                        "            TotalLaborEquipmentCost, \n" +
                        "            CAST(PayItemNumber AS TEXT), \n" +
                        "            SyncTimestamp, \n" +
                        "            EstimateResourceNote, \n" +
                        "            AdvNote, \n" +
                        "            ActivityDescription, \n" +
                        "            BidItemDescription, \n" +
                        "            OtherDescription, \n" +
                        "            PhaseDescription, \n" +
                        "            Guid,\n" +
                        "            is_mse\n" +
                        "            FROM CostCode\n" +
                        "            ",
                "DROP TABLE CostCode");

        // Runs only after the drop in the call above, because SQLite will not rename a table to a
        // name another table still holds. After this line the rebuilt table is reached as CostCode
        // again.
        db.execSQL("ALTER TABLE CostCode_temp RENAME TO CostCode");
        // Restores the foreign key enforcement switched off at the start, so later writes are
        // checked again.
        db.execSQL("PRAGMA foreign_keys = ON");
    }

    /**
     * Both versions go straight to Migration. Room uses this pair to pick this migration when a
     * database is upgraded across exactly that step.
     */
    public CostCodeMigration(final int startVersion, final int endVersion) {
        super(startVersion, endVersion);
    }
}
