/*
 * Adds two meeting form tables and an index in one CollectionFormatter.execute call.
 * meeting_fillable_pdf_header is keyed by a form and topic GUID pair, and meeting_fillable_pdf
 * holds one row per form file attached to a meeting.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.CollectionFormatter;

public final class MeetingFillablePdfMigration extends Migration
{
   
   public MeetingFillablePdfMigration(final int startVersion, final int endVersion)
   {
      super(startVersion, endVersion);
   }
   
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      
      // The composite primary key allows each form_guid once per topic_guid, and no foreign key
      // ties a header row to any other table.
      final String fillablePdfHeaderTable = ""
         + "CREATE TABLE meeting_fillable_pdf_header"
         + "("
            + "form_guid TEXT NOT NULL, "
            + "topic_guid TEXT NOT NULL, "
            + "form_name TEXT NOT NULL, "
            + "media_uri TEXT NOT NULL, "
            + "overall_form_version INTEGER NOT NULL, "
            + "revision INTEGER NOT NULL, "
            + "databound_edition INTEGER NOT NULL, "
            + "local_file_path TEXT, "
            + "is_active INTEGER NOT NULL, "
            + "PRIMARY KEY(form_guid, topic_guid)"
         + ")";
      
      // Rows follow their meeting: a change to meeting._id is carried into meeting_id, and
      // deleting the meeting removes them. sync_timestamp is 0 when an insert gives no value.
      final String fillablePdfTable = ""
         + "CREATE TABLE meeting_fillable_pdf"
         + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "form_guid TEXT NOT NULL, "
            + "form_name TEXT NOT NULL, "
            + "meeting_id INTEGER NOT NULL, "
            + "local_file_path TEXT NOT NULL, "
            + "remote_file_path TEXT, "
            + "sync_timestamp INTEGER NOT NULL DEFAULT 0, "
            + " FOREIGN KEY (meeting_id) " +
               "REFERENCES meeting(_id) " +
               "ON UPDATE CASCADE " +
               "ON DELETE CASCADE"
         + ")";
      
      
      // Indexes meeting_id, the child column that both cascades on the meeting table search.
      final String fillablePdfTableIndex = ""
         + "CREATE INDEX IF NOT EXISTS index_meeting_fillable_pdf_meeting_id "
         + "ON meeting_fillable_pdf(meeting_id)";
      
      CollectionFormatter.execute(database,
         fillablePdfHeaderTable,
         fillablePdfTable,
         fillablePdfTableIndex);
   }
}
