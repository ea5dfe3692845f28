/*
 * Runs one of two prepared Room queries when called and maps the cursor into a list. With classId
 * 0 it collects the first column of each row as strings; otherwise it builds RecordedForm objects
 * from named columns. The database comes from a field of the source DAO, so the source's type must
 * match classId. The cursor is closed in a finally block on both paths. The query object is
 * released in call() on the RecordedForm path and in finalize on path 0.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.converters.DateConverter;
import app.model3.RecordedForm;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DocumentQueryCallable implements Callable {
    // Selects which of the two queries this callable runs.
    public final int classId;
    /**
     * DAO whose database the query runs against, cast inside call() according to classId.
     */
    public final Object source;
    /**
     * Prepared query whose arguments the caller binds before handing it over. On path 0 it stays
     * usable after call() until finalize releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * source must be a MobileEmployeeDao when classId is 0 and a FormDaoImpl otherwise, or
     * call() throws ClassCastException.
     */
    public DocumentQueryCallable(Object source, RoomSQLiteQuery query, int classId) {
        this.classId = classId;
        this.source = source;
        this.query = query;
    }

    @Override
    public Object call() {
        // Only 0 selects the string-list query; every other value, negatives included, takes the
        // default branch.
        switch (classId) {
            case 0: {
                final MobileEmployeeDao daoImpl = (MobileEmployeeDao) source;
                RoomDatabase _db = daoImpl.database;
                final Cursor _cursor = DBUtil.query(_db, query, false);
                try {
                    // getCount presizes the list, so an empty result set returns an empty list,
                    // never null.
                    ArrayList<String> _result = new ArrayList<>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is read whatever its name, so the query must put the wanted
                        // string first in its projection.
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            default: {
                final Object source = this.source;
                MobileRoomDatabase_Impl _db = ((FormDaoImpl) source).__db;
                final Cursor _cursor = DBUtil.query(_db, query, false);
                try {
                    // All indexes are resolved before the loop, so a result set missing any of
                    // these columns throws IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
                    final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
                    final int _cursorIndexOfLocalFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_uri");
                    final int _cursorIndexOfRemoteFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_file_url");
                    final int _cursorIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_signed");
                    final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
                    final ArrayList<RecordedForm> _result = new ArrayList<RecordedForm>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecordedForm _item;
                        final Long _tmpId;
                        // id and guid are nullable: a NULL column becomes null in the RecordedForm
                        // instead of 0 or an empty string.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpGuid;
                        if (_cursor.isNull(_cursorIndexOfGuid)) {
                            _tmpGuid = null;
                        } else {
                            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                        }
                        final long _tmpJobId;
                        // job_id and form_id go into primitive longs with no null check, unlike id
                        // above.
                        _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                        final long _tmpFormId;
                        _tmpFormId = _cursor.getLong(_cursorIndexOfFormId);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final OffsetDateTime _tmpDate;
                        // date is stored as a Long and converted by DateConverter. If the
                        // conversion gives null, the check below throws IllegalStateException, and
                        // that aborts the whole call rather than skipping the row.
                        _tmpDate = DateConverter.toOffsetDateTime(_tmp);
                        if (_tmpDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final OffsetDateTime _tmpModified;
                        // modified has the same rule as date: a row whose value converts to null
                        // fails the entire query.
                        _tmpModified = DateConverter.toOffsetDateTime(_tmp_1);
                        if (_tmpModified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                        }
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSent)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSent);
                        }
                        final OffsetDateTime _tmpSent;
                        // sent has no non-null check, so it reaches RecordedForm as null when the
                        // converter returns null.
                        _tmpSent = DateConverter.toOffsetDateTime(_tmp_2);
                        final String _tmpLocalFileUri;
                        if (_cursor.isNull(_cursorIndexOfLocalFileUri)) {
                            _tmpLocalFileUri = null;
                        } else {
                            _tmpLocalFileUri = _cursor.getString(_cursorIndexOfLocalFileUri);
                        }
                        final String _tmpRemoteFileUrl;
                        if (_cursor.isNull(_cursorIndexOfRemoteFileUrl)) {
                            _tmpRemoteFileUrl = null;
                        } else {
                            _tmpRemoteFileUrl = _cursor.getString(_cursorIndexOfRemoteFileUrl);
                        }
                        final boolean _tmpIsSigned;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSigned);
                        // Flags are stored as SQLite integers: 0 reads as false and any other
                        // value, such as 1 or 2, reads as true.
                        _tmpIsSigned = _tmp_3 != 0;
                        final boolean _tmpReadyToSend;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfReadyToSend);
                        _tmpReadyToSend = _tmp_4 != 0;
                        // Arguments follow RecordedForm's constructor order, so a reordered
                        // constructor needs the same change here.
                        _item = new RecordedForm(_tmpId,_tmpGuid,_tmpJobId,_tmpFormId,_tmpDate,_tmpModified,_tmpSent,_tmpLocalFileUri,_tmpRemoteFileUrl,_tmpIsSigned,_tmpReadyToSend);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releasing inside finally frees the query even when a row throws during
                    // mapping.
                    query.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Path 0 does not release the query in call(), so it is released here when the callable is
        // collected. Other values already released it at the end of call() and only defer to
        // Object.finalize.
        switch (this.classId) {
            case 0:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
