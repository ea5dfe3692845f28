/*
 * Runs a Room statement on the DAO's database and maps each row to a SendableTransaction,
 * returning them in cursor order; no rows give an empty list. The statement is kept until
 * finalize, so call can run again.
 */
package app.measurement2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dao.TransmissionDaoImpl;
import transaction.SendableTransaction;

/**
 * Lists the SendableTransaction rows of TransmissionDaoImpl's pending JHA activities. The query
 * selects the seven transaction columns in constructor order.
 */
public final class PayAdjustmentQuery implements Callable<Object> {
    public final Object dao;
    public final RoomSQLiteQuery statement;
    public final int kind;

    public PayAdjustmentQuery(int i, Object obj, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = obj;
        this.statement = roomSQLiteQuery;
        this.kind = i;
    }

    @Override
    public final Object call() {
        // false: the cursor is read as it is, not copied into memory first.
        Cursor cursor = DBUtil.query(((TransmissionDaoImpl) this.dao).database, this.statement, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only positions 3 and 6 may be NULL.
                arrayList.add(new SendableTransaction(cursor.getLong(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6))));
            }
            return arrayList;
        } finally {
            // The cursor closes even when a column read throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released only here, unlike PayAdjustmentQuery1, which releases it after
        // each call.
        this.statement.release();
    }
}
