/*
 * Adds the dashboard_user_photo table, which maps a user name to a local content URI and an
 * optional remote URL.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DashboardUserPhotoMigration extends Migration
{
   
   public DashboardUserPhotoMigration(final int startVersion, final int endVersion)
   {
      super(startVersion, endVersion);
   }
   
   /**
    * The unique index allows one photo row per user name, so a second insert for the same name
    * conflicts. The table is created without IF NOT EXISTS, so this step fails if the table is
    * already present.
    */
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      // user photo table
      database.execSQL(""+
         "CREATE TABLE dashboard_user_photo" +
            "(" +
                  "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                  "user_name TEXT NOT NULL, " +
                  "content_uri TEXT NOT NULL, " +
                  "remote_url TEXT" +
            ")");
      
      // user photo index : unique per user name
      database.execSQL(""+
         "CREATE UNIQUE INDEX IF NOT EXISTS index_dashboard_user_photo_user_name " +
         "ON dashboard_user_photo" +
         "(" +
            "user_name" +
         ")");
   }
}
