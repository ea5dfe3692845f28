/*
 * Runs one Room select, chosen by kind, and turns the cursor into a list. Kind 0 reads Equipment
 * from a MobileEmployeeDao, kind 1 reads SendableTransaction from a TransmissionDaoImpl, and any
 * other kind reads SignatureQuestionDayAnswer from a TimeCardDaoImpl. Each branch closes its
 * cursor in a finally block. call() never releases the query; finalize releases it for every kind,
 * so the statement stays held for as long as this object is alive.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model3.Equipment;
import app.timecard.SignatureQuestionDayAnswer;
import transaction.SendableTransaction;

public final class EntityListCallable implements Callable<Object> {
    // Selects which DAO query this callable runs.
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in call() throws a ClassCastException.
     */
    public final Object owner;
    /**
     * This object owns the query; finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public EntityListCallable(Object owner, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Cursor _cursor = DBUtil.query(((MobileEmployeeDao) this.owner).database, this.statement, false);
                try {
                    // Columns are found by name, so their order in the select list does not
                    // matter. If any of these thirteen columns is missing, getColumnIndexOrThrow
                    // throws before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                    int _cursorIndexOfMasterGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "master_guid");
                    int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
                    int _cursorIndexOfPayClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_class_id");
                    int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfAccountingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accounting_code");
                    int _cursorIndexOfEquipmentGrouping = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_grouping");
                    int _cursorIndexOfGpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_id");
                    int _cursorIndexOfIsLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_library");
                    int _cursorIndexOfIsFueler = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fueler");
                    int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                    List<Equipment> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // _id is checked with isNull so that a NULL becomes a null Long instead of
                        // a number; pay_class_id below is handled the same way.
                        Long id = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        // guid, master_guid, code and equipment_grouping are read without a null
                        // check, so they are treated as always present.
                        String guid = _cursor.getString(_cursorIndexOfGuid);
                        String masterGuid = _cursor.getString(_cursorIndexOfMasterGuid);
                        long businessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                        Long payClassId = _cursor.isNull(_cursorIndexOfPayClassId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPayClassId));
                        String code = _cursor.getString(_cursorIndexOfCode);
                        String description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        String accountingCode = _cursor.isNull(_cursorIndexOfAccountingCode) ? null : _cursor.getString(_cursorIndexOfAccountingCode);
                        String equipmentGrouping = _cursor.getString(_cursorIndexOfEquipmentGrouping);
                        String gpsId = _cursor.isNull(_cursorIndexOfGpsId) ? null : _cursor.getString(_cursorIndexOfGpsId);
                        // Flags are stored as integers, and any nonzero value counts as true: 1 or
                        // 2 give true, and only 0 gives false.
                        boolean isLibrary = _cursor.getInt(_cursorIndexOfIsLibrary) != 0;
                        boolean isFueler = _cursor.getInt(_cursorIndexOfIsFueler) != 0;
                        boolean isActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        _result.add(new Equipment(id, guid, masterGuid, businessUnitId, payClassId, code, description, accountingCode, equipmentGrouping, gpsId, isLibrary, isFueler, isActive));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            case 1: {
                Cursor _cursor = DBUtil.query(((TransmissionDaoImpl) this.owner).database, this.statement, false);
                try {
                    List<SendableTransaction> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read by position, 0 through 6; only columns 3 and 6 are
                        // checked for NULL.
                        _result.add(new SendableTransaction(_cursor.getLong(0), _cursor.getInt(1), _cursor.getLong(2), _cursor.isNull(3) ? null : _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.isNull(6) ? null : Integer.valueOf(_cursor.getInt(6))));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            default: {
                RoomDatabase database = ((TimeCardDaoImpl) this.owner).database;
                // The select runs inside a transaction. The inner finally closes the cursor before
                // the outer finally calls endTransaction, so the cursor never outlives the
                // transaction.
                database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(database, this.statement, false);
                    try {
                        List<SignatureQuestionDayAnswer> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // Column 3 becomes a boolean when it is nonzero. Columns 6, 7 and 9
                            // are null-checked; all the other columns are read directly.
                            _result.add(new SignatureQuestionDayAnswer(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getInt(3) != 0, _cursor.getLong(4), _cursor.getLong(5), _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6)), _cursor.isNull(7) ? null : _cursor.getString(7), _cursor.getLong(8), _cursor.isNull(9) ? null : _cursor.getString(9)));
                        }
                        // The transaction is marked successful only after every row has been
                        // mapped. If mapping throws, the transaction ends without this mark.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // All three cases release the same statement, so finalize does the same thing for every
        // kind.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
