/*
 * Adds a yyyy-MM-dd date column to maintenance_request and fills it with one UPDATE per _id,
 * driven by a cursor over every row. Rows whose sync_time_stamp is 0 get the current local date.
 * The rest get the local date of their sync timestamp, read as epoch milliseconds.
 */
package app.db.migrations;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class AddMaintenanceDateMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // A NOT NULL column added to a table with rows needs a default. The empty string is
        // overwritten below for each row the cursor returns.
        db.execSQL("ALTER TABLE maintenance_request ADD COLUMN date TEXT NOT NULL DEFAULT ''");
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Column 0 is _id and column 1 is sync_time_stamp, which matches the getLong indexes
        // below.
        Cursor cursor = db.query("SELECT _id, sync_time_stamp FROM maintenance_request");
        // Position -1 is before the first row, so the first moveToNext lands on row 0, and an
        // empty table skips the loop.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            long syncTimeStamp = cursor.getLong(1);
            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append("\n                UPDATE maintenance_request \n                SET date = '");
            // Requests never synced get today's date, the others the date of their last sync
            if (syncTimeStamp == 0) {
                LocalDateTime now = LocalDateTime.now();
                sqlBuilder.append(formatter.format(now));
                sqlBuilder.append("' \n                WHERE _id = ");
                sqlBuilder.append(id);
                sqlBuilder.append("\n                ");
                String sql = sqlBuilder.toString();
                db.execSQL(sql);
            } else {
                // Example: 86400000 ms is one day after the epoch, which becomes 1970-01-02 in a
                // UTC zone. The system zone decides which calendar day a timestamp near midnight
                // falls on.
                LocalDateTime syncDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(syncTimeStamp), ZoneId.systemDefault());
                sqlBuilder.append(syncDate.format(formatter));
                sqlBuilder.append("' \n                WHERE _id = ");
                sqlBuilder.append(id);
                sqlBuilder.append("\n                ");
                String sql2 = sqlBuilder.toString();
                db.execSQL(sql2);
            }
        }
        // The cursor is closed only after the loop has issued every update.
        cursor.close();
    }

    public AddMaintenanceDateMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
