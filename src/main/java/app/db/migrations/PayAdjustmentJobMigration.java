/*
 * Adds a use_library_pay_adjustment flag to employee_job and creates
 * ixnotia_default_pay_adjustment_job, which stores a pay adjustment code per employee master GUID
 * and job. The column addition, the update and the table creation go to
 * CollectionFormatter.execute in that order.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.CollectionFormatter;

public final class PayAdjustmentJobMigration extends Migration
{
   
   public PayAdjustmentJobMigration(final int startVersion, final int endVersion)
   {
      super(startVersion, endVersion);
   }
   
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      // employee job
      final String columnAddition = ""+
         "ALTER TABLE employee_job " +
         "ADD COLUMN use_library_pay_adjustment INTEGER NOT NULL DEFAULT 1";
      // Has no WHERE clause, so every existing employee_job row gets the flag set to 1.
      final String updateQuery = "UPDATE employee_job " +
         "SET use_library_pay_adjustment = 1";
      
      // create the time card one default job pay adjustment table
      final String creation = ""+
         "CREATE TABLE ixnotia_default_pay_adjustment_job " +
            "(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "employee_master_guid TEXT NOT NULL, " +
            "job_id INTEGER NOT NULL, " +
            "pay_adjustment_code TEXT NOT NULL, " +
            " FOREIGN KEY" +
            "(" +
               "job_id" +
            ") " +
            "REFERENCES Job" +
            "(" +
               "ID" +
            ") " +
            "ON DELETE CASCADE" +
            ")";
      
      // Deleting a job cascades to its default pay adjustment rows, while employee_master_guid has
      // no foreign key and is kept as plain text.
      CollectionFormatter.execute(database, columnAddition, updateQuery, creation);
   }
}
