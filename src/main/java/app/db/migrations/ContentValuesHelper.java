package app.db.migrations;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The returned long comes from the cursor's current row and does not depend on the value put.
 */
public final class ContentValuesHelper {
    // Stores the value under the key, then reads the long at the given column
    public static Long putAndGetLong(ContentValues values, String key, Long value, Cursor cursor, int columnIndex) {
        values.put(key, value);
        return cursor.getLong(columnIndex);
    }
}
