/*
 * Runs a prepared Room query against the photo DAO's database and turns each returned row into a
 * PhotoState.Photo, returning them as an ArrayList. The cursor exists only inside call and is
 * closed in a finally block. The query object is kept until this callable is finalized, so
 * repeated calls can run the same query again.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import inspection.PhotoState;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AssociatedPhotoQuery implements Callable {
    public final PhotoDao_Impl dao;
    public final RoomSQLiteQuery query;

    public AssociatedPhotoQuery(PhotoDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false);
        ArrayList list;
        try {
            // Column positions are looked up by name once, before the loop, and
            // getColumnIndexOrThrow throws if the result lacks any of these seven columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int associatedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "associated_id");
            int associationEnumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "association_enum");
            int contentUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_uri");
            int lastEditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_time_stamp");
            int lastSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time_stamp");
            int remoteUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remote_uri");
            // The list is presized to the row count, so an empty result gives an empty list, not
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long associatedId = cursor.getLong(associatedIdIndex);
                long associationEnum = cursor.getLong(associationEnumIndex);
                String contentUri = cursor.getString(contentUriIndex);
                long lastEditTimeStamp = cursor.getLong(lastEditIndex);
                long lastSyncTimeStamp = cursor.getLong(lastSyncIndex);
                // remote_uri is the only column checked for NULL here; the other columns are read
                // directly.
                String remoteUri = cursor.isNull(remoteUriIndex) ? null : cursor.getString(remoteUriIndex);
                // The constructor takes contentUri before both time stamps, as in the column
                // order.
                list.add(new PhotoState.Photo(id, associatedId, associationEnum, contentUri, lastEditTimeStamp, lastSyncTimeStamp, remoteUri));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's shared pool, after which it must not be executed again.
        this.query.release();
    }
}
