/*
 * Runs a maintenance request query on MaintenanceRequestDaoImpl's database and maps its first row,
 * if there is one, into a MaintenanceRequest, or returns null when there is none. Column indexes
 * are looked up only after the cursor has a row. The cursor is closed after each call, but the
 * query is released only when the callable is finalized. Until then the same instance can run its
 * query more than once.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.MaintenanceRequest;

import java.util.concurrent.Callable;

/**
 * Reads the first maintenance_request row of MaintenanceRequestDaoImpl's query, or null when there
 * is none; the row is mapped as CursorQuery maps its list.
 */
public final class SingleRowCallable implements Callable<Object> {
    public final int kind;
    public final MaintenanceRequestDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SingleRowCallable(int kind, MaintenanceRequestDaoImpl dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false);
        try {
            // An empty result returns null before any column lookup, so a missing column throws
            // only when the query yields a row.
            if (!cursor.moveToFirst()) {
                return null;
            }
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int columnBusinessUnitId = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
            int columnJobId = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            int columnEquipmentId = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
            int columnProblemDescription = CursorUtil.getColumnIndexOrThrow(cursor, "problem_description");
            int columnReadyToSend = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int columnSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
            int columnTransactionId = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
            int columnDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // _id, job_id, equipment_id and problem_description are nullable and checked with
            // isNull. business_unit_id and sync_time_stamp are read as plain longs. ready_to_send
            // becomes true for any non-zero integer, for example 1 gives true and 0 gives false.
            return new MaintenanceRequest(cursor.isNull(columnId) ? null : Long.valueOf(cursor.getLong(columnId)),
                    cursor.getLong(columnBusinessUnitId),
                    cursor.isNull(columnJobId) ? null : Long.valueOf(cursor.getLong(columnJobId)),
                    cursor.isNull(columnEquipmentId) ? null : Long.valueOf(cursor.getLong(columnEquipmentId)),
                    cursor.isNull(columnProblemDescription) ? null : cursor.getString(columnProblemDescription),
                    cursor.getInt(columnReadyToSend) != 0, cursor.getLong(columnSyncTimeStamp),
                    cursor.getString(columnTransactionId), cursor.getString(columnDate));
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // Releasing here rather than in call keeps the query bound for repeated calls until the
        // callable itself is collected.
        this.query.release();
    }
}
