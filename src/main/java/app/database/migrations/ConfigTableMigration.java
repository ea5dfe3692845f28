/*
 * Rebuilds the Config table so it gains a nullable BusinessUnitId text column, copying existing
 * rows into a temporary table, dropping the old one and renaming the copy into its place.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ConfigTableMigration extends Migration {
    public ConfigTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Config` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `Setting` TEXT NOT NULL, `Value` TEXT, `DateTimeStamp` INTEGER, `BusinessUnitId` TEXT)");
        // BusinessUnitId is left out of both column lists, so every copied row gets NULL there.
        database.execSQL("INSERT INTO `_new_Config` (`ID`,`Setting`,`Value`,`DateTimeStamp`)" +
                " SELECT `ID`,`Setting`,`Value`,`DateTimeStamp` FROM `Config`");
        database.execSQL("DROP TABLE `Config`");
        database.execSQL("ALTER TABLE `_new_Config` RENAME TO `Config`");
    }
}
