/*
 * Runs one query and returns at most one row, shaped by kind. Kind 0 reads three columns by
 * position into a JobSelectionItem; every other kind reads named columns into an Observation. Both
 * branches return null when the cursor is empty and close the cursor in finally. Kind 0 also
 * releases the statement in call(), while for kind 1 the release happens in finalize(), so its
 * statement stays usable across repeated calls.
 */
package app.dao;

import android.database.Cursor;

import app.model3.Observation;
import app.ui3.JobSelectionItem;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Single-row query returning one projected record: a {@link JobSelectionItem} (kind 0) or a full
 * {@link Observation} (any other kind).
 */
public final class SingleRowQuery implements Callable {
    /**
     * The bound query; kind 0 releases it in call(), and kind 1 in finalize().
     */
    public final androidx.room.RoomSQLiteQuery statement;
    /**
     * A DAO whose type must match kind: IncidentDaoImpl for kind 0, ObservationDaoImpl otherwise.
     * A mismatch throws ClassCastException in call().
     */
    public final Object source;
    /**
     * Selects both the result shape in call() and the release path in finalize().
     */
    public final int kind;

    public SingleRowQuery(Object source, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 1 keeps its statement until collected; the other kinds release it after the query.
        switch (kind) {
            // Releasing here pairs with the Observation branch of call(), which closes the cursor
            // but leaves the statement alone.
            case 1: {
                this.statement.release();
                break;
            }
            default: {
                // Kind 0 has already released its statement in call(), so here it only runs
                // Object's finalize.
                super.finalize();
                break;
            }
        }
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                MobileRoomDatabase_Impl db = ((IncidentDaoImpl) this.source).__db;
                androidx.room.RoomSQLiteQuery _sql = this.statement;
                // No transaction is opened; the query runs directly on the DAO's database.
                Cursor _cursor = androidx.room.util.DBUtil.query(db, _sql, false);
                try {
                    JobSelectionItem _result;
                    // Only the first row is used: later rows are ignored, and an empty cursor
                    // gives null.
                    if (_cursor.moveToFirst()) {
                        long _tmpId;
                        // Columns are read by position, so the query must project id, code and
                        // description in that order. Reordering the SELECT list changes which
                        // value lands in each field.
                        _tmpId = _cursor.getLong(0);
                        String _tmpCode;
                        _tmpCode = _cursor.getString(1);
                        String _tmpDescription;
                        _tmpDescription = _cursor.getString(2);
                        _result = new JobSelectionItem(_tmpId, _tmpCode, _tmpDescription);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the cursor closes, on both the return path and the exception
                    // path, so a kind 0 instance runs once.
                    this.statement.release();
                }
            }
            default: {
                MobileRoomDatabase_Impl db_0 = ((ObservationDaoImpl) this.source).database;
                androidx.room.RoomSQLiteQuery _sql_0 = this.statement;
                Cursor _cursor_0 = androidx.room.util.DBUtil.query(db_0, _sql_0, false);
                try {
                    // Named lookups throw if a column is missing, so this branch fails before
                    // reading any row when the projection differs.
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "id");
                    int _cursorIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "job_id");
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "name");
                    int _cursorIndexOfEmailId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "email_id");
                    int _cursorIndexOfIsAnonymous = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "is_anonymous");
                    int _cursorIndexOfForemanCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "foreman_code");
                    int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "date");
                    int _cursorIndexOfHour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "hour");
                    int _cursorIndexOfMinute = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "minute");
                    int _cursorIndexOfIsPositive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "is_positive");
                    int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "description");
                    int _cursorIndexOfRiskRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "risk_rate");
                    int _cursorIndexOfCause = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "cause");
                    int _cursorIndexOfObservationType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "observation_type");
                    int _cursorIndexOfLastSyncDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "last_sync_date");
                    int _cursorIndexOfLastEditDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "last_edit_date");
                    int _cursorIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "ready_to_send");
                    int _cursorIndexOfRequestId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_0, "request_id");
                    Observation _result_0;
                    // Same first-row rule as kind 0: extra rows are ignored, and no rows gives
                    // null.
                    if (_cursor_0.moveToFirst()) {
                        long _tmpId_0;
                        _tmpId_0 = _cursor_0.getLong(_cursorIndexOfId);
                        Long _tmpJobId;
                        if (_cursor_0.isNull(_cursorIndexOfJobId)) {
                            _tmpJobId = null;
                        } else {
                            _tmpJobId = _cursor_0.getLong(_cursorIndexOfJobId);
                        }
                        String _tmpName;
                        if (_cursor_0.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor_0.getString(_cursorIndexOfName);
                        }
                        String _tmpEmailId;
                        if (_cursor_0.isNull(_cursorIndexOfEmailId)) {
                            _tmpEmailId = null;
                        } else {
                            _tmpEmailId = _cursor_0.getString(_cursorIndexOfEmailId);
                        }
                        boolean _tmpIsAnonymous;
                        // is_anonymous, is_positive and ready_to_send become true for any nonzero
                        // int; for example, 1 gives true and 0 gives false.
                        final int _tmp_0 = _cursor_0.getInt(_cursorIndexOfIsAnonymous);
                        _tmpIsAnonymous = _tmp_0 != 0;
                        String _tmpForemanCode;
                        if (_cursor_0.isNull(_cursorIndexOfForemanCode)) {
                            _tmpForemanCode = null;
                        } else {
                            _tmpForemanCode = _cursor_0.getString(_cursorIndexOfForemanCode);
                        }
                        String _tmpDate;
                        // date is read with getString and no null branch, unlike the nullable text
                        // columns around it.
                        _tmpDate = _cursor_0.getString(_cursorIndexOfDate);
                        int _tmpHour;
                        _tmpHour = _cursor_0.getInt(_cursorIndexOfHour);
                        int _tmpMinute;
                        _tmpMinute = _cursor_0.getInt(_cursorIndexOfMinute);
                        boolean _tmpIsPositive;
                        final int _tmp_1 = _cursor_0.getInt(_cursorIndexOfIsPositive);
                        _tmpIsPositive = _tmp_1 != 0;
                        String _tmpDescription_0;
                        if (_cursor_0.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription_0 = null;
                        } else {
                            _tmpDescription_0 = _cursor_0.getString(_cursorIndexOfDescription);
                        }
                        // risk_rate stays an Integer, so a NULL column is kept apart from any
                        // numeric rating.
                        Integer _tmpRiskRate;
                        if (_cursor_0.isNull(_cursorIndexOfRiskRate)) {
                            _tmpRiskRate = null;
                        } else {
                            _tmpRiskRate = _cursor_0.getInt(_cursorIndexOfRiskRate);
                        }
                        String _tmpCause;
                        if (_cursor_0.isNull(_cursorIndexOfCause)) {
                            _tmpCause = null;
                        } else {
                            _tmpCause = _cursor_0.getString(_cursorIndexOfCause);
                        }
                        String _tmpObservationType;
                        if (_cursor_0.isNull(_cursorIndexOfObservationType)) {
                            _tmpObservationType = null;
                        } else {
                            _tmpObservationType = _cursor_0.getString(_cursorIndexOfObservationType);
                        }
                        // Both the sync date and the edit date are plain longs read without a null
                        // check.
                        long _tmpLastSyncDate;
                        _tmpLastSyncDate = _cursor_0.getLong(_cursorIndexOfLastSyncDate);
                        long _tmpLastEditDate;
                        _tmpLastEditDate = _cursor_0.getLong(_cursorIndexOfLastEditDate);
                        boolean _tmpReadyToSend;
                        final int _tmp_2 = _cursor_0.getInt(_cursorIndexOfReadyToSend);
                        _tmpReadyToSend = _tmp_2 != 0;
                        String _tmpRequestId;
                        _tmpRequestId = _cursor_0.getString(_cursorIndexOfRequestId);
                        // Arguments are positional and must follow the Observation constructor's
                        // order, eighteen values in all.
                        _result_0 = new Observation(_tmpId_0, _tmpJobId, _tmpName, _tmpEmailId, _tmpIsAnonymous, _tmpForemanCode, _tmpDate, _tmpHour, _tmpMinute, _tmpIsPositive, _tmpDescription_0, _tmpRiskRate, _tmpCause, _tmpObservationType, _tmpLastSyncDate, _tmpLastEditDate, _tmpReadyToSend, _tmpRequestId);
                    } else {
                        _result_0 = null;
                    }
                    return _result_0;
                } finally {
                    // Only the cursor is closed here; for kind 1 the statement is left to
                    // finalize().
                    _cursor_0.close();
                }
            }
        }
    }
}
