/*
 * Creates the maintenance_request table with its business unit, job and equipment references, and
 * the maintenance_request_photo table that hangs off it, with an index on each foreign key column.
 * The request table and its three indexes go through one CollectionFormatter.execute call, and the
 * photo table and its index follow with plain execSQL calls.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.CollectionFormatter;

public final class MaintenanceRequestMigration extends Migration
{
   
   public MaintenanceRequestMigration(final int startVersion, final int endVersion)
   {
      super(startVersion, endVersion);
   }
   
   /**
    * Deleting a business unit, job or equipment row cascades to its requests, and deleting a
    * request cascades to its photos. job_id and equipment_id are nullable, so a request may refer
    * to neither.
    */
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      // maintenance request 
      CollectionFormatter.execute(database,
         // table
         "CREATE TABLE maintenance_request " +
         "(" +
         "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
         "business_unit_id INTEGER NOT NULL, " +
         "job_id INTEGER, " +
         "equipment_id INTEGER, " +
         "problem_description TEXT, " +
         "ready_to_send INTEGER NOT NULL, " +
         "sync_time_stamp INTEGER NOT NULL, " +
         "transaction_id TEXT NOT NULL, " +
         
         " FOREIGN KEY" +
         "(" +
         "business_unit_id" +
         ") " +
         "REFERENCES BusinessUnit" +
         "(" +
         "ID" +
         ") " +
         "ON DELETE CASCADE, " +
         
         " FOREIGN KEY" +
         "(" +
         "job_id" +
         ") " +
         "REFERENCES Job" +
         "(" +
         "ID" +
         ") " +
         "ON DELETE CASCADE, " +
         
         " FOREIGN KEY" +
         "(" +
         "equipment_id" +
         ") " +
         "REFERENCES equipment" +
         "(" +
         "_id" +
         ") " +
         "ON DELETE CASCADE" +
         ")",
         
         // indexes
         "CREATE INDEX IF NOT EXISTS index_maintenance_request_business_unit_id " +
         "ON maintenance_request" +
         "(" +
         "business_unit_id" +
         ")",
         "CREATE INDEX IF NOT EXISTS index_maintenance_request_job_id " +
         "ON maintenance_request" +
         "(" +
         "job_id" +
         ")",
         "CREATE INDEX IF NOT EXISTS index_maintenance_request_equipment_id " +
         "ON maintenance_request" +
         "(" +
         "equipment_id" +
         ")");
      
      // maintenance_request photos
      database.execSQL(""+
         "CREATE TABLE maintenance_request_photo " +
         "(" +
         "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
         "maintenance_id INTEGER NOT NULL, " +
         "photo_uri TEXT NOT NULL, " +
         "photo_upload_url TEXT, " +
         "sync_time_stamp INTEGER, " +
         
         // foreign keys        
         " FOREIGN KEY" +
         "(" +
         "maintenance_id" +
         ") " +
         "REFERENCES maintenance_request" +
         "(" +
         "_id" +
         ") " +
         "ON DELETE CASCADE" +
         ")");
      
      // Indexing maintenance_id lets the cascade from a deleted request find that request's photos
      // without scanning the whole photo table.
      database.execSQL(""+
         "CREATE INDEX IF NOT EXISTS index_maintenance_request_photo_maintenance_id " +
         "ON maintenance_request_photo" +
         "(" +
         "maintenance_id" +
         ")");
   }
}
