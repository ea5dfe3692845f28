/*
 * Reads and writes time-card data in a local SQLite database, with every statement and write going
 * through the shared __db instance. Synchronous lookups bind arguments from position 1, open a
 * cursor with H3.c_2.d, and map rows into CyroLia or CyroLiaResource objects by column name.
 * Observed and deferred queries only prepare the statement and hand it, with a callable, to
 * F3.D_2.a or D4.p_2.d, returning whatever those calls build. Writes wrap a single adapter call in
 * __db's c, q and l inside try/finally. Every cursor opened here is closed, and its statement's e
 * called, in a finally block.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.database.migrations.TypeConverters;
import app.model3.EmployeeType;
import app.model3.SyncStatus2;
import app.model3.CyroLia;
import app.model3.CyroLiaDaySignature;
import app.model3.CyroLiaDaySignatureAnswer;
import app.model3.CyroLiaResource;
import app.model3.TMReport;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import java.util.ArrayList;

/**
 * Implements app.dao.CyroLiaDao. The fields are final and each method builds its own statement per
 * call, so the adapters and __db are the only state the methods share.
 */
public final class TimeCardDaoImpl implements app.dao.CyroLiaDao {
    public final TypeConverters converter = new TypeConverters();

    /**
     * The single database handle behind every method here. Queries pass it to H3.c_2.d, F3.D_2.a
     * or D4.p_2.d, and writes call its c, q and l around the adapter call; the local _db in the
     * write methods is this same object.
     */
    public final MobileRoomDatabase_Impl __db;

    public final CyroLiaInsertAdapter cyroLiaInsertAdapter;

    /**
     * Typed as QuantityInsertAdapter; its f is the only write path insertQuantity uses.
     */
    public final QuantityInsertAdapter jobDao;

    public final ResourceInsertAdapter resourceInsertAdapter;

    /**
     * Typed as TimeCardSignatureInserter; upsertResource calls its f with a CyroLiaDaySignature,
     * and only on the branch where upsertTimeCardJob returned 0.
     */
    public final TimeCardSignatureInserter employeeInsertAdapter;

    /**
     * Its h returns the long that insertTimeCard passes straight back to its caller.
     */
    public final TmReportInsertAdapter tmReportInsertAdapter;

    public final sf.K_2 __r8EqArrayToStringConverter;

    public final JobInsertAdapter jobInsertAdapter;

    public final CyroLiaUpdateAdapter cyroLiaUpdateAdapter;

    public final ResourceUpdateAdapter resourceUpdateAdapter;

    public final ServerGuidUpdateStatement serverGuidUpdateStatement;

    public final MyfieldSyncUpdateStatement myfieldSyncUpdateStatement;

    public final ResourceDeleteAdapter resourceDeleteAdapter;

    /**
     * Loads one ixnotia_resource row by _id and maps it into a CyroLiaResource, or returns null
     * when no row matches. Every column index is looked up by name through H3.a_2.b before any row
     * is read, so the getters below use those looked-up indices rather than the table's column
     * order.
     */
    @Override
    public final CyroLiaResource findResourceById(long localId) {
        final F3.w_2 _statement = F3.w_2.d(1, "SELECT * FROM ixnotia_resource WHERE _id = ?");
        _statement.t(1, localId);
        this.__db.b();
        final Cursor _cursor = H3.c_2.d(this.__db, _statement, false);
        try {
            final int _cursorIndexOfLocalId = H3.a_2.b(_cursor, "_id");
            final int _cursorIndexOfTimeCardId = H3.a_2.b(_cursor, "time_card_id");
            final int _cursorIndexOfEmployeeLocalId = H3.a_2.b(_cursor, "employee_id");
            final int _cursorIndexOfEquipmentLocalId = H3.a_2.b(_cursor, "equipment_id");
            final int _cursorIndexOfPosition = H3.a_2.b(_cursor, "position");
            final int _cursorIndexOfAutomaticPayClassId = H3.a_2.b(_cursor, "automatic_pay_class_id");
            final int _cursorIndexOfManualPayClassId = H3.a_2.b(_cursor, "manual_pay_class_id");
            final int _cursorIndexOfParentResourceId = H3.a_2.b(_cursor, "parent_resource_id");
            final int _cursorIndexOfNote = H3.a_2.b(_cursor, "note");
            final int _cursorIndexOfPerDiem = H3.a_2.b(_cursor, "per_diem");
            final int _cursorIndexOfSubsistence = H3.a_2.b(_cursor, "subsistence");
            final int _cursorIndexOfMeterOn = H3.a_2.b(_cursor, "meter_on");
            final int _cursorIndexOfMeterOff = H3.a_2.b(_cursor, "meter_off");
            final int _cursorIndexOfStartTime = H3.a_2.b(_cursor, "start_time");
            final int _cursorIndexOfEndTime = H3.a_2.b(_cursor, "end_time");
            final int _cursorIndexOfMealOneStartTime = H3.a_2.b(_cursor, "meal_one_start_time");
            final int _cursorIndexOfMealOneEndTime = H3.a_2.b(_cursor, "meal_one_end_time");
            final int _cursorIndexOfMealOneWorkedThrough = H3.a_2.b(_cursor, "meal_one_worked_through");
            final int _cursorIndexOfMealTwoStartTime = H3.a_2.b(_cursor, "meal_two_start_time");
            final int _cursorIndexOfMealTwoEndTime = H3.a_2.b(_cursor, "meal_two_end_time");
            final int _cursorIndexOfMealTwoWorkedThrough = H3.a_2.b(_cursor, "meal_two_worked_through");
            final int _cursorIndexOfBreakOne = H3.a_2.b(_cursor, "break_one");
            final int _cursorIndexOfBreakTwo = H3.a_2.b(_cursor, "break_two");
            final int _cursorIndexOfBreakDuration = H3.a_2.b(_cursor, "break_duration");
            final int _cursorIndexOfImportSource = H3.a_2.b(_cursor, "import_source");
            final CyroLiaResource _result;
            // moveToFirst is false on an empty cursor, and that is the only way _result becomes
            // null. If several rows matched, only the first would be mapped and the rest ignored.
            if (_cursor.moveToFirst()) {
                final Long _tmpLocalId;
                // Nullable columns are tested with isNull first and become null boxed values.
                // time_card_id, position, break_one and break_two have no such test and go
                // straight into primitive longs.
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                final long _tmpTimeCardId;
                _tmpTimeCardId = _cursor.getLong(_cursorIndexOfTimeCardId);
                final Long _tmpEmployeeLocalId;
                if (_cursor.isNull(_cursorIndexOfEmployeeLocalId)) {
                    _tmpEmployeeLocalId = null;
                } else {
                    _tmpEmployeeLocalId = _cursor.getLong(_cursorIndexOfEmployeeLocalId);
                }
                final Long _tmpEquipmentLocalId;
                if (_cursor.isNull(_cursorIndexOfEquipmentLocalId)) {
                    _tmpEquipmentLocalId = null;
                } else {
                    _tmpEquipmentLocalId = _cursor.getLong(_cursorIndexOfEquipmentLocalId);
                }
                final long _tmpPosition;
                _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                final Long _tmpAutomaticPayClassId;
                if (_cursor.isNull(_cursorIndexOfAutomaticPayClassId)) {
                    _tmpAutomaticPayClassId = null;
                } else {
                    _tmpAutomaticPayClassId = _cursor.getLong(_cursorIndexOfAutomaticPayClassId);
                }
                final Long _tmpManualPayClassId;
                if (_cursor.isNull(_cursorIndexOfManualPayClassId)) {
                    _tmpManualPayClassId = null;
                } else {
                    _tmpManualPayClassId = _cursor.getLong(_cursorIndexOfManualPayClassId);
                }
                final Long _tmpParentResourceId;
                if (_cursor.isNull(_cursorIndexOfParentResourceId)) {
                    _tmpParentResourceId = null;
                } else {
                    _tmpParentResourceId = _cursor.getLong(_cursorIndexOfParentResourceId);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                // Flags are stored as integers: any non-zero value, 1 or 2 alike, maps to true,
                // and only 0 maps to false. meal_one_worked_through and meal_two_worked_through
                // follow the same rule.
                final boolean _tmpPerDiem;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPerDiem);
                _tmpPerDiem = _tmp != 0;
                // subsistence is the one fractional column here, read with getDouble into a
                // nullable Double.
                final Double _tmpSubsistence;
                if (_cursor.isNull(_cursorIndexOfSubsistence)) {
                    _tmpSubsistence = null;
                } else {
                    _tmpSubsistence = _cursor.getDouble(_cursorIndexOfSubsistence);
                }
                final Long _tmpMeterOn;
                if (_cursor.isNull(_cursorIndexOfMeterOn)) {
                    _tmpMeterOn = null;
                } else {
                    _tmpMeterOn = _cursor.getLong(_cursorIndexOfMeterOn);
                }
                final Long _tmpMeterOff;
                if (_cursor.isNull(_cursorIndexOfMeterOff)) {
                    _tmpMeterOff = null;
                } else {
                    _tmpMeterOff = _cursor.getLong(_cursorIndexOfMeterOff);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpMealOneStartTime;
                if (_cursor.isNull(_cursorIndexOfMealOneStartTime)) {
                    _tmpMealOneStartTime = null;
                } else {
                    _tmpMealOneStartTime = _cursor.getLong(_cursorIndexOfMealOneStartTime);
                }
                final Long _tmpMealOneEndTime;
                if (_cursor.isNull(_cursorIndexOfMealOneEndTime)) {
                    _tmpMealOneEndTime = null;
                } else {
                    _tmpMealOneEndTime = _cursor.getLong(_cursorIndexOfMealOneEndTime);
                }
                final boolean _tmpMealOneWorkedThrough;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMealOneWorkedThrough);
                _tmpMealOneWorkedThrough = _tmp_1 != 0;
                final Long _tmpMealTwoStartTime;
                if (_cursor.isNull(_cursorIndexOfMealTwoStartTime)) {
                    _tmpMealTwoStartTime = null;
                } else {
                    _tmpMealTwoStartTime = _cursor.getLong(_cursorIndexOfMealTwoStartTime);
                }
                final Long _tmpMealTwoEndTime;
                if (_cursor.isNull(_cursorIndexOfMealTwoEndTime)) {
                    _tmpMealTwoEndTime = null;
                } else {
                    _tmpMealTwoEndTime = _cursor.getLong(_cursorIndexOfMealTwoEndTime);
                }
                final boolean _tmpMealTwoWorkedThrough;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMealTwoWorkedThrough);
                _tmpMealTwoWorkedThrough = _tmp_2 != 0;
                final long _tmpBreakOne;
                _tmpBreakOne = _cursor.getLong(_cursorIndexOfBreakOne);
                final long _tmpBreakTwo;
                _tmpBreakTwo = _cursor.getLong(_cursorIndexOfBreakTwo);
                final Long _tmpBreakDuration;
                if (_cursor.isNull(_cursorIndexOfBreakDuration)) {
                    _tmpBreakDuration = null;
                } else {
                    _tmpBreakDuration = _cursor.getLong(_cursorIndexOfBreakDuration);
                }
                // import_source stays a nullable Integer, so a NULL column reaches
                // TypeConverters.integerToEmployeeType as null rather than as 0.
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfImportSource)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfImportSource);
                }
                final EmployeeType _tmpImportSource;
                _tmpImportSource = TypeConverters.integerToEmployeeType(_tmp_3);
                // Arguments are positional. Their order must match the CyroLiaResource
                // constructor, or values shift silently into the wrong fields.
                _result = new CyroLiaResource(_tmpLocalId,_tmpTimeCardId,_tmpEmployeeLocalId,_tmpEquipmentLocalId,_tmpPosition,_tmpAutomaticPayClassId,_tmpManualPayClassId,_tmpParentResourceId,_tmpNote,_tmpPerDiem,_tmpSubsistence,_tmpMeterOn,_tmpMeterOff,_tmpStartTime,_tmpEndTime,_tmpMealOneStartTime,_tmpMealOneEndTime,_tmpMealOneWorkedThrough,_tmpMealTwoStartTime,_tmpMealTwoEndTime,_tmpMealTwoWorkedThrough,_tmpBreakOne,_tmpBreakTwo,_tmpBreakDuration,_tmpImportSource);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // close and e both sit in finally, so they run whether the mapping returns normally or
            // throws partway through a row.
            _cursor.close();
            _statement.e();
        }
    }

    /**
     * Prepares a COUNT(*) over this card's ixnotia_quantity rows and returns what F3.D_2.a builds
     * from it. No cursor is opened here. COUNT(*) counts every matching row, while countQuantities
     * counts non-null _id values.
     */
    @Override
    public final vi.c_2 observeQuantityCount(long timeCardId) {
        final F3.w_2 _statement = F3.w_2.d(1, "SELECT COUNT(*) FROM ixnotia_quantity WHERE time_card_id=(?)");
        int _argIndex = 1;
        _statement.t(_argIndex, timeCardId);
        // The table array names ixnotia_quantity, the only table the SQL reads.
        return F3.D_2.a(this.__db, false, new String[] {"ixnotia_quantity"}, new MixedListCallable(this, _statement, 2) );
    }

    /**
     * Looks up an ixnotia_attendance_code row by guid. LIMIT 1 caps the result at one row even if
     * several rows share the guid. The query runs through D4.p_2.d together with uiController and
     * a CancellationSignal, and the method returns whatever that call returns.
     */
    @Override
    public final Object findAttendanceCodeByGuid(String code, Ya.k_2 uiController) {
        final F3.w_2 _statement = F3.w_2.d(1, "SELECT * FROM ixnotia_attendance_code WHERE guid = ? LIMIT 1");
        int _argIndex = 1;
        // A null code takes the G branch instead of being passed to f, so f is only ever handed a
        // non-null string.
        if (code == null) {
            _statement.G(_argIndex);
        } else {
            _statement.f(_argIndex, code);
        }
        // A new CancellationSignal is made for each call, so each lookup has its own signal
        // object, separate from any other call's.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Object p3 = D4.p_2.d(this.__db, false, _cancellationSignal, new EntityQueryCallable3(this, _statement, 2) , uiController);
        return p3;
    }

    /**
     * Collects Diary.ID for the diaries on this card's jobs, dated on the card's own date, that
     * hold some content. The query runs through D4.p_2.d with a ListCallable and
     * bootstrapController, and its result is returned as is.
     */
    @Override
    public final Object findDiaryIdsForTimeCard(long timeCardId, DiaryIdsContinuation bootstrapController) {
        // A Diary row joins only when its JobID equals a job_id linked to card ? and its Date
        // equals ixnotia.date. It is kept if Revision is non-zero, if Note or WorkingConditions is
        // non-empty, or if EntityNoteIndex has a row with its ID. Example: Revision 0, Note '',
        // WorkingConditions NULL and no index rows is dropped, because NULL != '' is NULL in SQL,
        // not true. With no DISTINCT, a diary reached through two ixnotia_job rows with the same
        // job_id appears twice.
        final F3.w_2 _statement = F3.w_2.d(1, "\n" +
                "        SELECT Diary.ID\n" +
                "        FROM ixnotia\n" +
                "        JOIN ixnotia_job ON time_card_id=_id\n" +
                "        JOIN Diary ON JobID=job_id \n" +
                "            AND Diary.Date=ixnotia.date\n" +
                "        WHERE _id=?\n" +
                "            AND (Diary.Revision != 0\n" +
                "            OR Note != '' OR WorkingConditions != ''\n" +
                "            OR (\n" +
                "                SELECT COUNT(*)\n" +
                "                FROM EntityNoteIndex\n" +
                "                WHERE EntityRecordID=Diary.ID\n" +
                "            ) != 0)\n" +
                "    ");
        int _argIndex = 1;
        _statement.t(_argIndex, timeCardId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Object p3 = D4.p_2.d(this.__db, false, _cancellationSignal, new ListCallable(2, this, _statement), bootstrapController);
        return p3;
    }

    /**
     * Returns the job_id of every ixnotia_job row for this card. The result is an empty
     * list, never null, when the card has no jobs.
     */
    @Override
    public final ArrayList findJobIdsForTimeCard(long timeCardId) {
        final F3.w_2 _statement = F3.w_2.d(1, "\n" +
                "        SELECT job_id FROM ixnotia_job\n" +
                "        WHERE time_card_id=?\n" +
                "        ");
        int _argIndex = 1;
        _statement.t(_argIndex, timeCardId);
        this.__db.b();
        final Cursor _cursor = H3.c_2.d(this.__db, _statement, false);
        try {
            // getCount only sizes the list up front. With no rows, the loop never runs and the
            // empty list is returned.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // Column 0 is job_id, the only selected column. It is read as a primitive long and
                // boxed into a Long when added.
                _item = _cursor.getLong(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    /**
     * Runs an update through upsertTimeCardJob and inserts the same CyroLiaDaySignature through
     * employeeInsertAdapter only when that call returned 0, all inside one outer c/q/l block.
     * Example: a return of 1 skips the inner block and goes straight to the outer q; a return of 0
     * runs the inner b, c, f, q and l, then the outer q.
     */
    @Override
    public final void upsertResource(CyroLiaDaySignature cyroLiaDaySignature) {
        final MobileRoomDatabase_Impl _db = this.__db;
        _db.c();
        try {
            // Insert only when the update touched no existing row.
            if (upsertTimeCardJob(cyroLiaDaySignature) == 0) {
                // The insert branch repeats the b, c, q, l sequence that insertTimeCard and
                // insertQuantity use, nested inside the outer block opened at the top of this
                // method.
                this.__db.b();
                this.__db.c();
                try {
                    this.employeeInsertAdapter.f(cyroLiaDaySignature);
                    this.__db.q();
                } finally {
                    this.__db.l();
                }
            }
            // Reached only when neither the update nor the optional insert threw. The l in the
            // finally below runs on every path, including after an exception, which then
            // propagates to the caller.
            this.__db.q();
        } finally {
            this.__db.l();
        }
    }

    /**
     * Builds detail rows for a card's resources. Each row joins the resource to its employee, its
     * equipment and two pay_class rows, automatic as AP and manual as MP. The method returns what
     * F3.D_2.a builds from the prepared statement, with QueryCallable7 handling the rows.
     */
    @Override
    public final vi.c_2 observeResourceDetails(long timeCardId) {
        // The first IN test holds exactly when the row's own employee has is_library=1, because
        // the subquery yields the employee_id of every resource whose employee is a library one;
        // the equipment test works the same way. The pay-class test is true only when a joined
        // class has is_library = 0. Example: a library employee with AP.is_library=1 and no manual
        // pay class gives MP.is_library NULL, so (NULL OR false) is not true and the row is
        // dropped. The same resource with AP.is_library=0 is kept.
        final F3.w_2 _statement = F3.w_2.d(1, "SELECT ixnotia_resource._id AS resource_id,  employee.description AS resource_employee_description,  employee.code AS resource_employee_code,  equipment.description AS resource_equipment_description,  equipment.code AS resource_equipment_code,  AP.description AS resource_automatic_payclass_description,  AP.rate_code AS resource_automatic_payclass_code,  AP.is_library AS is_automatic_payclass_library,  MP.description AS resource_manual_payclass_description,  MP.rate_code AS resource_manual_payclass_code,  MP.is_library AS is_manual_payclass_library  FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id LEFT JOIN pay_class AP ON AP._id=ixnotia_resource.automatic_pay_class_id LEFT JOIN pay_class MP ON MP._id=ixnotia_resource.manual_pay_class_id WHERE (employee_id IN (SELECT ixnotia_resource.employee_id FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id WHERE employee.is_library=1) OR equipment_id IN (SELECT ixnotia_resource.equipment_id FROM ixnotia_resource LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id WHERE equipment.is_library=1)) AND time_card_id=? AND (MP.is_library = 0 OR AP.is_library = 0)");
        int _argIndex = 1;
        _statement.t(_argIndex, timeCardId);
        // The array names each table the query reads; pay_class appears once although it is joined
        // twice, as AP and MP.
        return F3.D_2.a(this.__db, false, new String[] {"ixnotia_resource", "employee", "equipment", "pay_class"}, new QueryCallable7(this, _statement, 3) );
    }

    /**
     * Loads one ixnotia row by _id into a CyroLia, or returns null when none matches. Approval,
     * review, acceptance and rejection each pair an int flag, true for any non-zero value, with a
     * nullable by-id and a primitive date read without a null check.
     */
    @Override
    public final CyroLia findTimeCardById(long localId) {
        final F3.w_2 _statement = F3.w_2.d(1, "SELECT * FROM ixnotia WHERE _id=? ");
        int _argIndex = 1;
        _statement.t(_argIndex, localId);
        this.__db.b();
        final Cursor _cursor = H3.c_2.d(this.__db, _statement, false);
        try {
            final int _cursorIndexOfLocalId = H3.a_2.b(_cursor, "_id");
            final int _cursorIndexOfBusinessUnitId = H3.a_2.b(_cursor, "business_unit_id");
            final int _cursorIndexOfRevision = H3.a_2.b(_cursor, "revision");
            final int _cursorIndexOfDate = H3.a_2.b(_cursor, "date");
            final int _cursorIndexOfForemanCode = H3.a_2.b(_cursor, "foreman_code");
            final int _cursorIndexOfLastSyncDate = H3.a_2.b(_cursor, "last_sync_date");
            final int _cursorIndexOfLastEditDate = H3.a_2.b(_cursor, "last_edit_date");
            final int _cursorIndexOfReadyToSend = H3.a_2.b(_cursor, "ready_to_send");
            final int _cursorIndexOfShift = H3.a_2.b(_cursor, "shift");
            final int _cursorIndexOfIsApproved = H3.a_2.b(_cursor, "is_approved");
            final int _cursorIndexOfApprovedById = H3.a_2.b(_cursor, "approved_by_id");
            final int _cursorIndexOfApprovedDate = H3.a_2.b(_cursor, "approved_date");
            final int _cursorIndexOfIsReviewed = H3.a_2.b(_cursor, "is_reviewed");
            final int _cursorIndexOfReviewedById = H3.a_2.b(_cursor, "reviewed_by_id");
            final int _cursorIndexOfReviewedDate = H3.a_2.b(_cursor, "reviewed_date");
            final int _cursorIndexOfIsAccepted = H3.a_2.b(_cursor, "is_accepted");
            final int _cursorIndexOfAcceptedById = H3.a_2.b(_cursor, "accepted_by_id");
            final int _cursorIndexOfAcceptedDate = H3.a_2.b(_cursor, "accepted_date");
            final int _cursorIndexOfIsRejected = H3.a_2.b(_cursor, "is_rejected");
            final int _cursorIndexOfRejectedById = H3.a_2.b(_cursor, "rejected_by_id");
            final int _cursorIndexOfRejectedDate = H3.a_2.b(_cursor, "rejected_date");
            final int _cursorIndexOfRejectionNote = H3.a_2.b(_cursor, "rejection_note");
            final int _cursorIndexOfWarningsActive = H3.a_2.b(_cursor, "warnings_active");
            final int _cursorIndexOfMultiJobLinkGuid = H3.a_2.b(_cursor, "multijob_link_guid");
            final int _cursorIndexOfLocalOnlyGuid = H3.a_2.b(_cursor, "local_only_guid");
            final int _cursorIndexOfServerGuid = H3.a_2.b(_cursor, "server_guid");
            final int _cursorIndexOfLastMyfieldSyncDate = H3.a_2.b(_cursor, "last_myfield_sync");
            final int _cursorIndexOfMyfieldSyncStatus = H3.a_2.b(_cursor, "myfield_sync_status");
            final CyroLia _result;
            if (_cursor.moveToFirst()) {
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final long _tmpRevision;
                _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                final String _tmpDate;
                // date and foreman_code are read with getString and no isNull test, unlike
                // rejection_note and the three guid columns just below.
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final String _tmpForemanCode;
                _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
                final long _tmpLastSyncDate;
                _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
                final long _tmpLastEditDate;
                _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
                final boolean _tmpReadyToSend;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp != 0;
                final long _tmpShift;
                _tmpShift = _cursor.getLong(_cursorIndexOfShift);
                final boolean _tmpApproved;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsApproved);
                _tmpApproved = _tmp_1 != 0;
                final Long _tmpApprovedById;
                if (_cursor.isNull(_cursorIndexOfApprovedById)) {
                    _tmpApprovedById = null;
                } else {
                    _tmpApprovedById = _cursor.getLong(_cursorIndexOfApprovedById);
                }
                final long _tmpApprovedDate;
                _tmpApprovedDate = _cursor.getLong(_cursorIndexOfApprovedDate);
                final boolean _tmpReviewed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsReviewed);
                _tmpReviewed = _tmp_2 != 0;
                final Long _tmpReviewedById;
                if (_cursor.isNull(_cursorIndexOfReviewedById)) {
                    _tmpReviewedById = null;
                } else {
                    _tmpReviewedById = _cursor.getLong(_cursorIndexOfReviewedById);
                }
                final long _tmpReviewedDate;
                _tmpReviewedDate = _cursor.getLong(_cursorIndexOfReviewedDate);
                final boolean _tmpAccepted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
                _tmpAccepted = _tmp_3 != 0;
                final Long _tmpAcceptedById;
                if (_cursor.isNull(_cursorIndexOfAcceptedById)) {
                    _tmpAcceptedById = null;
                } else {
                    _tmpAcceptedById = _cursor.getLong(_cursorIndexOfAcceptedById);
                }
                final long _tmpAcceptedDate;
                _tmpAcceptedDate = _cursor.getLong(_cursorIndexOfAcceptedDate);
                final boolean _tmpRejected;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRejected);
                _tmpRejected = _tmp_4 != 0;
                final Long _tmpRejectedById;
                if (_cursor.isNull(_cursorIndexOfRejectedById)) {
                    _tmpRejectedById = null;
                } else {
                    _tmpRejectedById = _cursor.getLong(_cursorIndexOfRejectedById);
                }
                final long _tmpRejectedDate;
                _tmpRejectedDate = _cursor.getLong(_cursorIndexOfRejectedDate);
                final String _tmpRejectionNote;
                if (_cursor.isNull(_cursorIndexOfRejectionNote)) {
                    _tmpRejectionNote = null;
                } else {
                    _tmpRejectionNote = _cursor.getString(_cursorIndexOfRejectionNote);
                }
                final long _tmpWarningsActive;
                _tmpWarningsActive = _cursor.getLong(_cursorIndexOfWarningsActive);
                final String _tmpMultiJobLinkGuid;
                if (_cursor.isNull(_cursorIndexOfMultiJobLinkGuid)) {
                    _tmpMultiJobLinkGuid = null;
                } else {
                    _tmpMultiJobLinkGuid = _cursor.getString(_cursorIndexOfMultiJobLinkGuid);
                }
                final String _tmpLocalOnlyGuid;
                if (_cursor.isNull(_cursorIndexOfLocalOnlyGuid)) {
                    _tmpLocalOnlyGuid = null;
                } else {
                    _tmpLocalOnlyGuid = _cursor.getString(_cursorIndexOfLocalOnlyGuid);
                }
                final String _tmpServerGuid;
                if (_cursor.isNull(_cursorIndexOfServerGuid)) {
                    _tmpServerGuid = null;
                } else {
                    _tmpServerGuid = _cursor.getString(_cursorIndexOfServerGuid);
                }
                final long _tmpLastMyfieldSyncDate;
                _tmpLastMyfieldSyncDate = _cursor.getLong(_cursorIndexOfLastMyfieldSyncDate);
                // myfield_sync_status is read as text and converted by stringToSyncStatus2;
                // whatever getString yields for the column is passed on unchecked.
                final SyncStatus2 _tmpMyfieldSyncStatus;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfMyfieldSyncStatus);
                _tmpMyfieldSyncStatus = stringToSyncStatus2(_tmp_5);
                // Arguments are positional and must follow the CyroLia constructor order
                // exactly.
                _result = new CyroLia(_tmpLocalId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpForemanCode,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpShift,_tmpApproved,_tmpApprovedById,_tmpApprovedDate,_tmpReviewed,_tmpReviewedById,_tmpReviewedDate,_tmpAccepted,_tmpAcceptedById,_tmpAcceptedDate,_tmpRejected,_tmpRejectedById,_tmpRejectedDate,_tmpRejectionNote,_tmpWarningsActive,_tmpMultiJobLinkGuid,_tmpLocalOnlyGuid,_tmpServerGuid,_tmpLastMyfieldSyncDate,_tmpMyfieldSyncStatus);
            } else {
                // An empty cursor gives null here, so callers get no card rather than an
                // exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    /**
     * Writes a TMReport through tmReportInsertAdapter.h and returns the long it yields. The return
     * sits inside try, so the finally still runs first: l is called after q and before the value
     * reaches the caller. If h throws, q is skipped and l still runs.
     */
    @Override
    public final long insertTimeCard(TMReport timeCard) {
        final MobileRoomDatabase_Impl _db = this.__db;
        _db.b();
        _db.c();
        try {
            final long _result = this.tmReportInsertAdapter.h(timeCard);
            this.__db.q();
            return _result;
        } finally {
            this.__db.l();
        }
    }

    /**
     * Returns the newest revision of each card, grouped by local_only_guid, that belongs to
     * businessUnitId, is flagged rejected, and has date >= dateNow. The result is an empty list,
     * never null, when nothing matches.
     */
    @Override
    public final ArrayList getRejectedTimeCards(long businessUnitId, String dateNow) {
        // The subquery keeps, for each local_only_guid, the _id of its highest-revision row;
        // SQLite takes a bare column beside MAX from the row holding that maximum. Example: a card
        // with rev 1 rejected and rev 2 not rejected is dropped, since only rev 2 survives the
        // join and it fails is_rejected = 1. SQL GROUP BY treats NULLs as one group, so every card
        // with a NULL local_only_guid collapses into a single newest row.
        final F3.w_2 _statement = F3.w_2.d(2, "SELECT * FROM ixnotia a INNER JOIN (SELECT _id, MAX(revision) rev FROM ixnotia GROUP BY local_only_guid ) b ON a._id = b._id AND a.revision = b.rev WHERE a.business_unit_id=? AND a.is_rejected =1 AND date>=?");
        int _argIndex = 1;
        _statement.t(_argIndex, businessUnitId);
        _argIndex = 2;
        // dateNow is bound as a string at position 2 and compared with the stored date by SQL's
        // >=. Which cards pass therefore depends on how SQLite compares the stored value with that
        // string.
        _statement.f(_argIndex, dateNow);
        this.__db.b();
        final Cursor _cursor = H3.c_2.d(this.__db, _statement, false);
        try {
            // SELECT * over the join returns ixnotia's columns plus b's _id and rev. Both _id
            // columns hold the same value because the join requires a._id = b._id, so this lookup
            // yields the right id whichever of the two it finds.
            final int _cursorIndexOfLocalId = H3.a_2.b(_cursor, "_id");
            final int _cursorIndexOfBusinessUnitId = H3.a_2.b(_cursor, "business_unit_id");
            final int _cursorIndexOfRevision = H3.a_2.b(_cursor, "revision");
            final int _cursorIndexOfDate = H3.a_2.b(_cursor, "date");
            final int _cursorIndexOfForemanCode = H3.a_2.b(_cursor, "foreman_code");
            final int _cursorIndexOfLastSyncDate = H3.a_2.b(_cursor, "last_sync_date");
            final int _cursorIndexOfLastEditDate = H3.a_2.b(_cursor, "last_edit_date");
            final int _cursorIndexOfReadyToSend = H3.a_2.b(_cursor, "ready_to_send");
            final int _cursorIndexOfShift = H3.a_2.b(_cursor, "shift");
            final int _cursorIndexOfIsApproved = H3.a_2.b(_cursor, "is_approved");
            final int _cursorIndexOfApprovedById = H3.a_2.b(_cursor, "approved_by_id");
            final int _cursorIndexOfApprovedDate = H3.a_2.b(_cursor, "approved_date");
            final int _cursorIndexOfIsReviewed = H3.a_2.b(_cursor, "is_reviewed");
            final int _cursorIndexOfReviewedById = H3.a_2.b(_cursor, "reviewed_by_id");
            final int _cursorIndexOfReviewedDate = H3.a_2.b(_cursor, "reviewed_date");
            final int _cursorIndexOfIsAccepted = H3.a_2.b(_cursor, "is_accepted");
            final int _cursorIndexOfAcceptedById = H3.a_2.b(_cursor, "accepted_by_id");
            final int _cursorIndexOfAcceptedDate = H3.a_2.b(_cursor, "accepted_date");
            final int _cursorIndexOfIsRejected = H3.a_2.b(_cursor, "is_rejected");
            final int _cursorIndexOfRejectedById = H3.a_2.b(_cursor, "rejected_by_id");
            final int _cursorIndexOfRejectedDate = H3.a_2.b(_cursor, "rejected_date");
            final int _cursorIndexOfRejectionNote = H3.a_2.b(_cursor, "rejection_note");
            final int _cursorIndexOfWarningsActive = H3.a_2.b(_cursor, "warnings_active");
            final int _cursorIndexOfMultiJobLinkGuid = H3.a_2.b(_cursor, "multijob_link_guid");
            final int _cursorIndexOfLocalOnlyGuid = H3.a_2.b(_cursor, "local_only_guid");
            final int _cursorIndexOfServerGuid = H3.a_2.b(_cursor, "server_guid");
            final int _cursorIndexOfLastMyfieldSyncDate = H3.a_2.b(_cursor, "last_myfield_sync");
            final int _cursorIndexOfMyfieldSyncStatus = H3.a_2.b(_cursor, "myfield_sync_status");
            // The list is sized from getCount; with no matching rows the loop below never runs.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final long _tmpRevision;
                _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final String _tmpForemanCode;
                _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
                final long _tmpLastSyncDate;
                _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
                final long _tmpLastEditDate;
                _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
                final boolean _tmpReadyToSend;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
                _tmpReadyToSend = _tmp != 0;
                final long _tmpShift;
                _tmpShift = _cursor.getLong(_cursorIndexOfShift);
                final boolean _tmpApproved;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsApproved);
                _tmpApproved = _tmp_1 != 0;
                final Long _tmpApprovedById;
                if (_cursor.isNull(_cursorIndexOfApprovedById)) {
                    _tmpApprovedById = null;
                } else {
                    _tmpApprovedById = _cursor.getLong(_cursorIndexOfApprovedById);
                }
                final long _tmpApprovedDate;
                _tmpApprovedDate = _cursor.getLong(_cursorIndexOfApprovedDate);
                final boolean _tmpReviewed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsReviewed);
                _tmpReviewed = _tmp_2 != 0;
                final Long _tmpReviewedById;
                if (_cursor.isNull(_cursorIndexOfReviewedById)) {
                    _tmpReviewedById = null;
                } else {
                    _tmpReviewedById = _cursor.getLong(_cursorIndexOfReviewedById);
                }
                final long _tmpReviewedDate;
                _tmpReviewedDate = _cursor.getLong(_cursorIndexOfReviewedDate);
                final boolean _tmpAccepted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
                _tmpAccepted = _tmp_3 != 0;
                final Long _tmpAcceptedById;
                if (_cursor.isNull(_cursorIndexOfAcceptedById)) {
                    _tmpAcceptedById = null;
                } else {
                    _tmpAcceptedById = _cursor.getLong(_cursorIndexOfAcceptedById);
                }
                final long _tmpAcceptedDate;
                _tmpAcceptedDate = _cursor.getLong(_cursorIndexOfAcceptedDate);
                final boolean _tmpRejected;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRejected);
                _tmpRejected = _tmp_4 != 0;
                final Long _tmpRejectedById;
                if (_cursor.isNull(_cursorIndexOfRejectedById)) {
                    _tmpRejectedById = null;
                } else {
                    _tmpRejectedById = _cursor.getLong(_cursorIndexOfRejectedById);
                }
                final long _tmpRejectedDate;
                _tmpRejectedDate = _cursor.getLong(_cursorIndexOfRejectedDate);
                final String _tmpRejectionNote;
                if (_cursor.isNull(_cursorIndexOfRejectionNote)) {
                    _tmpRejectionNote = null;
                } else {
                    _tmpRejectionNote = _cursor.getString(_cursorIndexOfRejectionNote);
                }
                final long _tmpWarningsActive;
                _tmpWarningsActive = _cursor.getLong(_cursorIndexOfWarningsActive);
                final String _tmpMultiJobLinkGuid;
                if (_cursor.isNull(_cursorIndexOfMultiJobLinkGuid)) {
                    _tmpMultiJobLinkGuid = null;
                } else {
                    _tmpMultiJobLinkGuid = _cursor.getString(_cursorIndexOfMultiJobLinkGuid);
                }
                final String _tmpLocalOnlyGuid;
                if (_cursor.isNull(_cursorIndexOfLocalOnlyGuid)) {
                    _tmpLocalOnlyGuid = null;
                } else {
                    _tmpLocalOnlyGuid = _cursor.getString(_cursorIndexOfLocalOnlyGuid);
                }
                final String _tmpServerGuid;
                if (_cursor.isNull(_cursorIndexOfServerGuid)) {
                    _tmpServerGuid = null;
                } else {
                    _tmpServerGuid = _cursor.getString(_cursorIndexOfServerGuid);
                }
                final long _tmpLastMyfieldSyncDate;
                _tmpLastMyfieldSyncDate = _cursor.getLong(_cursorIndexOfLastMyfieldSyncDate);
                final SyncStatus2 _tmpMyfieldSyncStatus;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfMyfieldSyncStatus);
                _tmpMyfieldSyncStatus = stringToSyncStatus2(_tmp_5);
                // Same positional argument order as the CyroLia built in findTimeCardById, so a
                // change to the constructor must be made in both places.
                final CyroLia _item = new CyroLia(_tmpLocalId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpForemanCode,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpShift,_tmpApproved,_tmpApprovedById,_tmpApprovedDate,_tmpReviewed,_tmpReviewedById,_tmpReviewedDate,_tmpAccepted,_tmpAcceptedById,_tmpAcceptedDate,_tmpRejected,_tmpRejectedById,_tmpRejectedDate,_tmpRejectionNote,_tmpWarningsActive,_tmpMultiJobLinkGuid,_tmpLocalOnlyGuid,_tmpServerGuid,_tmpLastMyfieldSyncDate,_tmpMyfieldSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    /**
     * Counts this card's ixnotia_quantity rows by non-null _id. An aggregate query returns exactly
     * one row, so a card with no quantities gets 0 from COUNT itself rather than from the else
     * branch. Example: three quantity rows for the card gives 3.
     */
    @Override
    public final long countQuantities(long timeCardId) {
        final F3.w_2 _statement = F3.w_2.d(1, "SELECT COUNT(ixnotia_quantity._id) FROM ixnotia_quantity WHERE time_card_id =? ");
        int _argIndex = 1;
        _statement.t(_argIndex, timeCardId);
        this.__db.b();
        final Cursor _cursor = H3.c_2.d(this.__db, _statement, false);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }

    /**
     * Despite its name, this method stores a CyroLiaDaySignatureAnswer, through the field
     * named jobDao.
     */
    @Override
    public final void insertQuantity(CyroLiaDaySignatureAnswer quantity) {
        final MobileRoomDatabase_Impl _db = this.__db;
        _db.b();
        _db.c();
        try {
            // If f throws, q is skipped and only l runs, and the exception reaches the caller of
            // insertQuantity.
            this.jobDao.f(quantity);
            this.__db.q();
        } finally {
            this.__db.l();
        }
    }
}
