/*
 * Creates the device_info table, which holds a device name, an OS and an app version under an
 * integer id.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DeviceInfoMigration extends Migration
{
   
   public DeviceInfoMigration(final int startVersion, final int endVersion)
   {
      super(startVersion, endVersion);
   }
   
   /**
    * IF NOT EXISTS makes this a no-op when device_info already exists, so running it twice does
    * not fail.
    */
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      database.execSQL("" +
         "CREATE TABLE IF NOT EXISTS device_info " +
         "(" +
         "id INTEGER PRIMARY KEY NOT NULL, " +
         "device TEXT NOT NULL, " +
         "os TEXT NOT NULL, " +
         "app_version TEXT NOT NULL" +
         ")");
   }
}
