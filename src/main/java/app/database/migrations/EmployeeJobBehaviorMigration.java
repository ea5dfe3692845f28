/*
 * Adds a non-null default_equipment_behavior text column to employee_job, dropping the
 * incident_transmission view beforehand and recreating it afterward with a definition over the
 * transmission table.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class EmployeeJobBehaviorMigration extends Migration {
    public EmployeeJobBehaviorMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP VIEW incident_transmission");
        // SQLite rejects adding a NOT NULL column without a non-null default, so the default also
        // fills every existing row with 'OVERRIDE_LIBRARY'.
        database.execSQL("ALTER TABLE `employee_job` ADD COLUMN `default_equipment_behavior` " +
                "TEXT NOT NULL DEFAULT 'OVERRIDE_LIBRARY'");
        database.execSQL("CREATE VIEW `incident_transmission` AS " +
                "SELECT associated_id AS incident_id, transmission_status AS status " +
                "FROM transmission WHERE transmission_type='INCIDENT'");
    }
}
