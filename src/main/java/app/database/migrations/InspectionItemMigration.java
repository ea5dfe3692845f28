/*
 * Performs three schema changes and then one foreign key check. It creates an
 * equipment_inspection_form link table between equipment and InspectionForm. It rebuilds
 * InspectionItem so every column carries a default. It rebuilds ixnotia_job with a composite
 * primary key, and that table's foreign keys are then checked.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class InspectionItemMigration extends Migration {
    public InspectionItemMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // The composite primary key allows each equipment and form pair to appear once. Deleting
        // either side removes the link row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `equipment_inspection_form` (`equipment_id` INTEGER NOT NULL, `inspection_form_id` INTEGER NOT NULL, PRIMARY KEY(`equipment_id`, `inspection_form_id`), FOREIGN KEY(`equipment_id`) REFERENCES `equipment`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`inspection_form_id`) REFERENCES `InspectionForm`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The two unique indexes lead with different columns, so a query filtering by equipment_id
        // alone or by inspection_form_id alone can each use one of them.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_equipment_inspection_form_equipment_id_inspection_form_id` ON `equipment_inspection_form` (`equipment_id`, `inspection_form_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_equipment_inspection_form_inspection_form_id_equipment_id` ON `equipment_inspection_form` (`inspection_form_id`, `equipment_id`)");
        // Each column gets a default here, such as 0 for dates and flags or an empty string for
        // notes and Guid. Because the column list below covers every column, these defaults only
        // affect inserts made after the migration.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_InspectionItem` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT DEFAULT null, `InspectionFormItemId` INTEGER NOT NULL DEFAULT 0, `ReportedDate` INTEGER NOT NULL DEFAULT 0, `ResolvedDate` INTEGER NOT NULL DEFAULT 0, `InspectionNotes` TEXT NOT NULL DEFAULT '', `FollowUpNotes` TEXT NOT NULL DEFAULT '', `FollowUpStatus` INTEGER NOT NULL DEFAULT 0, `InspectionStatus` INTEGER NOT NULL DEFAULT 0, `NeedsFollowUp` INTEGER NOT NULL DEFAULT 0, `InspectionId` INTEGER NOT NULL DEFAULT 0, `InspectionImageSendDate` INTEGER NOT NULL DEFAULT 0, `FollowUpImageSendDate` INTEGER NOT NULL DEFAULT 0, `Guid` TEXT NOT NULL DEFAULT '', `FollowUpEmail` TEXT NOT NULL DEFAULT '', `NotifyShop` INTEGER NOT NULL DEFAULT 0)");
        // All 15 columns are copied by name, and a NULL read from the old table in any NOT NULL
        // column makes this insert fail.
        database.execSQL("INSERT INTO `_new_InspectionItem` (`ID`,`InspectionFormItemId`,`ReportedDate`,`ResolvedDate`,`InspectionNotes`,`FollowUpNotes`,`FollowUpStatus`,`InspectionStatus`,`NeedsFollowUp`,`InspectionId`,`InspectionImageSendDate`,`FollowUpImageSendDate`,`Guid`,`FollowUpEmail`,`NotifyShop`)" +
                " SELECT `ID`,`InspectionFormItemId`,`ReportedDate`,`ResolvedDate`,`InspectionNotes`,`FollowUpNotes`,`FollowUpStatus`,`InspectionStatus`,`NeedsFollowUp`,`InspectionId`,`InspectionImageSendDate`,`FollowUpImageSendDate`,`Guid`,`FollowUpEmail`,`NotifyShop` FROM `InspectionItem`");
        database.execSQL("DROP TABLE `InspectionItem`");
        database.execSQL("ALTER TABLE `_new_InspectionItem` RENAME TO `InspectionItem`");
        // The link table is rebuilt with a composite primary key and cascading deletes from both
        // ixnotia and Job.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_ixnotia_job` (`time_card_id` INTEGER NOT NULL, `job_id` INTEGER NOT NULL, PRIMARY KEY(`time_card_id`, `job_id`), FOREIGN KEY(`time_card_id`) REFERENCES `ixnotia`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`job_id`) REFERENCES `Job`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A repeated time card and job pair in the old table would violate the new composite
        // primary key and abort the copy.
        database.execSQL("INSERT INTO `_new_ixnotia_job` (`time_card_id`,`job_id`)" +
                " SELECT `time_card_id`,`job_id` FROM `ixnotia_job`");
        database.execSQL("DROP TABLE `ixnotia_job`");
        database.execSQL("ALTER TABLE `_new_ixnotia_job` RENAME TO `ixnotia_job`");
        // As with the link table above, the two unique indexes cover both column orders.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ixnotia_job_time_card_id_job_id` ON `ixnotia_job` (`time_card_id`, `job_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ixnotia_job_job_id_time_card_id` ON `ixnotia_job` (`job_id`, `time_card_id`)");

        // Only ixnotia_job is checked. InspectionItem declares no foreign keys.
        DBUtil.foreignKeyCheck(database, "ixnotia_job");
    }
}
