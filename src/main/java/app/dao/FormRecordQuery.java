package app.dao;

import android.database.Cursor;

import app.model3.Inspection;
import app.database.migrations.TypeConverters;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the prepared statement to an Inspection. _statement is only handed to the query
 * here; its e() call is left to finalize, so call() may run more than once.
 */
public final class FormRecordQuery implements Callable {
    public final InspectionDao dao;
    public final F3.w_2 _statement;
    
    public FormRecordQuery(InspectionDao dao, F3.w_2 statement) {
        super();
        this.dao = dao;
        this._statement = statement;
    }
    
    @Override
    public final Object call() {
        InspectionDao inspectionDao = dao;
        // Everything after this line sits inside the try, so a throw while mapping any row still
        // reaches the close in finally.
        final Cursor _cursor = H3.c_2.d(inspectionDao.database, _statement, false);
        try {
            // Indices are fixed once before the row loop and then reused for every row.
            final var _cursorIndexOfId = H3.a_2.b(_cursor, "ID");
            final var _cursorIndexOfJobId = H3.a_2.b(_cursor, "JobId");
            final var _cursorIndexOfDate = H3.a_2.b(_cursor, "Date");
            final var _cursorIndexOfFormId = H3.a_2.b(_cursor, "FormId");
            final var _cursorIndexOfNote = H3.a_2.b(_cursor, "Note");
            final var _cursorIndexOfSentDate = H3.a_2.b(_cursor, "SentDate");
            final var _cursorIndexOfCreationTime = H3.a_2.b(_cursor, "CreationTime");
            final var _cursorIndexOfGuid = H3.a_2.b(_cursor, "Guid");
            final var _cursorIndexOfEquipmentId = H3.a_2.b(_cursor, "EquipmentId");
            final var _cursorIndexOfOperatorId = H3.a_2.b(_cursor, "OperatorId");
            final var _cursorIndexOfIsDeleted = H3.a_2.b(_cursor, "IsDeleted");
            final var _cursorIndexOfIsReadyToSend = H3.a_2.b(_cursor, "IsReadyToSend");
            final var _cursorIndexOfPdfFileName = H3.a_2.b(_cursor, "PdfFileName");
            final var _cursorIndexOfIsScheduled = H3.a_2.b(_cursor, "IsScheduled");
            final var _cursorIndexOfIsScheduledForJob = H3.a_2.b(_cursor, "IsScheduledForJob");
            final var _cursorIndexOfScheduleGuid = H3.a_2.b(_cursor, "schedule_guid");
            final var _cursorIndexOfScheduleScope = H3.a_2.b(_cursor, "schedule_scope");
            final var _cursorIndexOfHasStarted = H3.a_2.b(_cursor, "has_started");
            // Sized from the row count; an empty result gives an empty list, never null.
            List it = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // ID is the only numeric column kept nullable; JobId, FormId and the other numeric
                // columns are read as primitives.
                Long _tmpId = null;
                if (!(_cursor.isNull(_cursorIndexOfId))) {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                final var _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                final String _tmp;
                // SQL NULL in Date is passed on as null rather than read with getString.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                }
                else {
                    _tmp = _cursor.getString(_cursorIndexOfDate);
                }
                final LocalDate _tmpDate = TypeConverters.parseLocalDate(_tmp);
                // A null date fails the whole query instead of skipping the row. Rows already
                // mapped are dropped, and finally still closes the cursor.
                if (_tmpDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                }
                final var _tmpFormId = _cursor.getLong(_cursorIndexOfFormId);
                final var _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final var _tmpSentDate = _cursor.getLong(_cursorIndexOfSentDate);
                final var _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                final var _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final var _tmpEquipmentId = _cursor.getLong(_cursorIndexOfEquipmentId);
                final var _tmpOperatorId = _cursor.getLong(_cursorIndexOfOperatorId);
                // Flag columns treat any nonzero value as true: 1, 2 and -1 all give true, and
                // only 0 gives false.
                final var _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
                boolean _tmp_1 = false;
                if (_cursor.getInt(_cursorIndexOfIsReadyToSend) != 0) {
                    _tmp_1 = true;
                }
                final var _tmpIsReadyToSend = _tmp_1;
                final String _tmpPdfFileName;
                // PdfFileName and schedule_guid keep SQL NULL as null in the Inspection.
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
                if (_cursor.isNull(_cursorIndexOfScheduleGuid)) {
                    _tmpScheduleGuid = null;
                }
                else {
                    _tmpScheduleGuid = _cursor.getString(_cursorIndexOfScheduleGuid);
                }
                final var _tmpScheduleScope = _cursor.getLong(_cursorIndexOfScheduleScope);
                boolean _tmp_3 = false;
                if (_cursor.getInt(_cursorIndexOfHasStarted) != 0) {
                    _tmp_3 = true;
                }
                final var _tmpHasStarted = _tmp_3;
                // Arguments must follow the constructor's order. SentDate and CreationTime, and
                // EquipmentId and OperatorId, are neighbouring longs, so swapping them would still
                // compile.
                final var _item = new Inspection(_tmpId, _tmpJobId, _tmpDate, _tmpFormId, _tmpNote, _tmpSentDate, _tmpCreationTime, _tmpGuid, _tmpEquipmentId, _tmpOperatorId, _tmpIsDeleted, _tmpIsReadyToSend, _tmpPdfFileName, _tmpIsScheduled, _tmpIsScheduledForJob, _tmpScheduleGuid, _tmpScheduleScope, _tmpHasStarted);
                it.add(_item);
            }
            return it;
        }
        finally {
            _cursor.close();
        }
    }
    
    @Override
    public final void finalize() {
        _statement.e();
    }
}
