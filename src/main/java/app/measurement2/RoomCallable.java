package app.measurement2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import app.batch.EventBatchWriter;
import app.dao.IncidentDaoImpl;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The value of i picks the behaviour, and params and message hold different types in each case.
 */
public final class RoomCallable implements Callable {
    public final int i;
    public Object params;
    public Object message;

    public RoomCallable(int i, Object message, Object args) {
        this.i = i;
        this.params = message;
        this.message = args;
    }

    @Override
    public final Object call() {
        switch (this.i) {
            case 1:

                EventBatchWriter writer = (EventBatchWriter) params;
                writer.database.beginTransaction();
                try {
                    writer.dao.insertAll((ArrayList) message);
                    // Marks success only after insertAll returns; if it throws, endTransaction in
                    // finally ends the transaction without this mark, so no rows are committed.
                    writer.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    writer.database.endTransaction();
                }
            default:
                IncidentDaoImpl impl = (IncidentDaoImpl) params;
                MobileRoomDatabase_Impl database = impl.__db;
                RoomSQLiteQuery sqLiteQuery = (RoomSQLiteQuery) message;
                Cursor cursor = DBUtil.query(database, sqLiteQuery, false, null);
                try {
                    // Returns the first column of the first row, or 0 when the query yields no
                    // rows.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    // The query is released after the cursor is closed, on every path, so this
                    // callable runs its query only once.
                    sqLiteQuery.release();
                }
        }
    }
}
