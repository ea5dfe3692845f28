/*
 * Moves incident data from Incident into a new incident table, rebuilds incident_recorded_form so
 * its foreign keys name the new table, and creates incident_attachment filled from
 * associated_photo. The statements are split across several execute calls and two direct execSQL
 * calls, and their order matters. incident_new is filled while Incident still exists, and the
 * rename comes before anything that references `incident`. ignore_check_constraints is switched on
 * in the first group and back off only after incident_recorded_form is rebuilt. It also adds the
 * incident_transmission view over transmission rows whose type is INCIDENT.
 */
package app.db.migrations;

import app.db.CollectionFormatter;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
/**
 * Migration between the start and end versions given to the constructor; it holds no state of its
 * own.
 */
public final class IncidentSchemaMigration extends Migration {
    /**
     * Passes the version range straight to Migration.
     */
    public IncidentSchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * In the copy below, IncidentDescription becomes description and note becomes notes. is_active
     * and ready_to_send are taken from the old row rather than from their column defaults. e_pic
     * is joined only to require a matching person in charge.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // CHECK enforcement is off from here until incident_recorded_form has been rebuilt. The
        // view is created without IF NOT EXISTS, so this fails if one of that name already exists.
        // Only rows with SentDate = 0 whose four joins all match are copied; the rest are dropped.
        // The recorder is stored as the employee _id found by matching RecorderGuid to
        // master_guid. id is copied, so copied rows keep their old ids. Phones, emails,
        // dates and address columns are left NULL.
        CollectionFormatter.execute(database,
                "PRAGMA ignore_check_constraints = true",
                "CREATE TABLE IF NOT EXISTS `incident_new` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`guid` TEXT, " +
                        "`recorded_incident_guid` TEXT, " +
                        "`request_id` TEXT, " +
                        "`job_id` INTEGER, " +
                        "`location` TEXT, " +
                        "`person_in_charge_id` INTEGER, " +
                        "`person_in_charge_phone` TEXT, " +
                        "`person_in_charge_email` TEXT, " +
                        "`person_most_familiar_id` INTEGER, " +
                        "`person_most_familiar_phone` TEXT, " +
                        "`person_most_familiar_email` TEXT, " +
                        "`recorded_gmt_date` TEXT, " +
                        "`incident_gmt_date` TEXT, " +
                        "`reported_gmt_date` TEXT, " +
                        "`is_active` INTEGER NOT NULL DEFAULT 1, " +
                        "`ready_to_send` INTEGER NOT NULL DEFAULT 0, " +
                        "`sent_date` TEXT, " +
                        "`business_unit_id` INTEGER NOT NULL, " +
                        "`recorder_id` INTEGER, " +
                        "`description` TEXT, " +
                        "`notes` TEXT, " +
                        "`address1` TEXT, " +
                        "`address2` TEXT, " +
                        "`city` TEXT, " +
                        "`state` TEXT, " +
                        "`zip` TEXT, " +
                        "`country` TEXT, " +
                        "FOREIGN KEY(`job_id`) REFERENCES `Job`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE " +
                        ", FOREIGN KEY(`person_in_charge_id`) REFERENCES `employee`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE " +
                        ", FOREIGN KEY(`person_most_familiar_id`) REFERENCES `employee`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE " +
                        ", FOREIGN KEY(`business_unit_id`) REFERENCES `BusinessUnit`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE " +
                        ", FOREIGN KEY(`recorder_id`) REFERENCES `employee`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE " +
                        ")",
                "CREATE VIEW `incident_transmission` AS SELECT associated_id AS incident_id, transmission_status AS status FROM transmission WHERE transmission_type='INCIDENT'",
                // copy in data
                "INSERT INTO incident_new (id, job_id, location, person_in_charge_id, is_active, ready_to_send, business_unit_id, recorder_id, description, notes, guid, recorded_incident_guid) " +
                        "SELECT i.ID, i.JobId, i.Location, i.PersonInChargeID, i.IsActive, i.ready_to_send, i.BusinessUnitId, e_recorder._id, i.IncidentDescription, i.note, i.guid, i.RecordedIncidentGuid " +
                        "FROM Incident i " +
                        "LEFT JOIN Job j ON i.JobId = j.ID " +
                        "LEFT JOIN employee e_pic ON i.PersonInChargeID = e_pic._id " +
                        "LEFT JOIN employee e_recorder ON i.RecorderGuid = e_recorder.master_guid " +
                        "LEFT JOIN BusinessUnit bu ON i.businessUnitId = bu.ID " +
                        "WHERE i.SentDate = 0 AND j.ID IS NOT NULL AND e_pic._id IS NOT NULL AND e_recorder._id IS NOT NULL AND bu.ID IS NOT NULL"
        );

        // Incident is dropped before the rename because SQLite compares table names without regard
        // to ASCII case, so 'incident' would clash with Incident. Both indexes are created only
        // after the rename, since they name `incident`.
        CollectionFormatter.execute(database,
                "DROP TABLE Incident",
                "ALTER TABLE 'incident_new' RENAME TO 'incident'",
                "CREATE INDEX IF NOT EXISTS `index_incident_id` ON `incident` (`id`)",
                "CREATE INDEX IF NOT EXISTS `index_incident_job_id` ON `incident` (`job_id`)"
        );

        // One plain index per remaining foreign key column of incident; IF NOT EXISTS lets each
        // statement pass when an index of that name is already there.
        CollectionFormatter.execute(database,
                "CREATE INDEX IF NOT EXISTS `index_incident_person_in_charge_id` ON `incident` (`person_in_charge_id`)",
                "CREATE INDEX IF NOT EXISTS `index_incident_person_most_familiar_id` ON `incident` (`person_most_familiar_id`)",
                "CREATE INDEX IF NOT EXISTS `index_incident_business_unit_id` ON `incident` (`business_unit_id`)",
                "CREATE INDEX IF NOT EXISTS `index_incident_recorder_id` ON `incident` (`recorder_id`)"
        );

        // The copy uses SELECT *, so the old incident_recorded_form must have exactly three
        // columns in the order incident_id, recorded_form_id, status. A repeated pair of ids
        // breaks the composite primary key and aborts the insert. The drop and rename come after
        // the copy so no row is lost before it has a new home, and the new foreign key points at
        // the renamed incident table.
        CollectionFormatter.execute(database,
                // Create new 'incident_recorded_form' table
                "CREATE TABLE IF NOT EXISTS `incident_recorded_form_new` (" +
                        "`incident_id` INTEGER NOT NULL, " +
                        "`recorded_form_id` INTEGER NOT NULL, " +
                        "`status` TEXT NOT NULL, " +
                        "PRIMARY KEY(`incident_id`, `recorded_form_id`), " +
                        "FOREIGN KEY(`incident_id`) REFERENCES `incident`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ", FOREIGN KEY(`recorded_form_id`) REFERENCES `recorded_form`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")",
                // copy in data
                "INSERT INTO incident_recorded_form_new SELECT *FROM incident_recorded_form",
                "DROP TABLE incident_recorded_form",
                "ALTER TABLE 'incident_recorded_form_new' RENAME TO 'incident_recorded_form'"
        );

        CollectionFormatter.execute(database,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_incident_recorded_form_incident_id_recorded_form_id` ON `incident_recorded_form` (`incident_id`, `recorded_form_id`)",
                "CREATE INDEX IF NOT EXISTS `index_incident_recorded_form_recorded_form_id` ON `incident_recorded_form` (`recorded_form_id`)",
                // Restore PRAGMA ignore_check_constraints
                "PRAGMA ignore_check_constraints = false",
                // Create 'incident_attachment' table
                "CREATE TABLE IF NOT EXISTS 'incident_attachment' (" +
                        "'id' INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "'incident_id' INTEGER NOT NULL, " +
                        "'guid' TEXT NOT NULL, " +
                        "'name' TEXT NOT NULL, " +
                        "'type' TEXT NOT NULL, " +
                        "'content_uri' TEXT NOT NULL, " +
                        "'remote_url' TEXT, " +
                        "FOREIGN KEY('incident_id') REFERENCES 'incident'('id') ON UPDATE CASCADE ON DELETE CASCADE)"
        );

        // After the index, photos with association_enum '6' become PHOTO attachments.
        // associated_id is used as incident_id, and remote_uri goes into remote_url.
        // Each gets a random guid, and its file's name (content_uri after the last '/') as its name.
        database.execSQL("CREATE INDEX IF NOT EXISTS 'index_incident_attachment_incident_id' ON 'incident_attachment'('incident_id')");

        // Insert attachment data here
        database.execSQL("INSERT INTO incident_attachment (incident_id, type, content_uri, remote_url, guid, name) " +
                "SELECT ap.associated_id, 'PHOTO', ap.content_uri, ap.remote_uri " +
                ", lower(hex(randomblob(16))), replace(ap.content_uri, rtrim(ap.content_uri, replace(ap.content_uri, '/', '')), '') " +
                "FROM associated_photo AS ap " +
                "WHERE ap.association_enum='6'");
    }
}
