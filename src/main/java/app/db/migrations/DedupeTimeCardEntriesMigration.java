/*
 * Merges ixnotia_entry rows that share a resource, a quantity and an attendance code into one row
 * per group. The hours, overtime hours and double hours of each repeated group are summed into
 * temp_table. Every row of those groups is then deleted one _id at a time, the sums are inserted
 * back as new rows, and temp_table is dropped. The Kotlin closeFinally helpers close the cursor
 * whether the loop ends normally or throws.
 */
package app.db.migrations;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class DedupeTimeCardEntriesMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Duplicate entries are summed into a temporary table, deleted, then re-inserted as one row each
        db.execSQL("CREATE TABLE temp_table AS SELECT time_card_resource_id, time_card_quantity_id, attendance_code_id, SUM(hours) AS hours, SUM(overtime_hours) AS overtime_hours, SUM(double_hours) AS double_hours FROM ixnotia_entry GROUP BY time_card_resource_id, time_card_quantity_id, attendance_code_id HAVING COUNT(_id) > 1");
        // The correlated subquery counts the rows that match all three keys, so it picks out rows
        // whose key is shared with at least one other row.
        String sql = "SELECT tcoe._id FROM  ixnotia_entry tcoe WHERE ( SELECT count(*) FROM ixnotia_entry subtcoe WHERE subtcoe.time_card_resource_id = tcoe.time_card_resource_id AND subtcoe.time_card_quantity_id = tcoe.time_card_quantity_id AND subtcoe.attendance_code_id = tcoe.attendance_code_id ) > 1";
        Closeable closeable = db.query(sql);
        try {
            Cursor cursor = (Cursor) closeable;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                db.execSQL("DELETE FROM ixnotia_entry WHERE _id = " + id);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // Passing the thrown error to closeFinally closes the cursor while keeping e as
                // the error that propagates.
                CloseableKt.closeFinally(closeable, e);
            }
        }
        // On the normal path the cursor is closed with no pending error.
        CloseableKt.closeFinally(closeable, null);
        // The insert leaves out _id, so the merged rows get new ids rather than the ones deleted
        // above.
        db.execSQL("INSERT INTO ixnotia_entry (time_card_resource_id, time_card_quantity_id, attendance_code_id, hours, overtime_hours, double_hours) SELECT time_card_resource_id, time_card_quantity_id, attendance_code_id, hours, overtime_hours, double_hours FROM temp_table");
        db.execSQL("DROP TABLE IF EXISTS temp_table");
    }

    public DedupeTimeCardEntriesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
