/*
 * Runs a prepared Room query when called, in one of two modes picked by kind. Kind 0 uses the
 * MeetingDaoImpl database and returns the first column of every row as a list of Longs. Any other
 * kind uses the JobDataSourceImpl database and maps the first row to an AvailableModule, or
 * returns null when no row comes back. The cursor is closed in a finally block in both modes.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.AvailableModule;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ModuleAvailabilityQuery implements Callable {
    public final int kind;
    public final Object owner;
    public final RoomSQLiteQuery query;

    public ModuleAvailabilityQuery(Object owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Column indexes are looked up by name, so a missing _id, module_name or is_available
        // column throws before any row is read.
        if (kind != 0) {
            MobileRoomDatabase_Impl database = ((JobDataSourceImpl) owner).database;
            Cursor cursor = DBUtil.query(database, query, false);
            Object result;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module_name");
                int availableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_available");
                result = null;
                if (cursor.moveToFirst()) {
                    Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                    String string = cursor.getString(nameIndex);
                    // Any nonzero is_available value counts as true.
                    boolean isAvailable = cursor.getInt(availableIndex) != 0;
                    result = new AvailableModule(id, string, isAvailable);
                }
            } finally {
                cursor.close();
            }
            return result;
        } else {
            MobileRoomDatabase_Impl database = ((MeetingDaoImpl) owner).__db;
            Cursor cursor = DBUtil.query(database, query, false);
            ArrayList arrayList;
            try {
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(Long.valueOf(cursor.getLong(0)));
                }
            } finally {
                cursor.close();
                // Kind 0 releases the query right after its single use, so the query must not be
                // reused once call returns.
                query.release();
            }
            return arrayList;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // For kind 1, the query is released here, when the task is finalized, rather than in call.
        if (kind != 1) {
            super.finalize();
            return;
        }
        query.release();
    }
}
