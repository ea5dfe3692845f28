package cursor;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Copies one text column of the cursor's current row into the values under key, and returns the
 * text of another column of the same row.
 */
public final class ColumnCopier {
    public static String copyColumn(Cursor cursor, int column, ContentValues values, String key, int otherColumn) {
        values.put(key, cursor.getString(column));
        return cursor.getString(otherColumn);
    }
}
