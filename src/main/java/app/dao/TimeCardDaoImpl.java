package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.util.RelationUtil;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import dbutil.PlaceholderUtil;
import app.model3.Equipment;
import app.model3.EquipmentResourceFuel;
import app.model3.FuelType;
import app.model3.PayAdjustment;
import app.model3.PayClass;
import app.model3.TMReport;
import app.model3.CyroLiaAttendanceCode;
import app.model3.CyroLiaEntry;
import flows.ResultFlow;
import kotlin.Unit;
import app.timecard.TimeCardRelation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import offline.db.queries.TransactionRunner;
import sqlbind.RoomSQLiteQueryStatementExtensions;
import sqlkeys.KeyBinder;
import sqlstatement.SqlStatement;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for time cards, reports and signatures over __db. The load methods fill a
 * caller-supplied LongSparseArray in place, keyed by id, and never add keys the caller did not
 * supply.
 */
public final class TimeCardDaoImpl implements CyroLiaDao {
    public final MobileRoomDatabase_Impl __db;
    public final InsertAdapter insertAdapter;
    public final ValueConverters converters;
    public final UpdateAdapter updateAdapter;
    public final ListConverters listConverters;
    public final DeleteAdapter deleteAdapter;
    public final UpsertAdapter upsertAdapter;
    public final DeleteByIdStatement deleteByIdStatement;

    @Override
    public final Object updateInTransaction(List resources, CoroutineContinuation continuation) {
        return TransactionRunner.run(__db, new UpdateInTransactionBlock(this, resources), continuation);
    }

    /**
     * Deletes the time card with this _id and returns the number of rows removed, which is 0 when
     * none matched. This is a blocking call and must not run on the main thread.
     */
    @Override
    public final int deleteById(final long timeCardId) {
        __db.assertNotMainThread();
        // The statement object is shared through deleteByIdStatement. It is acquired for each call
        // and handed back in the outer finally, even if the transaction fails to start.
        final SqlStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeCardId);
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                // Marked successful only after the delete returns. If the delete throws, this line
                // is skipped and endTransaction rolls the delete back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Returns every tm_report whose is_sent is 0 as a new list, which is empty when none match.
     * This is a blocking call and asserts it is off the main thread.
     */
    @Override
    public final ArrayList<TMReport> getUnsentReports() {
        final String _sql = "SELECT * FROM tm_report WHERE is_sent =0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(0, _sql);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // indexOfOrThrow fails at once if the table lacks a column, instead of reading from a
            // wrong position.
            final int _cursorIndexOfId = CursorUtil.indexOfOrThrow(_cursor, "_id");
            final int _cursorIndexOfReportContentUri = CursorUtil.indexOfOrThrow(_cursor, "report_content_uri");
            final int _cursorIndexOfDate = CursorUtil.indexOfOrThrow(_cursor, "date");
            final int _cursorIndexOfJobId = CursorUtil.indexOfOrThrow(_cursor, "job_id");
            final int _cursorIndexOfIsSent = CursorUtil.indexOfOrThrow(_cursor, "is_sent");
            // Presized to the row count, so the loop below never grows the list.
            final ArrayList<TMReport> _result = new ArrayList<TMReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpReportContentUri;
                _tmpReportContentUri = _cursor.getString(_cursorIndexOfReportContentUri);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final Long _tmpJobId;
                if (_cursor.isNull(_cursorIndexOfJobId)) {
                    _tmpJobId = null;
                } else {
                    _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                }
                final boolean _tmpIsSent;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSent);
                _tmpIsSent = _tmp != 0;
                _result.add(new TMReport(_tmpId,_tmpReportContentUri,_tmpDate,_tmpJobId,_tmpIsSent));
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits every signature question of businessUnitId in slot order, each paired with this
     * employee's and foreman's answer for the week when one exists. The LEFT JOIN keeps questions
     * without an answer, and their answer columns are null.
     */
    @Override
    public final ResultFlow observeWeekSignatures(final long employeeId, final String beginDate, final String endDate, final String foremanCode, final long businessUnitId) {
        final String _sql = "SELECT _id AS question_id, ixnotia_signature_questions.guid AS question_guid, ixnotia_signature_questions.question, ixnotia_signature_questions.is_yes_no, ixnotia_signature_questions.slot, ixnotia_signature_questions.business_unit_id, ixnotia_week_signature_answer.ID AS signature_week_answer_id, ixnotia_week_signature_answer.guid AS signature_week_answer_guid, ixnotia_week_signature_answer.employee_id, ixnotia_week_signature_answer.begin_date, ixnotia_week_signature_answer.end_date, ixnotia_week_signature_answer.foreman_code, ixnotia_week_signature_answer.answer FROM ixnotia_signature_questions LEFT JOIN ixnotia_week_signature_answer ON question_id =ixnotia_week_signature_answer.signature_question_id AND ((ixnotia_week_signature_answer.employee_id =?  AND ixnotia_week_signature_answer.foreman_code =?) OR signature_week_answer_id IS NULL) AND begin_date =? AND end_date =?  WHERE ixnotia_signature_questions.business_unit_id =?  ORDER BY slot ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(5, _sql);
        // Bind order follows the placeholders in the SQL (employee, foreman code, begin date, end
        // date, business unit), not the order of the method's parameters.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, employeeId);
        _argIndex = 2;
        _statement.bindString(_argIndex, foremanCode);
        _argIndex = 3;
        _statement.bindString(_argIndex, beginDate);
        _argIndex = 4;
        _statement.bindString(_argIndex, endDate);
        _argIndex = 5;
        _statement.bindLong(_argIndex, businessUnitId);
        // Both tables are listed so that a change to either the questions or the answers causes a
        // new emission.
        return CoroutinesRoom.create(__db, true, new String[]{"ixnotia_signature_questions",
                "ixnotia_week_signature_answer"}, new DaoQueryCallable(3, this, _statement));
    }

    /**
     * Fills _map in place. For each requested equipment_resource_id, the value becomes a
     * FuelDispenseInfo holding the fuel row, its fueler equipment and its fuel type. Keys with no
     * fuel row keep whatever value the caller put in.
     */
    public final void loadEquipmentResourceFuels(final LongSparseArray<TimeCardRelation.ResourceWithDetails.FuelDispenseInfo> _map) {
        // Nothing to look up. Returning here also avoids building an IN list with no placeholders.
        if (_map.isEmpty()) {
            return;
        }
        // Exactly 999 keys still takes the single-query path below.
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.processSparseInChunks(_map, false, (chunk) -> {
                loadEquipmentResourceFuels(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`equipment_resource_id`,`fueler_equipment_id`,`fuel_type_id`,`fuel_amount`,`notes` FROM `equipment_resource_fuel` WHERE `equipment_resource_id` IN (");
        final int _inputSize = RoomSQLiteQueryStatementExtensions.appendPrefixed(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            // The returned index is fed back in, so each key takes the next placeholder position,
            // starting at 1.
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = CursorUtil.indexOf(_cursor, "equipment_resource_id");
            // If the key column is absent, returns without touching _map, so every requested key
            // keeps the caller's value.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the order of the SELECT list above. Reordering or
            // adding columns there requires renumbering them.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfEquipmentResourceId = 1;
            final int _cursorIndexOfFuelerEquipmentId = 2;
            final int _cursorIndexOfFuelTypeId = 3;
            final int _cursorIndexOfFuelAmount = 4;
            final int _cursorIndexOfNotes = 5;
            final LongSparseArray<Equipment> _sparseMap = new LongSparseArray<Equipment>();
            final LongSparseArray<FuelType> _sparseMap_1 = new LongSparseArray<FuelType>();
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_cursorIndexOfFuelerEquipmentId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_cursorIndexOfFuelerEquipmentId);
                }
                if (_tmpKey != null) {
                    // The null value is a placeholder. Putting the same id twice keeps one key, so
                    // each fueler is looked up once however many fuel rows share it.
                    _sparseMap.put(_tmpKey, null);
                }
                final Long _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfFuelTypeId);
                }
                if (_tmpKey_1 != null) {
                    _sparseMap_1.put(_tmpKey_1, null);
                }
            }
            // Rewinds to before the first row so the second pass sees every row again. The first
            // pass only gathers related ids, and the related equipment and fuel types must be
            // loaded before any FuelDispenseInfo is built.
            _cursor.moveToPosition(-1);
            // Fills the null placeholders in place. An id with no equipment row stays null, so the
            // fueler below can be null even when fueler_equipment_id is set.
            loadEquipmentMap(_sparseMap);
            loadFuelTypes(_sparseMap_1);
            while (_cursor.moveToNext()) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
                // Only keys the caller requested are written back, so _map never gains new keys.
                if (!_map.containsKey(_tmpKey_2)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final long _tmpEquipmentResourceId;
                _tmpEquipmentResourceId = _cursor.getLong(_cursorIndexOfEquipmentResourceId);
                final Long _tmpFuelerEquipmentId;
                if (_cursor.isNull(_cursorIndexOfFuelerEquipmentId)) {
                    _tmpFuelerEquipmentId = null;
                } else {
                    _tmpFuelerEquipmentId = _cursor.getLong(_cursorIndexOfFuelerEquipmentId);
                }
                final Long _tmpFuelTypeId;
                if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
                    _tmpFuelTypeId = null;
                } else {
                    _tmpFuelTypeId = _cursor.getLong(_cursorIndexOfFuelTypeId);
                }
                final Double _tmpFuelAmount;
                if (_cursor.isNull(_cursorIndexOfFuelAmount)) {
                    _tmpFuelAmount = null;
                } else {
                    _tmpFuelAmount = _cursor.getDouble(_cursorIndexOfFuelAmount);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final EquipmentResourceFuel _tmpFuel;
                _tmpFuel = new EquipmentResourceFuel(_tmpId,_tmpEquipmentResourceId,_tmpFuelerEquipmentId,_tmpFuelTypeId,_tmpFuelAmount,_tmpNotes);
                final Long _tmpRelationKey;
                if (_cursor.isNull(_cursorIndexOfFuelerEquipmentId)) {
                    _tmpRelationKey = null;
                } else {
                    _tmpRelationKey = _cursor.getLong(_cursorIndexOfFuelerEquipmentId);
                }
                final Equipment _tmpFueler;
                if (_tmpRelationKey != null) {
                    _tmpFueler = _sparseMap.get(_tmpRelationKey.longValue());
                } else {
                    _tmpFueler = null;
                }
                final Long _tmpRelationKey_1;
                if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
                    _tmpRelationKey_1 = null;
                } else {
                    _tmpRelationKey_1 = _cursor.getLong(_cursorIndexOfFuelTypeId);
                }
                final FuelType _tmpFuelType;
                if (_tmpRelationKey_1 != null) {
                    _tmpFuelType = _sparseMap_1.get(_tmpRelationKey_1.longValue());
                } else {
                    _tmpFuelType = null;
                }
                final TimeCardRelation.ResourceWithDetails.FuelDispenseInfo _item_1;
                _item_1 = new TimeCardRelation.ResourceWithDetails.FuelDispenseInfo(_tmpFuel,_tmpFueler,_tmpFuelType);
                // Each matching fuel row overwrites the entry for its equipment_resource_id. When
                // a resource has several fuel rows, only the last row the cursor returns is kept.
                _map.put(_tmpKey_2, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces the value of each requested equipment _id with that Equipment row. Ids with no row
     * keep the caller's value, which is null when called from loadEquipmentResourceFuels.
     */
    public final void loadEquipmentMap(final LongSparseArray<Equipment> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.processSparseInChunks(_map, false, (chunk) -> {
                loadEquipmentMap(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`equipment_grouping`,`gps_id`,`is_library`,`is_fueler`,`is_active` FROM `equipment` WHERE `_id` IN (");
        final int _inputSize = RoomSQLiteQueryStatementExtensions.appendPrefixed(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.indexOf(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGuid = 1;
            final int _cursorIndexOfMasterGuid = 2;
            final int _cursorIndexOfBusinessUnitId = 3;
            final int _cursorIndexOfPayClassId = 4;
            final int _cursorIndexOfCode = 5;
            final int _cursorIndexOfDescription = 6;
            final int _cursorIndexOfAccountingCode = 7;
            final int _cursorIndexOfEquipmentGrouping = 8;
            final int _cursorIndexOfGpsId = 9;
            final int _cursorIndexOfIsLibrary = 10;
            final int _cursorIndexOfIsFueler = 11;
            final int _cursorIndexOfIsActive = 12;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                // Null ids and ids that were not requested are skipped, so _map never gains keys
                // here.
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final String _tmpMasterGuid;
                _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final Long _tmpPayClassId;
                if (_cursor.isNull(_cursorIndexOfPayClassId)) {
                    _tmpPayClassId = null;
                } else {
                    _tmpPayClassId = _cursor.getLong(_cursorIndexOfPayClassId);
                }
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpAccountingCode;
                if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
                    _tmpAccountingCode = null;
                } else {
                    _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode);
                }
                final String _tmpEquipmentGrouping;
                _tmpEquipmentGrouping = _cursor.getString(_cursorIndexOfEquipmentGrouping);
                final String _tmpGpsId;
                if (_cursor.isNull(_cursorIndexOfGpsId)) {
                    _tmpGpsId = null;
                } else {
                    _tmpGpsId = _cursor.getString(_cursorIndexOfGpsId);
                }
                final boolean _tmpIsLibrary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLibrary);
                // The flag is stored as an integer; any nonzero value, not just 1, reads as true.
                _tmpIsLibrary = _tmp != 0;
                final boolean _tmpIsFueler;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFueler);
                _tmpIsFueler = _tmp_1 != 0;
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final Equipment _item_1;
                _item_1 = new Equipment(_tmpId,_tmpGuid,_tmpMasterGuid,_tmpBusinessUnitId,_tmpPayClassId,_tmpCode,_tmpDescription,_tmpAccountingCode,_tmpEquipmentGrouping,_tmpGpsId,_tmpIsLibrary,_tmpIsFueler,_tmpIsActive);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces the value of each requested fuel type ID with its FuelType row. Ids with no row
     * keep the caller's value.
     */
    public final void loadFuelTypes(final LongSparseArray<FuelType> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.processSparseInChunks(_map, false, (chunk) -> {
                loadFuelTypes(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `ID`,`code`,`description`,`guid`,`is_deleted` FROM `fuel_type` WHERE `ID` IN (");
        final int _inputSize = RoomSQLiteQueryStatementExtensions.appendPrefixed(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.indexOf(_cursor, "ID");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCode = 1;
            final int _cursorIndexOfDescription = 2;
            final int _cursorIndexOfGuid = 3;
            final int _cursorIndexOfIsDeleted = 4;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                // Null ids and unrequested ids are skipped, so only keys already in _map are
                // overwritten.
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp != 0;
                final FuelType _item_1;
                _item_1 = new FuelType(_tmpId,_tmpCode,_tmpDescription,_tmpGuid,_tmpIsDeleted);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces the value of each requested pay class _id with its PayClass row. Ids with no row
     * keep the caller's value.
     */
    public final void loadPayClasses(final LongSparseArray<PayClass> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.processSparseInChunks(_map, false, (chunk) -> {
                loadPayClasses(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`rate_code`,`alt_code`,`description`,`pay_rate`,`is_library`,`is_active` FROM `pay_class` WHERE `_id` IN (");
        final int _inputSize = RoomSQLiteQueryStatementExtensions.appendPrefixed(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.indexOf(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGuid = 1;
            final int _cursorIndexOfMasterGuid = 2;
            final int _cursorIndexOfBusinessUnitId = 3;
            final int _cursorIndexOfRateCode = 4;
            final int _cursorIndexOfAltCode = 5;
            final int _cursorIndexOfDescription = 6;
            final int _cursorIndexOfPayRate = 7;
            final int _cursorIndexOfIsLibrary = 8;
            final int _cursorIndexOfIsActive = 9;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final String _tmpMasterGuid;
                _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final String _tmpRateCode;
                _tmpRateCode = _cursor.getString(_cursorIndexOfRateCode);
                final String _tmpAltCode;
                if (_cursor.isNull(_cursorIndexOfAltCode)) {
                    _tmpAltCode = null;
                } else {
                    _tmpAltCode = _cursor.getString(_cursorIndexOfAltCode);
                }
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final double _tmpPayRate;
                _tmpPayRate = _cursor.getDouble(_cursorIndexOfPayRate);
                final boolean _tmpIsLibrary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLibrary);
                _tmpIsLibrary = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final PayClass _item_1;
                _item_1 = new PayClass(_tmpId,_tmpGuid,_tmpMasterGuid,_tmpBusinessUnitId,_tmpRateCode,_tmpAltCode,_tmpDescription,_tmpPayRate,_tmpIsLibrary,_tmpIsActive);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces the value of each requested pay adjustment _id with its PayAdjustment row. Ids with
     * no row keep the caller's value.
     */
    public final void loadPayAdjustments(final LongSparseArray<PayAdjustment> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.processSparseInChunks(_map, false, (chunk) -> {
                loadPayAdjustments(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`business_unit_id`,`job_id`,`code`,`description`,`is_active`,`is_free_form`,`type` FROM `ixnotia_pay_adjustment` WHERE `_id` IN (");
        final int _inputSize = RoomSQLiteQueryStatementExtensions.appendPrefixed(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.indexOf(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGuid = 1;
            final int _cursorIndexOfBusinessUnitId = 2;
            final int _cursorIndexOfJobId = 3;
            final int _cursorIndexOfCode = 4;
            final int _cursorIndexOfDescription = 5;
            final int _cursorIndexOfIsActive = 6;
            final int _cursorIndexOfIsFreeForm = 7;
            final int _cursorIndexOfType = 8;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final Long _tmpJobId;
                if (_cursor.isNull(_cursorIndexOfJobId)) {
                    _tmpJobId = null;
                } else {
                    _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                }
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final boolean _tmpIsFreeForm;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeForm);
                _tmpIsFreeForm = _tmp_1 != 0;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final PayAdjustment _item_1;
                _item_1 = new PayAdjustment(_tmpId,_tmpGuid,_tmpBusinessUnitId,_tmpJobId,_tmpCode,_tmpDescription,_tmpIsActive,_tmpIsFreeForm,_tmpType);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to lists the caller must already have put in _map for each time_card_resource_id.
     * Rows are added rather than replaced, so calling twice with the same lists duplicates
     * entries.
     */
    public final void loadTimeCardEntries(final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.processSparseInChunks(_map, true, (chunk) -> {
                loadTimeCardEntries(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`time_card_resource_id`,`time_card_quantity_id`,`attendance_code_id`,`hours`,`overtime_hours`,`double_hours` FROM `ixnotia_entry` WHERE `time_card_resource_id` IN (");
        final int _inputSize = RoomSQLiteQueryStatementExtensions.appendPrefixed(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            final int _itemKeyIndex = CursorUtil.indexOf(_cursor, "time_card_resource_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfTimeCardResourceId = 1;
            final int _cursorIndexOfTimeCardQuantityId = 2;
            final int _cursorIndexOfAttendanceCodeId = 3;
            final int _cursorIndexOfHours = 4;
            final int _cursorIndexOfOvertimeHours = 5;
            final int _cursorIndexOfDoubleHours = 6;
            final LongSparseArray<CyroLiaAttendanceCode> _sparseMap = new LongSparseArray<CyroLiaAttendanceCode>();
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_cursorIndexOfAttendanceCodeId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_cursorIndexOfAttendanceCodeId);
                }
                if (_tmpKey != null) {
                    _sparseMap.put(_tmpKey, null);
                }
            }
            _cursor.moveToPosition(-1);
            // Must run before the second pass. Attendance codes that are not found stay null, and
            // the entry then carries a null code.
            loadAttendanceCodes(_sparseMap);
            while (_cursor.moveToNext()) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                final ArrayList<TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode> _rel = _map.get(_tmpKey_1);
                // A key with no prepared list has its row dropped; no list is created here.
                if (_rel == null) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final long _tmpTimeCardResourceId;
                _tmpTimeCardResourceId = _cursor.getLong(_cursorIndexOfTimeCardResourceId);
                final long _tmpTimeCardQuantityId;
                _tmpTimeCardQuantityId = _cursor.getLong(_cursorIndexOfTimeCardQuantityId);
                final Long _tmpAttendanceCodeId;
                if (_cursor.isNull(_cursorIndexOfAttendanceCodeId)) {
                    _tmpAttendanceCodeId = null;
                } else {
                    _tmpAttendanceCodeId = _cursor.getLong(_cursorIndexOfAttendanceCodeId);
                }
                final Float _tmpHours;
                if (_cursor.isNull(_cursorIndexOfHours)) {
                    _tmpHours = null;
                } else {
                    _tmpHours = _cursor.getFloat(_cursorIndexOfHours);
                }
                final Float _tmpOvertimeHours;
                if (_cursor.isNull(_cursorIndexOfOvertimeHours)) {
                    _tmpOvertimeHours = null;
                } else {
                    _tmpOvertimeHours = _cursor.getFloat(_cursorIndexOfOvertimeHours);
                }
                final Float _tmpDoubleHours;
                if (_cursor.isNull(_cursorIndexOfDoubleHours)) {
                    _tmpDoubleHours = null;
                } else {
                    _tmpDoubleHours = _cursor.getFloat(_cursorIndexOfDoubleHours);
                }
                final CyroLiaEntry _tmpEntry;
                _tmpEntry = new CyroLiaEntry(_tmpId,_tmpTimeCardResourceId,_tmpTimeCardQuantityId,_tmpAttendanceCodeId,_tmpHours,_tmpOvertimeHours,_tmpDoubleHours);
                final Long _tmpRelationKey;
                if (_cursor.isNull(_cursorIndexOfAttendanceCodeId)) {
                    _tmpRelationKey = null;
                } else {
                    _tmpRelationKey = _cursor.getLong(_cursorIndexOfAttendanceCodeId);
                }
                final CyroLiaAttendanceCode _tmpAttendanceCode;
                if (_tmpRelationKey != null) {
                    _tmpAttendanceCode = _sparseMap.get(_tmpRelationKey.longValue());
                } else {
                    _tmpAttendanceCode = null;
                }
                final TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode _item_1;
                _item_1 = new TimeCardRelation.ResourceWithDetails.CyroLiaEntryWithAttendanceCode(_tmpEntry,_tmpAttendanceCode);
                _rel.add(_item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces the value of each requested attendance code _id with its row. Ids with no row keep
     * the caller's value, which is null when called from loadTimeCardEntries.
     */
    public final void loadAttendanceCodes(final LongSparseArray<CyroLiaAttendanceCode> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split the keys into batches that fit SQLite's bind-argument limit.
            RelationUtil.processSparseInChunks(_map, false, (chunk) -> {
                loadAttendanceCodes(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`guid`,`business_unit_id`,`is_employee`,`position`,`code`,`description`,`is_excluded`,`is_active` FROM `ixnotia_attendance_code` WHERE `_id` IN (");
        final int _inputSize = RoomSQLiteQueryStatementExtensions.appendPrefixed(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.indexOf(_cursor, "_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfGuid = 1;
            final int _cursorIndexOfBusinessUnitId = 2;
            final int _cursorIndexOfIsEmployee = 3;
            final int _cursorIndexOfPosition = 4;
            final int _cursorIndexOfCode = 5;
            final int _cursorIndexOfDescription = 6;
            final int _cursorIndexOfIsExcluded = 7;
            final int _cursorIndexOfIsActive = 8;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey == null || !_map.containsKey(_tmpKey)) {
                    continue;
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final boolean _tmpIsEmployee;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEmployee);
                _tmpIsEmployee = _tmp != 0;
                final long _tmpPosition;
                _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final boolean _tmpIsExcluded;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsExcluded);
                _tmpIsExcluded = _tmp_1 != 0;
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_2 != 0;
                final CyroLiaAttendanceCode _item_1;
                _item_1 = new CyroLiaAttendanceCode(_tmpId,_tmpGuid,_tmpBusinessUnitId,_tmpIsEmployee,_tmpPosition,_tmpCode,_tmpDescription,_tmpIsExcluded,_tmpIsActive);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final ResultFlow observeDaySignatures(final long employeeId, final String foremanCode, final ArrayList dates) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ixnotia_day_signature WHERE employee_id =? AND foreman_code =? AND date IN (");
        final int _inputSize = dates.size();
        // Adds one placeholder per date. For example, three dates give three placeholders and 2 +
        // 3 = 5 bind arguments in all.
        PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final String _sql = _stringBuilder.append(") ").toString();
        // All dates go into one statement without batching, so dates.size() + 2 must stay within
        // the bind-argument limit.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(2 + _inputSize, _sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, employeeId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, foremanCode);
        // Dates start at index 3 because indexes 1 and 2 hold employeeId and foremanCode.
        _argIndex = 3;
        // The raw list is cast without a check, so any element that is not a String throws
        // ClassCastException here.
        for (final String _item : (ArrayList<String>) dates) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        return CoroutinesRoom.create(__db, false, new String[]{"ixnotia_day_signature"}, new DaoListCallable(4, this, _stmt));
    }

    /**
     * Emits every signature question of businessUnitId in slot order, each paired with this
     * employee's and foreman's answer for the date when one exists. Unanswered questions carry
     * null answer columns.
     */
    @Override
    public final ResultFlow observeDaySignatureAnswers(final long employeeId, final long businessUnitId, final String foremanCode, final String date) {
        final String _sql = "SELECT _id AS question_id, ixnotia_signature_questions.guid AS question_guid, ixnotia_signature_questions.question, ixnotia_signature_questions.is_yes_no, ixnotia_signature_questions.slot, ixnotia_signature_questions.business_unit_id, ixnotia_day_signature_answer.ID AS signature_day_answer_id, ixnotia_day_signature_answer.guid AS signature_day_answer_guid, ixnotia_day_signature_answer.employee_id, ixnotia_day_signature_answer.answer FROM ixnotia_signature_questions LEFT JOIN ixnotia_day_signature_answer ON question_id =ixnotia_day_signature_answer.signature_question_id AND ((ixnotia_day_signature_answer.employee_id =?  AND ixnotia_day_signature_answer.date =?  AND ixnotia_day_signature_answer.foreman_code =? ) OR signature_day_answer_id IS NULL) WHERE ixnotia_signature_questions.business_unit_id =?  ORDER BY slot ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(4, _sql);
        // Bind order follows the placeholders (employee, date, foreman code, business unit), which
        // differs from the parameter order.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, employeeId);
        _argIndex = 2;
        _statement.bindString(_argIndex, date);
        _argIndex = 3;
        _statement.bindString(_argIndex, foremanCode);
        _argIndex = 4;
        _statement.bindLong(_argIndex, businessUnitId);
        return CoroutinesRoom.create(__db, true, new String[]{"ixnotia_signature_questions",
                "ixnotia_day_signature_answer"}, new DaoResultCallable(this, _statement, 2));
    }

    /**
     * Returns the _id of a ixnotia row with this date, or null when there is none. If
     * several rows share the date, LIMIT 1 without ORDER BY leaves unspecified which one is
     * returned.
     */
    @Override
    public final Long findTimeCardIdByDate(final String date) {
        final String _sql = "SELECT _id FROM ixnotia WHERE date = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
        int _argIndex = 1;
        _statement.bindString(_argIndex, date);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final Long _result;
            // moveToFirst is false on an empty result, which yields null instead of an exception.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
