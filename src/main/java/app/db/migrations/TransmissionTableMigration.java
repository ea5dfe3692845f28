/*
 * Replaces the TrxQueue table with a transmission queue table and reshapes two unique indexes, one
 * on equipment and one on ixnotia_day_signature_answer. Each old index is dropped before its
 * replacement is created. That way the day answer index keyed on employee, foreman code and
 * question can be widened to include the date.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.CollectionFormatter;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

public final class TransmissionTableMigration extends Migration
{
   
   public TransmissionTableMigration(final int startVersion, final int endVersion)
   {
      super(startVersion, endVersion);
   }
   
   /**
    * The transmission key (associated_id, transmission_type) holds one row per entity and type, so
    * a second insert for the same pair conflicts, and the DEFAULT clauses take their text from
    * TransmissionType.NONE and TransmissionStatus.PENDING through string concatenation. The new
    * equipment index allows the same master_guid in different business units. The final index is
    * unique and has no IF NOT EXISTS, so it fails if it already exists or if stored answers repeat
    * an employee, foreman code, question and date combination.
    */
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      // remove other mechanism of queue
      database.execSQL("DROP TABLE IF EXISTS TrxQueue");
      
      // transaction queue (multiple entities)
      CollectionFormatter.execute(database,
         "CREATE TABLE IF NOT EXISTS transmission (" +
            "associated_id INTEGER NOT NULL, " +
            "transmission_type TEXT NOT NULL DEFAULT " + TransmissionType.NONE + ", " +
            "associated_timestamp INTEGER NOT NULL, " +
            "associated_job INTEGER NOT NULL, " +
            
            // transaction instructions
            "queued_timestamp INTEGER NOT NULL, " +
            "completed_timestamp INTEGER, " +
            "transmission_status TEXT NOT NULL DEFAULT " + TransmissionStatus.PENDING + "," +
            
            // error result
            "response_code INTEGER," +
            "response_body TEXT, " +
            
            // keys
            "PRIMARY KEY (associated_id, transmission_type)" +
            ")",
         
         // FIX CONSTRAINTS
         // equipment master guid : not unique [now unique with business unit]
         "DROP INDEX IF EXISTS index_equipment_master_guid",
         "CREATE UNIQUE INDEX IF NOT EXISTS index_equipment_business_unit_id_master_guid " +
            "ON equipment " +
            "(" +
            "business_unit_id, master_guid" +
            ")",
         // the day signature answer index is replaced by one including the date
         "DROP INDEX IF EXISTS index_ixnotia_day_signature_answer_employee_id_foreman_code_signature_question_id");
      
      // date here also
      database.execSQL(""+
         "CREATE UNIQUE INDEX index_ixnotia_day_signature_answer_employee_id_foreman_code_signature_question_id_date " +
         "ON ixnotia_day_signature_answer " +
         "(" +
         "employee_id, foreman_code, signature_question_id, date" +
         ")");
   }
}
