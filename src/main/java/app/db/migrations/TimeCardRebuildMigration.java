/*
 * Rebuilds the time card tables and Job by the same steps for each one: rename the table to an
 * _old name, create the new table under the original name, copy the rows with INSERT ... SELECT,
 * drop the old table and create the indexes. Only ixnotia gains a column, a trailing server_guid.
 * Every other copy uses SELECT *, which needs the new table to have as many columns as the old
 * one, in the same order. legacy_alter_table and foreign key enforcement stay changed from the
 * first rename to the last index, and both are restored at the end.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.CollectionFormatter;

public final class TimeCardRebuildMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // With legacy_alter_table on and foreign keys off, RENAME TO leaves the foreign key
        // references in other tables unchanged. Those references keep the original name, which the
        // rebuilt table then takes.
        db.execSQL("PRAGMA legacy_alter_table=ON");
        // The new ixnotia has 26 columns and the old one 25. SELECT *, NULL copies them by
        // position and leaves server_guid NULL. Foreign key enforcement is switched off for the
        // whole rebuild.
        CollectionFormatter.execute(db, "PRAGMA foreign_keys=OFF", "ALTER TABLE ixnotia RENAME TO ixnotia_old", "CREATE TABLE ixnotia(_id INTEGER PRIMARY KEY AUTOINCREMENT, business_unit_id INTEGER NOT NULL, revision INTEGER NOT NULL DEFAULT 0, date TEXT NOT NULL, foreman_code TEXT NOT NULL, last_sync_date INTEGER NOT NULL DEFAULT 0, last_edit_date INTEGER NOT NULL DEFAULT 0, ready_to_send INTEGER NOT NULL DEFAULT 0, shift INTEGER NOT NULL DEFAULT 1, is_approved INTEGER NOT NULL DEFAULT 0, approved_by_id INTEGER, approved_date INTEGER NOT NULL DEFAULT 0, is_reviewed INTEGER NOT NULL DEFAULT 0, reviewed_by_id INTEGER, reviewed_date INTEGER NOT NULL DEFAULT 0, is_accepted INTEGER NOT NULL DEFAULT 0, accepted_by_id INTEGER, accepted_date INTEGER NOT NULL DEFAULT 0, is_rejected INTEGER NOT NULL DEFAULT 0, rejected_by_id INTEGER, rejected_date INTEGER NOT NULL DEFAULT 0, rejection_note TEXT, warnings_active INTEGER NOT NULL DEFAULT 0, multijob_link_guid TEXT, local_only_guid TEXT, server_guid TEXT, FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON UPDATE NO ACTION ON DELETE CASCADE)", "INSERT INTO ixnotia SELECT *, NULL FROM ixnotia_old");
        // ixnotia_resource references itself through parent_resource_id and references the new
        // ixnotia through time_card_id. The old copy is dropped only after the next batch has
        // copied its rows.
        CollectionFormatter.execute(db, "DROP TABLE ixnotia_old", "CREATE INDEX index_ixnotia_business_unit_id ON ixnotia(business_unit_id)", "ALTER TABLE ixnotia_resource RENAME TO ixnotia_resource_old", "CREATE TABLE ixnotia_resource(_id INTEGER PRIMARY KEY AUTOINCREMENT, time_card_id INTEGER NOT NULL, employee_id INTEGER, equipment_id INTEGER, position INTEGER NOT NULL DEFAULT 0, automatic_pay_class_id INTEGER, manual_pay_class_id INTEGER, parent_resource_id INTEGER, note TEXT, per_diem INTEGER NOT NULL DEFAULT 0, subsistence REAL, meter_on INTEGER, meter_off INTEGER, start_time INTEGER, end_time INTEGER, meal_one_start_time INTEGER, meal_one_end_time INTEGER, meal_one_worked_through INTEGER NOT NULL DEFAULT 0, meal_two_start_time INTEGER, meal_two_end_time INTEGER, meal_two_worked_through INTEGER NOT NULL DEFAULT 0, break_one INTEGER NOT NULL DEFAULT 0, break_two INTEGER NOT NULL DEFAULT 0, break_duration INTEGER, import_source INTEGER, FOREIGN KEY(parent_resource_id) REFERENCES ixnotia_resource(_id) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(automatic_pay_class_id) REFERENCES pay_class(_id) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(manual_pay_class_id) REFERENCES pay_class(_id) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(equipment_id) REFERENCES equipment(_id) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(employee_id) REFERENCES employee(_id) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON UPDATE NO ACTION ON DELETE CASCADE)");
        // SELECT * copies by position, so the old ixnotia_resource must list its 25 columns in the
        // same order as this definition.
        CollectionFormatter.execute(db, "INSERT INTO ixnotia_resource SELECT * FROM ixnotia_resource_old", "DROP TABLE ixnotia_resource_old", "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_parent_resource_id ON ixnotia_resource(parent_resource_id)", "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_automatic_pay_class_id ON ixnotia_resource(automatic_pay_class_id)");
        // Together with the two indexes before them, these give each of the six foreign key
        // columns of ixnotia_resource its own index.
        CollectionFormatter.execute(db, "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_manual_pay_class_id ON ixnotia_resource(manual_pay_class_id)", "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_equipment_id ON ixnotia_resource(equipment_id)", "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_employee_id ON ixnotia_resource(employee_id)", "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_time_card_id ON ixnotia_resource(time_card_id)");
        // This link table is rebuilt before ixnotia_pay_adjustment, the table its
        // pay_adjustment_id references. The later rename of that table leaves this reference on
        // ixnotia_pay_adjustment, the name the rebuilt table takes.
        CollectionFormatter.execute(db, "ALTER TABLE ixnotia_time_card_pay_adjustment RENAME TO ixnotia_time_card_pay_adjustment_old", "CREATE TABLE ixnotia_time_card_pay_adjustment(_id INTEGER PRIMARY KEY AUTOINCREMENT, resource_id INTEGER NOT NULL, pay_adjustment_id INTEGER NOT NULL, value REAL, FOREIGN KEY(pay_adjustment_id) REFERENCES ixnotia_pay_adjustment(_id) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(resource_id) REFERENCES ixnotia_resource(_id) ON UPDATE NO ACTION ON DELETE CASCADE)", "INSERT INTO ixnotia_time_card_pay_adjustment SELECT * FROM ixnotia_time_card_pay_adjustment_old", "DROP TABLE ixnotia_time_card_pay_adjustment_old");
        // The indexes on both link columns are created right after the copy, before the referenced
        // pay adjustment table is renamed.
        CollectionFormatter.execute(db, "CREATE INDEX index_ixnotia_time_card_pay_adjustment_pay_adjustment_id ON ixnotia_time_card_pay_adjustment(pay_adjustment_id)", "CREATE INDEX index_ixnotia_time_card_pay_adjustment_resource_id ON ixnotia_time_card_pay_adjustment(resource_id)", "ALTER TABLE ixnotia_pay_adjustment RENAME TO ixnotia_pay_adjustment_old", "CREATE TABLE ixnotia_pay_adjustment(_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, business_unit_id INTEGER NOT NULL, code TEXT NOT NULL, description TEXT NOT NULL, is_active INTEGER NOT NULL DEFAULT 1, is_free_form INTEGER NOT NULL DEFAULT 0, type INTEGER NOT NULL, FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // type is NOT NULL with no default in the new table, so every copied row must already hold
        // a value there for the insert to succeed.
        CollectionFormatter.execute(db, "INSERT INTO ixnotia_pay_adjustment SELECT * FROM ixnotia_pay_adjustment_old", "DROP TABLE ixnotia_pay_adjustment_old", "CREATE INDEX index_ixnotia_pay_adjustment_business_unit_id ON ixnotia_pay_adjustment(business_unit_id)", "ALTER TABLE ixnotia_attendance_code RENAME TO ixnotia_attendance_code_old");
        // The unique index on guid is built after the copy, so it cannot be created if two copied
        // attendance codes share a guid.
        CollectionFormatter.execute(db, "CREATE TABLE ixnotia_attendance_code(_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, business_unit_id INTEGER NOT NULL, is_employee INTEGER NOT NULL DEFAULT 0, position INTEGER NOT NULL DEFAULT 0, code TEXT NOT NULL, description TEXT NOT NULL, is_excluded INTEGER NOT NULL DEFAULT 0, is_active INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON UPDATE NO ACTION ON DELETE CASCADE )", "INSERT INTO ixnotia_attendance_code SELECT * FROM ixnotia_attendance_code_old", "DROP TABLE ixnotia_attendance_code_old", "CREATE UNIQUE INDEX index_ixnotia_attendance_code_guid ON ixnotia_attendance_code(guid)");
        // The new ixnotia_quantity has ten columns, and SELECT * needs the old table to supply the
        // same ten columns in the same order.
        CollectionFormatter.execute(db, "CREATE INDEX index_ixnotia_attendance_code_business_unit_id ON ixnotia_attendance_code(business_unit_id)", "ALTER TABLE ixnotia_quantity RENAME TO ixnotia_quantity_old", "CREATE TABLE ixnotia_quantity(_id INTEGER PRIMARY KEY AUTOINCREMENT, time_card_id INTEGER NOT NULL, cost_code_id INTEGER NOT NULL, position INTEGER NOT NULL DEFAULT 0, quantity REAL, private_note TEXT, inspector_note TEXT, is_rework INTEGER NOT NULL DEFAULT 0, is_tm INTEGER NOT NULL DEFAULT 0, tag_guid TEXT, FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(cost_code_id) REFERENCES CostCode(ID) ON UPDATE NO ACTION ON DELETE CASCADE)", "INSERT INTO ixnotia_quantity SELECT * FROM ixnotia_quantity_old");
        CollectionFormatter.execute(db, "DROP TABLE ixnotia_quantity_old", "CREATE INDEX index_ixnotia_quantity_time_card_id ON ixnotia_quantity(time_card_id)", "CREATE INDEX index_ixnotia_quantity_cost_code_id ON ixnotia_quantity(cost_code_id)", "ALTER TABLE Job RENAME TO Job_old");
        // SELECT * fills all 15 Job columns by position, so defaults such as those on Latitude and
        // Longitude apply only to rows inserted later.
        CollectionFormatter.execute(db, "CREATE TABLE Job(ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, AccountingCode TEXT, BusinessUnitID INTEGER NOT NULL, Code TEXT NOT NULL, Description TEXT, RecentlySelected INTEGER NOT NULL DEFAULT 0, DateTimeStamp INTEGER, IsActive INTEGER NOT NULL DEFAULT 1, IsSafety INTEGER NOT NULL DEFAULT 0, SyncTimestamp INTEGER, Guid TEXT NOT NULL, MasterGuid TEXT NOT NULL, startOfPayweek INTEGER NOT NULL DEFAULT 0, Latitude REAL NOT NULL DEFAULT 0.0, Longitude REAL NOT NULL DEFAULT 0.0, FOREIGN KEY(BusinessUnitID) REFERENCES BusinessUnit(ID) ON UPDATE NO ACTION ON DELETE CASCADE)", "INSERT INTO Job SELECT * FROM Job_old", "DROP TABLE Job_old", "CREATE INDEX index_Job_BusinessUnitID ON Job(BusinessUnitID)");
        db.execSQL("PRAGMA legacy_alter_table=OFF");
        // Turning enforcement back on does not check the rows that were copied while it was off.
        db.execSQL("PRAGMA foreign_keys=ON");
    }

    public TimeCardRebuildMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
