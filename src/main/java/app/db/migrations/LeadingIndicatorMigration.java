/*
 * Creates the leading_indicator table, a unique index on guid and an index on business_unit_id;
 * every statement uses IF NOT EXISTS, so an existing table or index of the same name is left as it
 * is.
 */
package app.db.migrations;

import app.db.CollectionFormatter;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class LeadingIndicatorMigration extends Migration {
    public LeadingIndicatorMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Rows reference BusinessUnit(ID) with cascading delete and update, so deleting or
        // renumbering a business unit deletes or follows its indicators.
        CollectionFormatter.execute(db, "" +
                "CREATE TABLE IF NOT EXISTS `leading_indicator` (\n" +
                "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                "    `guid` TEXT NOT NULL, \n" +
                "    `name` TEXT NOT NULL, \n" +
                "    `description` TEXT,\n" +
                "    `business_unit_id` INTEGER NOT NULL,\n" +
                "    `item_order` INTEGER NOT NULL,\n" +
                "    `is_active` INTEGER NOT NULL,\n" +
                "    FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE\n" +
                ")",
                "CREATE UNIQUE INDEX IF NOT EXISTS index_leading_indicator_guid " +
                        "ON leading_indicator (guid)",
                "CREATE INDEX IF NOT EXISTS index_leading_indicator_business_unit_id " +
                        "ON leading_indicator (business_unit_id)");
    }
}
