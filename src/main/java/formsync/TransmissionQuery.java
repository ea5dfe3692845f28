/*
 * Turns each row of a prepared transmission query into a Transmission, without a transaction,
 * closing the cursor on every path. Column positions are resolved by name before the loop, so a
 * missing column throws before any row is read. The type goes through the DAO's own string
 * conversion, while the status uses the enum's valueOf.
 */
package formsync;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.InspectionDao;
import app.model3.Transmission;
import app.model3.TransmissionStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Lists the transmission rows of InspectionDao.observeTransmissions. Type and status are read back
 * from the constant names stored as text.
 */
public final class TransmissionQuery implements Callable<Object> {
    public final int kind;
    public final InspectionDao dao;
    public final RoomSQLiteQuery query;

    public TransmissionQuery(int kind, InspectionDao dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            final int associatedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "associated_id");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transmission_type");
            final int associatedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "associated_timestamp");
            final int associatedJobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "associated_job");
            final int queuedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "queued_timestamp");
            final int completedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed_timestamp");
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transmission_status");
            final int responseCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "response_code");
            final int responseBodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "response_body");
            // Capacity matches the row count; no rows gives an empty list.
            final ArrayList<Transmission> result = new ArrayList<Transmission>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Completion time, response code and response body are nullable: each is read only
                // when its column is not NULL, so the Transmission gets null rather than a number
                // or text for a NULL cell.
                final Long completedTimestamp = cursor.isNull(completedTimestampIndex) ? null : cursor.getLong(completedTimestampIndex);
                final Integer responseCode = cursor.isNull(responseCodeIndex) ? null : cursor.getInt(responseCodeIndex);
                final String responseBody = cursor.isNull(responseBodyIndex) ? null : cursor.getString(responseBodyIndex);
                // valueOf needs the exact constant name, case included; text that matches no
                // TransmissionStatus constant throws IllegalArgumentException, ending the whole
                // call, though the cursor still closes.
                result.add(new Transmission(cursor.getLong(associatedIdIndex),
                        InspectionDao.transmissionTypeFromString(this.dao, cursor.getString(typeIndex)),
                        cursor.getLong(associatedTimestampIndex), cursor.getLong(associatedJobIndex),
                        cursor.getLong(queuedTimestampIndex), completedTimestamp,
                        TransmissionStatus.valueOf(cursor.getString(statusIndex)), responseCode, responseBody));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // Releases the prepared query only on finalization, so repeated calls reuse it.
        this.query.release();
    }
}
