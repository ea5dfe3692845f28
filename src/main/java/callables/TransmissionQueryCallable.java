/*
 * Wraps a Room statement from either PhotoDao_Impl or MaintenanceRequestDaoImpl. Both constructors
 * keep only that DAO's database, so call behaves the same for both. call reads at most one row,
 * turning it into a Transmission or returning null on an empty result, and closes the cursor in
 * finally. The statement is released only in finalize, so every call can run it again until this
 * object is collected.
 */
package callables;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.MaintenanceRequestDaoImpl;
import app.dao.PhotoDao_Impl;
import app.dao.TransmissionDaoImpl;
import app.model3.Transmission;
import app.model3.TransmissionStatus;

import java.util.concurrent.Callable;

/**
 * Reads the first transmission row of PhotoDao_Impl's or MaintenanceRequestDaoImpl's observed
 * query, or null when none matches.
 * Type and status are read back from the text TransmissionDaoImpl writes.
 */
public final class TransmissionQueryCallable implements Callable<Object> {
  public final RoomDatabase db;
  public final RoomSQLiteQuery statement;
  public final int kind;

  public TransmissionQueryCallable(PhotoDao_Impl dao, RoomSQLiteQuery statement, int kind) {
    this.db = dao.__db;
    this.statement = statement;
    this.kind = kind;
  }

  public TransmissionQueryCallable(MaintenanceRequestDaoImpl dao, RoomSQLiteQuery statement, int kind) {
    this.db = dao.__db;
    this.statement = statement;
    this.kind = kind;
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(this.db, this.statement, false);
    try {
      final int associatedIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_id");
      final int typeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "transmission_type");
      final int associatedTimestampIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_timestamp");
      final int associatedJobIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_job");
      final int queuedTimestampIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "queued_timestamp");
      final int completedTimestampIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_timestamp");
      final int statusIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "transmission_status");
      final int responseCodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "response_code");
      final int responseBodyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "response_body");
      // Column indexes are resolved before this check, so a missing column throws even when the
      // result is empty. Rows after the first are ignored.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Only completed_timestamp, response_code and response_body are checked for NULL and can
      // become null; the other columns are read directly.
      final Long completedTimestamp = _cursor.isNull(completedTimestampIndex) ? null : _cursor.getLong(completedTimestampIndex);
      final Integer responseCode = _cursor.isNull(responseCodeIndex) ? null : _cursor.getInt(responseCodeIndex);
      final String responseBody = _cursor.isNull(responseBodyIndex) ? null : _cursor.getString(responseBodyIndex);
      // TransmissionStatus.valueOf needs the exact constant name and throws
      // IllegalArgumentException for any other status text. An unrecognised status therefore fails
      // the whole read instead of producing a Transmission.
      return new Transmission(_cursor.getLong(associatedIdIndex), TransmissionDaoImpl.stringToType(_cursor.getString(typeIndex)), _cursor.getLong(associatedTimestampIndex), _cursor.getLong(associatedJobIndex), _cursor.getLong(queuedTimestampIndex), completedTimestamp, TransmissionStatus.valueOf(_cursor.getString(statusIndex)), responseCode, responseBody);
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    this.statement.release();
  }
}
