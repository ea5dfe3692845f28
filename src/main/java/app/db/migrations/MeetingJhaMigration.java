/*
 * Moves the link between meetings and JHA records out of columns on meeting and into a meeting_jha
 * join table. It also copies each meeting's jha_recorded_url onto the JHA row as PdfUrl. The
 * meeting table is then rebuilt without those columns: it is renamed, a new table is created under
 * the old name, the rows are copied and the old table is dropped. Each step reads what an earlier
 * one left, so the join rows and the PdfUrl values are copied before meeting_old is dropped.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.CollectionFormatter;

public final class MeetingJhaMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Only meetings with a non-null jha_id get a join row. The composite primary key allows
        // one row for each meeting and JHA pair.
        CollectionFormatter.execute(db, "CREATE TABLE IF NOT EXISTS meeting_jha(\n    meeting_id INTEGER NOT NULL,\n    jha_id INTEGER NOT NULL,\n    PRIMARY KEY(meeting_id,  jha_id),\n    FOREIGN KEY (meeting_id) REFERENCES meeting(_id) ON DELETE CASCADE,\n    FOREIGN KEY (jha_id) REFERENCES JHARecordedActivity(ID) ON DELETE CASCADE)", "CREATE UNIQUE INDEX IF NOT EXISTS index_meeting_jha_meeting_id_jha_id \n    ON meeting_jha(jha_id, meeting_id)", "CREATE INDEX IF NOT EXISTS index_meeting_jha_meeting_id \n    ON meeting_jha(meeting_id)", "INSERT INTO meeting_jha(meeting_id, jha_id) \nSELECT meeting._id, meeting.jha_id \nFROM meeting WHERE jha_id IS NOT NULL");
        // The correlated subquery sets PdfUrl to NULL for any JHA that no meeting points at.
        CollectionFormatter.execute(db, "ALTER TABLE JHARecordedActivity ADD COLUMN PdfUrl TEXT", "UPDATE JHARecordedActivity SET PdfUrl = (SELECT jha_recorded_url FROM meeting WHERE JHARecordedActivity.ID = jha_id)", "ALTER TABLE meeting RENAME TO meeting_old", "CREATE TABLE IF NOT EXISTS meeting(\n    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n    guid TEXT NOT NULL,\n    business_unit_id INTEGER NOT NULL,\n    job_id INTEGER,\n    meeting_type_guid TEXT,\n    date TEXT NOT NULL,\n    hour INTEGER,\n    minute INTEGER,\n    duration INTEGER,\n    ready_to_send INTEGER NOT NULL,\n    sync_time_stamp INTEGER NOT NULL,\n    is_scheduled INTEGER NOT NULL,\n    is_scheduled_for_job INTEGER NOT NULL,\n    schedule_guid TEXT,\n    has_started INTEGER NOT NULL,\n    note TEXT,\n    FOREIGN KEY (business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE,\n    FOREIGN KEY (job_id) REFERENCES Job(ID) ON DELETE CASCADE ON UPDATE CASCADE,\n    FOREIGN KEY (meeting_type_guid) REFERENCES meeting_type(guid) ON DELETE CASCADE ON UPDATE CASCADE)");
        // The SELECT lists sixteen columns in the new table's order and leaves out jha_id and
        // jha_recorded_url. The indexes are created after the copy, so the unique index on job_id
        // and schedule_guid cannot be built if copied rows repeat a non-null pair.
        CollectionFormatter.execute(db, "INSERT INTO meeting \nSELECT _id, guid, business_unit_id, job_Id, meeting_type_guid, date, hour, minute, \nduration, ready_to_send, sync_time_stamp, is_scheduled, is_scheduled_for_job, \nschedule_guid, has_started, note\nFROM meeting_old", "DROP TABLE IF EXISTS meeting_old", "CREATE INDEX index_meeting_business_unit_id \n    ON meeting(business_unit_id)", "CREATE UNIQUE INDEX index_meeting_job_id_schedule_guid \n    ON meeting(job_id, schedule_guid)");
        // With this index, each of the three foreign key columns of the new meeting table is
        // covered by an index.
        db.execSQL("CREATE INDEX index_meeting_meeting_type_guid \n    ON meeting(meeting_type_guid)");
    }

    public MeetingJhaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
