/*
 * Moves the schema from version 64 to 65. It creates CostType, adds is_mse to CostCode, clears the
 * application shared preferences, adds hours and is_current columns to ixnotia_day_signature, and
 * rebuilds ixnotia_week_signature with foreign keys to employee and Job. For the rebuild, every
 * week signature row is first read into memory as ContentValues, then the table is dropped,
 * recreated with its indexes, and refilled inside one transaction, keeping each row's old ID.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import cursor.ColumnCopier;
import injection.DependencyInjector;
import app.db.CollectionFormatter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

//  signature changes
public final class TimeCardSignatureMigration2 extends Migration
{
   
   /**
    * Used only in migrate, to reach the application shared preferences through DependencyInjector.
    */
   public final Context context;
   
   /**
    * The versions are fixed at 64 and 65, so callers pass only a Context.
    */
   public TimeCardSignatureMigration2(final Context context)
   {
      super(64, 65);
      this.context = context;
   }
   
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      // Deleting or renumbering a business unit cascades to its cost types, and Is_Active is 0
      // unless an insert sets it.
      final String costTypeCreation = ""+
         "CREATE TABLE CostType " +
         "(" +
            "ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "BusinessUnitID INTEGER NOT NULL, " +
            "Code TEXT NOT NULL, " +
            "Description TEXT," +
            "Is_Active INTEGER NOT NULL DEFAULT 0," +
            "FOREIGN KEY(BusinessUnitID) " +
            "REFERENCES BusinessUnit(ID) " +
            "ON UPDATE CASCADE " +
            "ON DELETE CASCADE " +
         ")";
      
      final String costTypeIndex = ""+
         "CREATE INDEX IF NOT EXISTS index_CostType_BusinessUnitID " +
         "ON CostType" +
         "(" +
            "BusinessUnitID" +
         ")";
      
      // Existing cost codes read is_mse as 0 through the column default.
      final String isMseAddition = ""+
         "ALTER TABLE " +
         "CostCode " +
         "ADD COLUMN is_mse " +
         "INTEGER NOT NULL DEFAULT 0";
      
      CollectionFormatter.execute(database, costTypeCreation, costTypeIndex, isMseAddition);
      
      // Removes every entry from the application shared preferences; apply() writes the removal
      // asynchronously instead of blocking the migration.
      final var preferences = DependencyInjector.get(context).applicationSharedPreferences();
      preferences.sharedPreferences.edit().clear().apply();
      
      // new day signature columns
      database.execSQL("ALTER TABLE ixnotia_day_signature ADD COLUMN non_tagged_hours TEXT");
      database.execSQL("ALTER TABLE ixnotia_day_signature ADD COLUMN tagged_hours TEXT");
      // Existing day signatures become current because is_current defaults to 1, and their two
      // hours columns read NULL.
      database.execSQL("ALTER TABLE ixnotia_day_signature ADD COLUMN is_current INTEGER NOT NULL DEFAULT 1");
      
      final SupportSQLiteQueryBuilder query = SupportSQLiteQueryBuilder.builder("ixnotia_week_signature");
      // The column order here fixes the cursor indexes 0 to 9 that the copy loop below reads.
      query.columns(new String[]{"ID", "employee_id", "job_id", "content_uri", "storage_url", "begin_date", "end_date", "last_sync_date", "last_edit_date", "ready_to_send"});
      final Cursor c = QueryCursors.queryAt(query, database, -1);
      final ArrayList<ContentValues> weekSignatures = new ArrayList<>();
      while (c.moveToNext())
      {
         // Stores each row under the same column names the recreated table uses, so the values can
         // be inserted back unchanged after the drop.
         final ContentValues contentValues = new ContentValues();
         contentValues.put("ID", c.getLong(0));
         contentValues.put("job_id", ContentValuesHelper.putAndGetLong(contentValues, "employee_id", c.getLong(1), c, 2));
         contentValues.put("storage_url", ColumnCopier.copyColumn(c, 3, contentValues, "content_uri", 4));
         contentValues.put("end_date", ColumnCopier.copyColumn(c, 5, contentValues, "begin_date", 6));
         contentValues.put("last_edit_date", ContentValuesHelper.putAndGetLong(contentValues, "last_sync_date", c.getLong(7), c, 8));
         contentValues.put("ready_to_send", c.getInt(9));
         weekSignatures.add(contentValues);
      }
      c.close();
      
      // Runs only after the cursor is closed and every row is held in weekSignatures; any column
      // not captured there is lost at this point.
      database.execSQL("DROP TABLE ixnotia_week_signature");
      
      // drop the table and create new one with foreign key
      database.execSQL(""+
         "CREATE TABLE ixnotia_week_signature " +
         "(" +
            "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "employee_id INTEGER NOT NULL, " +
            "job_id INTEGER NOT NULL, " +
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
            "ON DELETE CASCADE, " +
            " FOREIGN KEY(job_id) " +
            "REFERENCES Job" +
            "(" +
               "ID" +
            ") " +
            "ON DELETE CASCADE" +
         ")");
      
      // create indices
      database.execSQL(""+
         "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_week_signature_employee_id_job_id_begin_date_end_date " +
         "ON ixnotia_week_signature" +
         "(" +
            "employee_id, job_id, begin_date," +
            "end_date" +
         ")");
      // job_id gets its own index because the unique index leads with employee_id and so cannot
      // serve lookups or cascades by job alone.
      database.execSQL(""+
         "CREATE INDEX IF NOT EXISTS index_ixnotia_week_signature_job_id " +
         "ON ixnotia_week_signature" +
         "(" +
            "job_id" +
         ")");
      
      // re-insert the old signatures
      database.beginTransaction();
      for (final ContentValues values : weekSignatures)
      {
         // Restored rows keep their old ID. non_tagged_hours and tagged_hours are not in the
         // snapshot and stay NULL, while is_current takes its default of 1.
         database.insert("ixnotia_week_signature", 1, values);
      }
      // Marking the transaction successful before endTransaction commits all the inserts; without
      // it, endTransaction rolls every one of them back.
      database.setTransactionSuccessful();
      database.endTransaction();
   }
}
