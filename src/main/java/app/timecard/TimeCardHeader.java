/*
 * Reads a diary header row from a cursor into a Diary, using the column names listed in
 * Columns.columns.
 */
package app.timecard;

import android.database.Cursor;

import org.joda.time.LocalDate;

public abstract class TimeCardHeader
{
    public interface Columns
    {
        static final String[] columns =
        {
            "ID",
            "Date",
            "Revision",
            "JobID",
            "last_edit_time_stamp",
            "last_sync_time_stamp"
        };
    }

    public abstract long id();
    public abstract LocalDate date();
    public abstract int revision();
    public abstract long jobId();
    public abstract long lastEditTimeStamp();
    public abstract long lastSyncTimeStamp();

    /**
     * Reads only the current row and never moves the cursor. Every column is required, so a
     * missing one throws IllegalArgumentException.
     */
    public static Diary fromCursor(Cursor csr)
    {
        long id = csr.getLong(csr.getColumnIndexOrThrow("ID"));
        // LocalDate.parse expects ISO year-month-day text, and malformed text throws
        // IllegalArgumentException.
        LocalDate date = LocalDate.parse(csr.getString(csr.getColumnIndexOrThrow("Date")));
        int revision = csr.getInt(csr.getColumnIndexOrThrow("Revision"));
        long jobId = csr.getLong(csr.getColumnIndexOrThrow("JobID"));
        long lastEditTimeStamp = csr.getLong(csr.getColumnIndexOrThrow("last_edit_time_stamp"));
        long lastSyncTimeStamp = csr.getLong(csr.getColumnIndexOrThrow("last_sync_time_stamp"));
        return new Diary(id, date, revision, jobId, lastEditTimeStamp, lastSyncTimeStamp);
    }

}
