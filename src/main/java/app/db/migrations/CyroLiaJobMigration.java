/*
 * Adds the ixnotia_job link table, keyed on (time_card_id, job_id) with cascading deletes from
 * both parents. It fills the table by following each ixnotia row through ixnotia_quantity to
 * CostCode.JobID.
 */
package app.db.migrations;

import app.db.CollectionFormatter;

public final class CyroLiaJobMigration extends androidx.room.migration.Migration {

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The left joins give a NULL job_id when a card has no quantity or no matching cost code.
        // OR IGNORE skips those NOT NULL violations as well as repeated pairs.
        CollectionFormatter.execute(db, "CREATE TABLE IF NOT EXISTS ixnotia_job (time_card_id INTEGER NOT NULL, job_id INTEGER NOT NULL, PRIMARY KEY(time_card_id, job_id), FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON DELETE CASCADE, FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)",
                "INSERT OR IGNORE INTO ixnotia_job SELECT DISTINCT ixnotia._id, CostCode.JobID FROM ixnotia LEFT JOIN ixnotia_quantity ON ixnotia._id = ixnotia_quantity.time_card_id LEFT JOIN CostCode ON ixnotia_quantity.cost_code_id = CostCode.ID",
                "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_job_time_card_id_job_id ON ixnotia_job(time_card_id, job_id)");
    }

    public CyroLiaJobMigration(final int startVersion, final int endVersion) {
        super(startVersion, endVersion);
    }
}
