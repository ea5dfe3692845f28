/*
 * Rebuilds the EmployeeSkill table into a new definition in which skillID defaults to -1 and
 * ready_to_send defaults to 0, then swaps it in under the original name.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class EmployeeSkillMigration extends Migration {
    public EmployeeSkillMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_EmployeeSkill` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT NOT NULL, `businessUnitID` INTEGER NOT NULL, `employeeID` INTEGER NOT NULL, `expirationDate` INTEGER NOT NULL, `skillID` INTEGER NOT NULL DEFAULT -1, `note` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isDismissed` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `certificationDate` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `ready_to_send` INTEGER NOT NULL DEFAULT 0)");
        // All 13 columns are copied by name, so the new defaults only apply to later inserts that
        // leave those columns out. An explicit NULL coming from the old table is not replaced by a
        // default, and any such value in a NOT NULL column makes this insert fail.
        database.execSQL("INSERT INTO `_new_EmployeeSkill` (`id`,`guid`,`businessUnitID`,`employeeID`,`expirationDate`,`skillID`,`note`,`isDeleted`,`isDismissed`,`isActive`,`certificationDate`,`lastUpdate`,`ready_to_send`)" +
                " SELECT `id`,`guid`,`businessUnitID`,`employeeID`,`expirationDate`,`skillID`,`note`,`isDeleted`,`isDismissed`,`isActive`,`certificationDate`,`lastUpdate`,`ready_to_send` FROM `EmployeeSkill`");
        database.execSQL("DROP TABLE `EmployeeSkill`");
        database.execSQL("ALTER TABLE `_new_EmployeeSkill` RENAME TO `EmployeeSkill`");
    }
}
