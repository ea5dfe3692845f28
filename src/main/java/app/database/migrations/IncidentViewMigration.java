/*
 * Adds two sync columns to ixnotia, dropping incident_transmission first and recreating it
 * afterward with the same definition used by EmployeeJobBehaviorMigration.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IncidentViewMigration extends Migration {
    public IncidentViewMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP VIEW incident_transmission");
        // Existing rows take 0 here and 'UP_TO_DATE' in the next column.
        database.execSQL("ALTER TABLE `ixnotia` ADD COLUMN `last_myfield_sync` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `ixnotia` ADD COLUMN `myfield_sync_status` TEXT NOT NULL DEFAULT 'UP_TO_DATE'");
        database.execSQL("CREATE VIEW `incident_transmission` AS SELECT associated_id AS incident_id, transmission_status AS status FROM transmission WHERE transmission_type='INCIDENT'");
    }
}
