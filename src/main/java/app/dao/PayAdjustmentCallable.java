/*
 * Runs a Room query on the time card DAO's database and maps the first row into a PayAdjustment,
 * or returns null when the result is empty. Every column index is looked up by name before the
 * cursor moves. A query missing any expected column therefore throws, even when it has no rows.
 * The cursor is closed and the query released in a finally block, so one call uses up the query.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.model3.PayAdjustment;

/**
 * Reads the first ixnotia_pay_adjustment row of the query through the TimeCardDaoImpl's database,
 * or null when there is none. The query is released after the read.
 */
public final class PayAdjustmentCallable implements Callable<PayAdjustment> {
    public final TimeCardDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PayAdjustmentCallable(TimeCardDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final PayAdjustment call() {
        // Passing false means the cursor is used as returned, without copying it.
        final Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
            final int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
            final int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
            final int isFreeFormIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_free_form");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // An empty result returns null, and the finally block still closes the cursor and
            // releases the query.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // _id and job_id are nullable and checked with isNull. is_active and is_free_form are
            // stored as integers, so any non-zero value gives true: 1 maps to true and 0 to false.
            return new PayAdjustment(cursor.isNull(idIndex) ? null : cursor.getLong(idIndex),
                    cursor.getString(guidIndex), cursor.getLong(businessUnitIdIndex),
                    cursor.isNull(jobIdIndex) ? null : cursor.getLong(jobIdIndex), cursor.getString(codeIndex),
                    cursor.getString(descriptionIndex), cursor.getInt(isActiveIndex) != 0,
                    cursor.getInt(isFreeFormIndex) != 0, cursor.getInt(typeIndex));
        } finally {
            cursor.close();
            // Release hands the query back to Room's shared pool, so it comes after the cursor is
            // closed and the query is not used again.
            query.release();
        }
    }
}
