/*
 * Declares the accessors of a parcelable attendance code and builds a list of
 * ParcelableAttendanceCode objects from a database cursor, one per row, reading the columns named
 * in AttendanceCodeColumns.
 */
package app.timecard;

import android.database.Cursor;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class AttendanceCodeBase implements Parcelable {

    public abstract long getId();

    public abstract String getCode();

    public abstract String getDescription();


    public static ArrayList<ParcelableAttendanceCode> fromCursor(Cursor cursor) {
        ArrayList<ParcelableAttendanceCode> codes = new ArrayList<>();
        if (null == cursor) {
            return codes;
        }
        // Rewinds to before the first row so that moveToNext visits every row, wherever the cursor
        // was left.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws if a named column is missing from the cursor.
            codes.add(new ParcelableAttendanceCode(
                    cursor.getLong(cursor.getColumnIndexOrThrow(AttendanceCodeBase.AttendanceCodeColumns.COLUMNS[0])),
                    cursor.getString(cursor.getColumnIndexOrThrow(AttendanceCodeBase.AttendanceCodeColumns.COLUMNS[1])),
                    cursor.getString(cursor.getColumnIndexOrThrow(AttendanceCodeBase.AttendanceCodeColumns.COLUMNS[2]))));
        }
        return codes;
    }

    public interface AttendanceCodeColumns {
        String[] COLUMNS = {"_id", "code", "description"};
    }
}
