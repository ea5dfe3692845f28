/*
 * Adds a nullable import_source integer column to ixnotia_resource; the column has neither NOT
 * NULL nor a default, so existing rows read NULL there.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TimeCardResourceImportMigration extends Migration
{
   
   public TimeCardResourceImportMigration(final int startVersion, final int endVersion)
   {
      super(startVersion, endVersion);
   }
   
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      final String columnAddition = ""+
         "ALTER TABLE ixnotia_resource " +
         "ADD COLUMN import_source INTEGER";
      database.execSQL(columnAddition);
   }
}
