/*
 * Runs a prepared Room query through the DAO's database and maps each row into an Inspection,
 * returning them as a list. Column positions are looked up by name, so the query may order its
 * columns freely but must include all eighteen named columns. Date is read as text and converted
 * by TypeConverters.parseLocalDate. A row whose conversion gives null stops the whole read with an
 * exception instead of being skipped. The statement is released only when this object is
 * finalized, so call() can run repeatedly.
 */
package app.dao;

import android.database.Cursor;

import app.model3.Inspection;
import app.database.migrations.TypeConverters;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FormRecordQuery implements Callable {
    public final InspectionDao dao;
    public final androidx.room.RoomSQLiteQuery _statement;
    
    public FormRecordQuery(InspectionDao dao, androidx.room.RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this._statement = statement;
    }
    
    @Override
    public final Object call() {
        InspectionDao inspectionDao = dao;
        // A new cursor is opened on each call and closed in the finally block below.
        final Cursor _cursor = androidx.room.util.DBUtil.query(inspectionDao.database, _statement, false);
        try {
            // getColumnIndexOrThrow throws when a named column is missing from the result, so a
            // query lacking any of these columns fails before any row is read.
            final var _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final var _cursorIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "JobId");
            final var _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final var _cursorIndexOfFormId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "FormId");
            final var _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
            final var _cursorIndexOfSentDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SentDate");
            final var _cursorIndexOfCreationTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "CreationTime");
            final var _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
            final var _cursorIndexOfEquipmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentId");
            final var _cursorIndexOfOperatorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorId");
            final var _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
            final var _cursorIndexOfIsReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "IsReadyToSend");
            final var _cursorIndexOfPdfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "PdfFileName");
            final var _cursorIndexOfIsScheduled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "IsScheduled");
            final var _cursorIndexOfIsScheduledForJob = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "IsScheduledForJob");
            final var _cursorIndexOfScheduleGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_guid");
            final var _cursorIndexOfScheduleScope = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_scope");
            final var _cursorIndexOfHasStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_started");
            List it = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // ID may be NULL. It stays a null Long in that case and is boxed otherwise.
                Long _tmpId = null;
                if (!(_cursor.isNull(_cursorIndexOfId))) {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                final var _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                final String _tmp;
                // A NULL date column is passed to the converter as null rather than being read as
                // a string.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                }
                else {
                    _tmp = _cursor.getString(_cursorIndexOfDate);
                }
                final LocalDate _tmpDate = TypeConverters.parseLocalDate(_tmp);
                // A null LocalDate, whether from a NULL column or from the converter, throws here.
                // The exception leaves call after the cursor is closed, and no partial list is
                // returned.
                if (_tmpDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                }
                final var _tmpFormId = _cursor.getLong(_cursorIndexOfFormId);
                // Note and Guid are read without a null check, unlike PdfFileName and
                // schedule_guid below.
                final var _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final var _tmpSentDate = _cursor.getLong(_cursorIndexOfSentDate);
                final var _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                final var _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final var _tmpEquipmentId = _cursor.getLong(_cursorIndexOfEquipmentId);
                final var _tmpOperatorId = _cursor.getLong(_cursorIndexOfOperatorId);
                // Each flag is true for any nonzero value; for example, IsDeleted 1 gives true and
                // 0 gives false.
                final var _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
                boolean _tmp_1 = false;
                if (_cursor.getInt(_cursorIndexOfIsReadyToSend) != 0) {
                    _tmp_1 = true;
                }
                final var _tmpIsReadyToSend = _tmp_1;
                final String _tmpPdfFileName;
                // PdfFileName may be NULL and is then passed on as null.
                if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
                    _tmpPdfFileName = null;
                }
                else {
                    _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
                }
                final var _tmpIsScheduled = _cursor.getInt(_cursorIndexOfIsScheduled) != 0;
                boolean _tmp_2_1 = false;
                if (_cursor.getInt(_cursorIndexOfIsScheduledForJob) != 0) {
                    _tmp_2_1 = true;
                }
                final var _tmpIsScheduledForJob = _tmp_2_1;
                final String _tmpScheduleGuid;
                // schedule_guid may be NULL, in which case the Inspection gets a null schedule
                // guid.
                if (_cursor.isNull(_cursorIndexOfScheduleGuid)) {
                    _tmpScheduleGuid = null;
                }
                else {
                    _tmpScheduleGuid = _cursor.getString(_cursorIndexOfScheduleGuid);
                }
                // schedule_scope is read as a plain long, without a null check.
                final var _tmpScheduleScope = _cursor.getLong(_cursorIndexOfScheduleScope);
                boolean _tmp_3 = false;
                if (_cursor.getInt(_cursorIndexOfHasStarted) != 0) {
                    _tmp_3 = true;
                }
                final var _tmpHasStarted = _tmp_3;
                // The arguments follow the Inspection constructor's parameter order, not the order
                // of columns in the cursor.
                final var _item = new Inspection(_tmpId, _tmpJobId, _tmpDate, _tmpFormId, _tmpNote, _tmpSentDate, _tmpCreationTime, _tmpGuid, _tmpEquipmentId, _tmpOperatorId, _tmpIsDeleted, _tmpIsReadyToSend, _tmpPdfFileName, _tmpIsScheduled, _tmpIsScheduledForJob, _tmpScheduleGuid, _tmpScheduleScope, _tmpHasStarted);
                it.add(_item);
            }
            // A query with no rows returns an empty list.
            return it;
        }
        finally {
            _cursor.close();
        }
    }
    
    @Override
    public final void finalize() {
        // The release happens in finalize rather than in call, so the statement stays usable for
        // repeated calls on this object.
        _statement.release();
    }
}
