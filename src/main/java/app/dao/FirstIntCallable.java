/*
 * Runs the held Room query on the DAO's database and returns the first column of the first row as
 * an int, or 0 for an empty result.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;

public final class FirstIntCallable implements Callable<Integer> {
    public final InspectionDao database;

    public final RoomSQLiteQuery query;

    public FirstIntCallable(InspectionDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Integer call() {
        Cursor cursor = DBUtil.query(database.database, query, false);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released back to Room only when this object is finalized, so call can run it
     * again until then.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
