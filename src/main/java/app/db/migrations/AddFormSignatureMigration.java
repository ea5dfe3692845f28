/*
 * Adds signature flags to form headers and form answers, rebuilds FillablePdfForm by copying its
 * rows into a new table with a cascading foreign key to Job, and creates the form_job link table.
 * The statements go to CollectionFormatter.execute in three batches, and their order matters. The
 * new table is created and filled before the old one is dropped, and its job_id index is recreated
 * only after the rename.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.CollectionFormatter;

public final class AddFormSignatureMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Both new flag columns are NOT NULL with DEFAULT 0, so existing rows read as unsigned.
        // The INSERT names its columns on the SELECT side, so the copy keeps working whatever
        // position those columns hold in the old table.
        CollectionFormatter.execute(db, "ALTER TABLE FormHeaders ADD COLUMN HasSignature INTEGER NOT NULL DEFAULT 0", "ALTER TABLE FormAnswers ADD COLUMN signed INTEGER NOT NULL DEFAULT 0", "CREATE TABLE IF NOT EXISTS FillablePdfForm_new (\n    _id INTEGER PRIMARY KEY AUTOINCREMENT, \n    guid TEXT NOT NULL, \n    name TEXT NOT NULL, \n    job_id INTEGER NOT NULL, \n    form_header_guid TEXT NOT NULL, \n    form_link_guid TEXT NOT NULL, \n    created_date INTEGER NOT NULL, \n    last_modified INTEGER NOT NULL, \n    last_synced INTEGER NOT NULL DEFAULT 0, \n    ready_to_send INTEGER NOT NULL DEFAULT 0, \n    pdf_local_uri TEXT NOT NULL, \n    pdf_remote_url TEXT, \n    app_type INTEGER NOT NULL, \n    form_type INTEGER NOT NULL,\n    FOREIGN KEY(job_id) REFERENCES Job(ID) \nON UPDATE NO ACTION \nON DELETE CASCADE )", "INSERT INTO FillablePdfForm_new\nSELECT\n    _id, \n    guid, \n    name, \n    job_id, \n    form_header_guid, \n    form_link_guid, \n    created_date, \n    last_modified, \n    last_synced, \n    ready_to_send, \n    pdf_local_uri, \n    pdf_remote_url, \n    app_type, \n    form_type\nFROM FillablePdfForm");
        // Foreign key checks are turned off before the old table is dropped and the copy takes its
        // name. Dropping the table already removes its indexes, which is why the index drop uses
        // IF EXISTS.
        CollectionFormatter.execute(db, "PRAGMA foreign_keys = OFF", "DROP TABLE FillablePdfForm", "DROP INDEX IF EXISTS index_FillablePdfForm_job_id", "ALTER TABLE FillablePdfForm_new RENAME TO FillablePdfForm");
        // The primary key of form_job spans all three columns, so a form can be tied to the same
        // job once per form_type.
        CollectionFormatter.execute(db, "CREATE INDEX IF NOT EXISTS index_FillablePdfForm_job_id ON FillablePdfForm (job_id)", "PRAGMA foreign_keys = ON", "CREATE TABLE IF NOT EXISTS form_job (form_id INTEGER NOT NULL, job_id INTEGER NOT NULL, form_type TEXT NOT NULL, PRIMARY KEY (form_id, job_id, form_type), FOREIGN KEY(job_id) REFERENCES Job(ID) ON UPDATE NO ACTION ON DELETE CASCADE)");
    }

    public AddFormSignatureMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
