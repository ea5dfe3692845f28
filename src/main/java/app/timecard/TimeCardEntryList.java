/*
 * Turns query rows of note-index entries into NoteIndex objects. Columns.columns is the projection
 * whose names fromCursor reads, so the query must select them under exactly these names.
 */
package app.timecard;

import android.database.Cursor;

import java.util.ArrayList;

public abstract class TimeCardEntryList
{

    public interface Columns
    {
        static final String[] columns =
        {
            "_id",
            "quantity_id",
            "contents",
            "Code",
            "Description",
            "GUID",
            "ParentGUID"
        };
    }

    public abstract long id();
    public abstract long quantityId();
    public abstract String contents();
    public abstract String code();
    public abstract String description();
    public abstract String guid();
    public abstract String parentGuid();

    public static ArrayList<NoteIndex> fromCursor(Cursor csr)
    {
        ArrayList<NoteIndex> items = new ArrayList<>();
        // A null cursor gives an empty list rather than an exception.
        if (csr == null)
        {
            return items;
        }

        // Rewinds before the loop so every row is read even when the caller has already moved the
        // cursor.
        csr.moveToPosition(-1);
        while (csr.moveToNext())
        {
            long id = csr.getLong(csr.getColumnIndexOrThrow("_id"));
            long quantityId = csr.getLong(csr.getColumnIndexOrThrow("quantity_id"));

            // contents and ParentGUID may be absent from the projection or NULL, and then become
            // null. Code, Description and GUID are required and throw IllegalArgumentException
            // when missing.
            int idx = csr.getColumnIndex("contents");
            String contents = (idx == -1) ? null : (csr.isNull(idx) ? null : csr.getString(idx));

            String code = csr.getString(csr.getColumnIndexOrThrow("Code"));
            String description = csr.getString(csr.getColumnIndexOrThrow("Description"));
            String guid = csr.getString(csr.getColumnIndexOrThrow("GUID"));

            idx = csr.getColumnIndex("ParentGUID");
            String parentGuid = (idx == -1) ? null : (csr.isNull(idx) ? null : csr.getString(idx));

            NoteIndex item = new NoteIndex(id, quantityId, contents, code, description, guid, parentGuid);
            items.add(item);
        }
        return items;
    }
}
