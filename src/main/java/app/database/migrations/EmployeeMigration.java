/*
 * Rebuilds employee and then employee_job so each gains a nullable default_equipment_id that
 * references equipment. Each rebuild follows the same order: create a temporary table, copy rows
 * across, drop the original, rename the copy, recreate its indexes, then verify foreign keys. The
 * employee rebuild runs first, and a failed foreign key check on it stops the migration before
 * employee_job is touched.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class EmployeeMigration extends Migration {
    public EmployeeMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Apart from the added default_equipment_id column, which is set to NULL when its
        // equipment row is deleted instead of cascading, the new definition keeps the cascading
        // keys to BusinessUnit and pay_class.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_employee` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `master_guid` TEXT NOT NULL, `business_unit_id` INTEGER NOT NULL, `pay_class_id` INTEGER, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `accounting_code` TEXT, `first_name` TEXT, `last_name` TEXT, `id_foreman` INTEGER NOT NULL, `is_library` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `default_equipment_id` INTEGER DEFAULT null, FOREIGN KEY(`business_unit_id`) REFERENCES `BusinessUnit`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`pay_class_id`) REFERENCES `pay_class`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`default_equipment_id`) REFERENCES `equipment`(`_id`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // default_equipment_id is absent from the copy, so all existing employees start with NULL
        // there.
        database.execSQL("INSERT INTO `_new_employee` (`_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`first_name`,`last_name`,`id_foreman`,`is_library`,`is_active`)" +
                " SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`first_name`,`last_name`,`id_foreman`,`is_library`,`is_active` FROM `employee`");
        database.execSQL("DROP TABLE `employee`");
        database.execSQL("ALTER TABLE `_new_employee` RENAME TO `employee`");
        // Dropping the old table also drops its indexes, so each one is recreated against the
        // renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_employee_business_unit_id` ON `employee` (`business_unit_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_employee_pay_class_id` ON `employee` (`pay_class_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_employee_default_equipment_id` ON `employee` (`default_equipment_id`)");
        // If the old table held two rows with the same business_unit_id and master_guid, this
        // unique index cannot be built and the statement fails.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_employee_business_unit_id_master_guid` ON `employee` (`business_unit_id`, `master_guid`)");

        // Room's check reads SQLite's foreign key report for employee and throws if any copied row
        // points at a missing BusinessUnit or pay_class.
        DBUtil.foreignKeyCheck(database, "employee");

        // The employee_id key here names employee, which by this point is the rebuilt table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_employee_job` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `employee_id` INTEGER NOT NULL, `job_id` INTEGER NOT NULL, `pay_class_id` INTEGER, `is_active` INTEGER NOT NULL, `use_library_pay_adjustment` INTEGER NOT NULL, `default_equipment_id` INTEGER DEFAULT null, FOREIGN KEY(`employee_id`) REFERENCES `employee`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`job_id`) REFERENCES `Job`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`pay_class_id`) REFERENCES `pay_class`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`default_equipment_id`) REFERENCES `equipment`(`_id`) ON UPDATE CASCADE ON DELETE SET NULL )");
        // As with employee, default_equipment_id is not copied and stays NULL for existing rows.
        database.execSQL("INSERT INTO `_new_employee_job` (`_id`,`employee_id`,`job_id`,`pay_class_id`,`is_active`,`use_library_pay_adjustment`)" +
                " SELECT `_id`,`employee_id`,`job_id`,`pay_class_id`,`is_active`,`use_library_pay_adjustment` FROM `employee_job`");
        database.execSQL("DROP TABLE `employee_job`");
        database.execSQL("ALTER TABLE `_new_employee_job` RENAME TO `employee_job`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_employee_job_employee_id` ON `employee_job` (`employee_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_employee_job_job_id` ON `employee_job` (`job_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_employee_job_pay_class_id` ON `employee_job` (`pay_class_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_employee_job_default_equipment_id` ON `employee_job` (`default_equipment_id`)");
        // Creation fails if the copied rows contain a repeated job and employee pair.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_employee_job_job_id_employee_id` ON `employee_job` (`job_id`, `employee_id`)");

        // Throws if any employee_job row references a missing employee, Job or pay_class row.
        DBUtil.foreignKeyCheck(database, "employee_job");
    }
}
