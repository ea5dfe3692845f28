/*
 * Runs a prepared Room query and maps the cursor to a result chosen by kind: either a list of
 * strings or at most one AvailableModule. source is cast to DiaryStore or JobDataSourceImpl to
 * reach the database, so it must match the kind. Each cursor is closed in finally, but the query
 * itself is released only when the object is finalized.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model3.AvailableModule;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryResultCallable implements Callable {

    // 0 = list of strings from the first column, anything else = single AvailableModule
    public final int kind;
    public final Object source;
    public final RoomSQLiteQuery query;

    public QueryResultCallable(Object source, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                Cursor cursor0 = DBUtil.query(((DiaryStore) source).__db, this.query, false);
                try {
                    // The list is presized to the row count. No rows gives an empty list, never
                    // null.
                    ArrayList result = new ArrayList(cursor0.getCount());
                    while (cursor0.moveToNext()) {
                        result.add(cursor0.getString(0));
                    }
                    return result;
                } finally {
                    cursor0.close();
                }
            default:
                Cursor cursor1 = DBUtil.query(((JobDataSourceImpl) source).database, this.query, false);
                try {
                    // getColumnIndexOrThrow throws if the result lacks any of the three columns,
                    // before any row is read.
                    int idx_id = CursorUtil.getColumnIndexOrThrow(cursor1, "_id");
                    int idx_name = CursorUtil.getColumnIndexOrThrow(cursor1, "module_name");
                    int idx_avail = CursorUtil.getColumnIndexOrThrow(cursor1, "is_available");
                    // Only the first row is read, and with no rows the result is null.
                    // is_available maps 0 to false and any other value, for example 1 or 2, to
                    // true.
                    if (cursor1.moveToFirst()) {
                        Long id = cursor1.isNull(idx_id) ? null : cursor1.getLong(idx_id);
                        String name = cursor1.getString(idx_name);
                        return new AvailableModule(id, name, cursor1.getInt(idx_avail) != 0);
                    }
                    return null;
                } finally {
                    cursor1.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the same query, so kind makes no difference here.
        switch (kind) {
            case 0:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }
}
