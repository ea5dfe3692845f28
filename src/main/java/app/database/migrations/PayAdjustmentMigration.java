/*
 * Rebuilds ixnotia_pay_adjustment to add a nullable job_id that references Job with cascading
 * updates and deletes. It recreates the table's indexes and then verifies its foreign keys.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PayAdjustmentMigration extends Migration {
    public PayAdjustmentMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // is_active defaults to 1 and is_free_form defaults to 0, but both are copied explicitly
        // below, so these defaults only cover later inserts.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_ixnotia_pay_adjustment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT NOT NULL, `business_unit_id` INTEGER NOT NULL, `job_id` INTEGER, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `is_active` INTEGER NOT NULL DEFAULT 1, `is_free_form` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL, FOREIGN KEY(`business_unit_id`) REFERENCES `BusinessUnit`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`job_id`) REFERENCES `Job`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // job_id is omitted, so copied rows hold NULL there. SQLite does not check a NULL foreign
        // key, so only business_unit_id can fail the check further down.
        database.execSQL("INSERT INTO `_new_ixnotia_pay_adjustment` (`_id`,`guid`,`business_unit_id`,`code`,`description`,`is_active`,`is_free_form`,`type`)" +
                " SELECT `_id`,`guid`,`business_unit_id`,`code`,`description`,`is_active`,`is_free_form`,`type` FROM `ixnotia_pay_adjustment`");
        database.execSQL("DROP TABLE `ixnotia_pay_adjustment`");
        database.execSQL("ALTER TABLE `_new_ixnotia_pay_adjustment` RENAME TO `ixnotia_pay_adjustment`");
        // The indexes of the dropped table are recreated against the renamed one.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_ixnotia_pay_adjustment_business_unit_id` ON `ixnotia_pay_adjustment` (`business_unit_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_ixnotia_pay_adjustment_job_id` ON `ixnotia_pay_adjustment` (`job_id`)");

        // Throws if any copied row's business_unit_id has no matching BusinessUnit.
        DBUtil.foreignKeyCheck(database, "ixnotia_pay_adjustment");
    }
}
