/*
 * Reads every row of a prepared follow-up query into a list of FollowUpInspectionsItem, without a
 * transaction, and closes the cursor however the read ends. Column positions are looked up once by
 * alias before the loop, so a query that lacks any of the nine aliases throws before any row is
 * read.
 */
package followupqueries;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.InspectionDao;
import app.followup.FollowUpInspectionsItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Lists the follow-up items of InspectionDao.observeFollowUpItems, reading each column by the
 * alias its query gives it. Only job_description may be NULL.
 */
public final class FollowUpItemsQuery implements Callable<Object> {
    public final int kind;
    public final InspectionDao dao;
    public final RoomSQLiteQuery query;

    public FollowUpItemsQuery(int kind, InspectionDao dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            final int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
            final int formItemNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "form_item_name");
            final int reportedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reported_date");
            final int inspectionNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inspection_notes");
            final int followUpStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follow_up_status");
            final int jobDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_description");
            final int jobCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_code");
            final int sentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sent_date");
            final int isEquipmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_equipment");
            // Sized to the row count so the list needs no regrowth; a query with no rows returns
            // an empty list.
            final ArrayList<FollowUpInspectionsItem> result = new ArrayList<FollowUpInspectionsItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String jobDescription = cursor.isNull(jobDescriptionIndex) ? null : cursor.getString(jobDescriptionIndex);
                // The follow-up status stays a raw int; is_equipment becomes true for any nonzero
                // value, so 1 and 2 both read as equipment.
                result.add(new FollowUpInspectionsItem(cursor.getLong(itemIdIndex), cursor.getString(formItemNameIndex),
                        cursor.getLong(reportedDateIndex), cursor.getString(inspectionNotesIndex), cursor.getInt(followUpStatusIndex),
                        jobDescription, cursor.getString(jobCodeIndex), cursor.getLong(sentDateIndex), cursor.getInt(isEquipmentIndex) != 0));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // Releases the prepared query when the callable is finalized; until then each call reruns
        // it.
        this.query.release();
    }
}
