/*
 * Runs a Room query against the incident DAO's database and returns the first column of the first
 * row as an Integer, or 0 when no row comes back. i is stored, but the switch has only a default
 * branch, so every value takes the same path. The cursor is closed and the query released in
 * finally, so both are freed even when reading throws.
 */
package app.measurement2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import app.dao.IncidentDaoImpl;

import java.util.concurrent.Callable;

public final class RoomCallable implements Callable {
    public final int i;
    public Object params;
    public Object message;

    /**
     * The second argument lands in params and is cast to IncidentDaoImpl in call. The third lands
     * in message and is cast to RoomSQLiteQuery.
     */
    public RoomCallable(int i, Object message, Object args) {
        this.i = i;
        this.params = message;
        this.message = args;
    }

    @Override
    public final Object call() {
        switch (this.i) {
            default:
                IncidentDaoImpl impl = (IncidentDaoImpl) params;
                MobileRoomDatabase_Impl database = impl.__db;
                RoomSQLiteQuery sqLiteQuery = (RoomSQLiteQuery) message;
                Cursor cursor = DBUtil.query(database, sqLiteQuery, false, null);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    sqLiteQuery.release();
                }
        }
    }
}
