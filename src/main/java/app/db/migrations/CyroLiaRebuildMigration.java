/*
 * Rebuilds the ixnotia card table with a new local_only_guid column, gives every card a group
 * GUID, and then recreates the four signature tables keyed by foreman code. migrate first reads
 * the old table and makes one random GUID for each distinct date, job_id and foreman_code triple.
 * It copies every row into ixnotia_new, then joins the copy through ixnotia_quantity and CostCode
 * so that each card takes the GUID of the triple its cost code's job matches. Cards still without
 * a GUID are grouped by date under a fresh GUID, and only then is the old table dropped and the
 * copy renamed. Foreign key enforcement is off for the whole run and is turned back on at the end.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import app.db.CollectionFormatter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

// time card one many changes
// in this migration, we create GUID for each day that doesn't already have one
public final class CyroLiaRebuildMigration extends Migration
{
   
   /**
    * Room picks this migration when the stored schema version is startVersion and the target path
    * passes through endVersion; the class itself never reads either number.
    */
   public CyroLiaRebuildMigration(final int startVersion, final int endVersion)
   {
      super(startVersion, endVersion);
   }
   
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      // Turned off before the table swap so that dropping ixnotia does not run foreign key
      // actions, such as ON DELETE CASCADE, on any table whose keys point at it; it is only turned
      // back on as the last step of migrate.
      database.execSQL("PRAGMA foreign_keys = OFF");
      
      // create a GUID for each date, job and foreman code
      final var dateJobIdToGuid = new HashMap<String, String>();
      // Reads the table as it was before the migration, so these keys take the job from each
      // card's own job_id column, not from the cost codes joined later.
      final var cyroLiaDateJobIdQuery = SupportSQLiteQueryBuilder.builder("ixnotia");
      cyroLiaDateJobIdQuery.columns(new String[]{"date", "job_id", "foreman_code"});
      // The cursor returns date, job_id and foreman_code at indexes 0, 1 and 2, in the order given
      // to columns above; the index literals below depend on that order.
      final var timeCardDateJobIdCursor = QueryCursors.queryAt(cyroLiaDateJobIdQuery, database, -1);
      while (timeCardDateJobIdCursor.moveToNext())
      {
         // A card whose job_id reads as 0 adds no triple of its own, though its row is still
         // copied and can still be grouped later.
         if (timeCardDateJobIdCursor.getLong(/*job_id*/1) == 0)
         {
            // this card doesn't have a job
            continue;
         }
         // The key is the date, job id and foreman code joined by underscores: date d with job 7
         // and foreman code A gives d + "_7_A". A repeated triple overwrites its earlier random
         // GUID, so the map holds exactly one GUID per distinct triple, and that one GUID is what
         // lets several cards share a group later.
         final var cacheKey = timeCardDateJobIdCursor.getString(/*date*/0) + "_" + timeCardDateJobIdCursor.getLong(/*job_id*/1) + "_" + timeCardDateJobIdCursor.getString(2);
         dateJobIdToGuid.put(cacheKey, UUID.randomUUID().toString());
      }
      timeCardDateJobIdCursor.close();
      
      // create the new card table with the local_only_guid column
      database.execSQL(""+
         "CREATE TABLE ixnotia_new " +
         "(" +
         "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
         "business_unit_id " +
         "INTEGER NOT NULL, " +
         "revision " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "date " +
         "TEXT NOT NULL, " +
         "foreman_code " +
         "TEXT NOT NULL, " +
         "last_sync_date " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "last_edit_date " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "ready_to_send " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "shift " +
         "INTEGER NOT NULL DEFAULT 1, " +
         "is_approved " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "approved_by_id " +
         "INTEGER, " +
         "approved_date " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "is_reviewed " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "reviewed_by_id " +
         "INTEGER, " +
         "reviewed_date " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "is_accepted " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "accepted_by_id " +
         "INTEGER, " +
         "accepted_date " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "is_rejected " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "rejected_by_id " +
         "INTEGER, " +
         "rejected_date " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "rejection_note " +
         "TEXT, " +
         "warnings_active " +
         "INTEGER NOT NULL DEFAULT 0, " +
         "multijob_link_guid " +
         "TEXT, " +
         "local_only_guid " +
         "TEXT, " +
         " FOREIGN KEY" +
         "(" +
         "business_unit_id" +
         ") " +
         "REFERENCES BusinessUnit" +
         "(" +
         "ID" +
         ") " +
         "ON DELETE CASCADE" +
         ")");
      // Copies every row with its original _id, so ixnotia_quantity.time_card_id values still
      // match the cards after the swap. local_only_guid is not in the column list, so it starts as
      // NULL on every row, and both grouping passes below rely on that.
      database.execSQL(""+
         "INSERT INTO ixnotia_new " +
         "(" +
         "_id, business_unit_id, revision, " +
         "date," +
         " foreman_code, last_sync_date, " +
         "last_edit_date, ready_to_send, shift, " +
         "is_approved, " +
         "approved_by_id, approved_date, " +
         "is_reviewed, reviewed_by_id, " +
         "reviewed_date, " +
         "is_accepted, accepted_by_id, " +
         "accepted_date, " +
         "is_rejected, " +
         "rejected_by_id, " +
         "rejected_date, rejection_note, " +
         "warnings_active, " +
         "multijob_link_guid" +
         ") " +
         "SELECT " +
         "_id, business_unit_id, revision, date, " +
         "foreman_code, last_sync_date, " +
         "last_edit_date, ready_to_send, shift, " +
         "is_approved, " +
         "approved_by_id, approved_date, " +
         "is_reviewed, reviewed_by_id, reviewed_date, " +
         "is_accepted, " +
         "accepted_by_id, accepted_date, is_rejected, " +
         "rejected_by_id, rejected_date, " +
         "rejection_note, warnings_active, multijob_link_guid " +
         "FROM ixnotia");
      
      // join the quantities and cost codes of ixnotia_new to get the job of each card
      final var rebuildArgForeignClause = SupportSQLiteQueryBuilder.builder(""+
         "ixnotia_new " +
         " LEFT JOIN ixnotia_quantity " +
         "ON ixnotia_quantity.time_card_id=ixnotia_new._id " +
         "LEFT JOIN CostCode " +
         "ON CostCode.ID=ixnotia_quantity.cost_code_id" +
         "");
      // The cursor indexes are date 0, JobID 1, foreman_code 2 and the card _id 3. A card with
      // several quantity rows appears once per row, and a card with no quantity or cost code still
      // comes back once through the left joins, with no JobID.
      rebuildArgForeignClause.columns(new String[]{"date", "JobID", "foreman_code", "ixnotia_new._id"});
      final var cards = QueryCursors.queryAt(rebuildArgForeignClause, database, -1);
      while (cards.moveToNext())
      {
         // This row sets no GUID, but the card can still get one from another of its joined rows
         // or, failing that, from the per-date pass.
         if (cards.getLong(/*JobID*/1) == 0)
         {
            // local card only if there is a job
            continue;
         }
         // Built the same way as the first pass key but with the job taken from the cost code. A
         // card joins a group only when its date, its cost code's JobID and its foreman code match
         // a triple read from the old table: for date d, JobID 7 and foreman code A, the lookup is
         // d + "_7_A".
         final var cacheKey = cards.getString(/*date*/0) + "_" + cards.getLong(/*JobID*/1) + "_" + cards.getString(2);
         final var guid = dateJobIdToGuid.get(cacheKey);
         // A miss leaves local_only_guid NULL. When one card has matching rows for several jobs,
         // each match runs its own UPDATE, and the last row processed decides the card's GUID.
         if (guid != null)
         {
            database.execSQL("" +
                  "UPDATE ixnotia_new " +
                  "SET local_only_guid = '" + guid + "' " +
                  "WHERE _id=" + cards.getString(/*ixnotia_new._id*/3));
         }
      }
      cards.close();
      
      // get the ungrouped time cards
      final var timeCardsOnDays = SupportSQLiteQueryBuilder.builder("ixnotia_new ");
      timeCardsOnDays.columns(new String[]{"date"});
      timeCardsOnDays.selection("local_only_guid IS NULL ", null);
      final var timeCardsCursor = QueryCursors.queryAt(timeCardsOnDays, database, -1);
      // A set, so each date is handled once however many ungrouped cards fall on it.
      final var involvedDates = new HashSet<String>();
      while (timeCardsCursor.moveToNext())
      {
         involvedDates.add(timeCardsCursor.getString(0));
      }
      timeCardsCursor.close();
      
      for (final String date : involvedDates)
      {
         // One new GUID per date is written to all of that date's still-ungrouped cards at once.
         // For example, three ungrouped cards on date d all receive the same GUID, while cards on
         // d that were already grouped keep theirs because of the IS NULL condition.
         final String updateQuery = ""
            + "UPDATE ixnotia_new "
            + "SET local_only_guid = "
            + "'" + UUID.randomUUID().toString() + "' "
            + "WHERE date="
            + "'" + date + "' "
            + "AND local_only_guid IS NULL";
         database.execSQL(updateQuery);
      }
      
      // replace ixnotia and rebuild the signature tables
      CollectionFormatter.execute(database,
         "DROP TABLE ixnotia",
         "ALTER TABLE ixnotia_new RENAME TO ixnotia",
         "CREATE INDEX IF NOT EXISTS index_ixnotia_business_unit_id " +
         "ON ixnotia" +
         "(" +
         "business_unit_id" +
         ")",
         "DROP TABLE ixnotia_day_signature");
      
      // Runs after the old ixnotia was dropped, ixnotia_new was renamed into its
      // place, and the day signature table was dropped. All four signature tables are recreated
      // empty and keyed by foreman_code instead of job_id, so existing signatures and answers are
      // not carried over.
      CollectionFormatter.execute(database,
         "DROP TABLE ixnotia_week_signature",
         "DROP TABLE ixnotia_day_signature_answer",
         "DROP TABLE ixnotia_week_signature_answer",
         
         // time card day signature
         "CREATE TABLE ixnotia_day_signature " +
         "(" +
         "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
         "employee_id INTEGER NOT NULL, " +
         "foreman_code TEXT NOT NULL, " +
         "content_uri TEXT NOT NULL, " +
         "storage_url TEXT, " +
         "date TEXT NOT NULL, " +
         "non_tagged_hours TEXT, " +
         "tagged_hours TEXT, " +
         "last_sync_date INTEGER NOT NULL, " +
         "last_edit_date INTEGER NOT NULL, " +
         "ready_to_send INTEGER NOT NULL, " +
         "is_current INTEGER NOT NULL DEFAULT 1, " +
         " FOREIGN KEY" +
         "(" +
         "employee_id" +
         ") " +
         "REFERENCES employee" +
         "(" +
         "_id" +
         ") " +
         "ON DELETE CASCADE" +
         ")");
      
      // Day signatures are unique per employee, date and foreman code, and week signatures are
      // unique per employee, foreman code and begin and end date. An employee can therefore hold
      // one signature per foreman code for each day or week.
      CollectionFormatter.execute(database,
         // time card day signature indexes
         "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_day_signature_employee_id_date_foreman_code " +
         "ON ixnotia_day_signature" +
         "(" +
         "employee_id, date, foreman_code" +
         ")",
         
         // time card week signature
         "CREATE TABLE ixnotia_week_signature " +
         "(" +
         "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
         "employee_id INTEGER NOT NULL, " +
         "foreman_code TEXT NOT NULL, " +
         "content_uri TEXT NOT NULL, " +
         "storage_url TEXT, " +
         "begin_date TEXT NOT NULL, " +
         "end_date TEXT NOT NULL, " +
         "last_sync_date INTEGER NOT NULL, " +
         "last_edit_date INTEGER NOT NULL, " +
         "non_tagged_hours TEXT, " +
         "tagged_hours TEXT, " +
         "ready_to_send INTEGER NOT NULL, " +
         "is_current INTEGER NOT NULL DEFAULT 1, " +
         "FOREIGN KEY" +
         "(" +
         "employee_id" +
         ") " +
         "REFERENCES employee" +
         "(" +
         "_id" +
         ") " +
         "ON DELETE CASCADE" +
         ")",
         
         // time card week signature indexes
         "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_week_signature_employee_id_foreman_code_begin_date_end_date " +
         "ON ixnotia_week_signature" +
         "(" +
         "employee_id, foreman_code, begin_date," +
         "end_date" +
         ")",
         
         // time card day signature answers
         "CREATE TABLE ixnotia_day_signature_answer " +
         "(" +
         "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
         "guid TEXT NOT NULL, " +
         "employee_id INTEGER NOT NULL, " +
         "foreman_code TEXT NOT NULL, " +
         "date TEXT NOT NULL, " +
         "signature_question_id INTEGER NOT NULL, " +
         "answer TEXT, " +
         " FOREIGN KEY" +
         "(" +
         "employee_id" +
         ") " +
         "REFERENCES employee" +
         "(" +
         "_id" +
         ") " +
         "ON DELETE CASCADE, " +
         "FOREIGN KEY" +
         "(" +
         "signature_question_id" +
         ") " +
         "REFERENCES ixnotia_signature_questions" +
         "(" +
         "_id" +
         ") " +
         "ON DELETE CASCADE" +
         ")");
      
      // The day answer unique index covers employee, foreman code and question but not the date,
      // so an employee holds one answer per question and foreman code across all dates. Week
      // answers are unique per employee, foreman code, question and date range.
      CollectionFormatter.execute(database,
         // time card day signature answers indexes
         "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_employee_id_foreman_code_signature_question_id " +
         "ON ixnotia_day_signature_answer" +
         "(" +
         "employee_id, foreman_code, signature_question_id" +
         ")",
         "CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_signature_question_id " +
         "ON ixnotia_day_signature_answer" +
         "(" +
         "signature_question_id" +
         ")",
         
         // time card week signature answers
         "CREATE TABLE ixnotia_week_signature_answer " +
         "(" +
         "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
         "guid TEXT NOT NULL, " +
         "employee_id INTEGER NOT NULL, " +
         "foreman_code TEXT NOT NULL, " +
         "signature_question_id INTEGER NOT NULL, " +
         "begin_date TEXT NOT NULL," +
         "end_date TEXT NOT NULL, " +
         "answer TEXT, " +
         " FOREIGN KEY" +
         "(" +
         "employee_id" +
         ") " +
         "REFERENCES employee" +
         "(" +
         "_id" +
         ") " +
         "ON DELETE CASCADE, " +
         "FOREIGN KEY" +
         "(" +
         "signature_question_id" +
         ") " +
         "REFERENCES ixnotia_signature_questions" +
         "(" +
         "_id" +
         ") " +
         "ON DELETE CASCADE" +
         ")",
         
         // time card week signature answers indexes
         "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_week_signature_answer_employee_id_foreman_code_signature_question_id_begin_date_end_date " +
         "ON ixnotia_week_signature_answer" +
         "(" +
         "employee_id, foreman_code," +
         "signature_question_id, begin_date," +
         "end_date" +
         ")");
      // Indexes the foreign key to ixnotia_signature_questions, which cascading deletes of
      // questions use.
      database.execSQL(""+
         "CREATE INDEX IF NOT EXISTS index_ixnotia_week_signature_answer_signature_question_id " +
         "ON ixnotia_week_signature_answer" +
         "(" +
         "signature_question_id" +
         ")");
      
      
      // Restores the foreign key enforcement switched off at the start, once ixnotia and every
      // signature table referencing employee and ixnotia_signature_questions is back in place.
      database.execSQL("PRAGMA foreign_keys = ON");
   }
}
