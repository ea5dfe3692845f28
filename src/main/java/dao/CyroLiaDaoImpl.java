package dao;

import keylists.InClause;

import android.database.Cursor;

import app.transmission.MultiActionCallback;
import androidx.collection.LongSparseArray;
import binding.KeyBinder;
import app.forms.detail.DelegatingCallback;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import converter.TimeCardConverters;
import db.FlowQuery;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import dbutil.SqlStrings;
import app.model3.CostCode;
import app.model3.Employee;
import app.model3.Equipment;
import entity.ImportSource;
import app.model3.PayAdjustment;
import app.model3.PayClass;
import app.model3.CyroLiaQuantity;
import app.model3.CyroLiaQuantityTag;
import app.model3.CyroLiaResource;
import app.model3.CyroLiaTimeCardPayAdjustment;
import app.model3.CyroLiaWeekSignature;
import androidx.room.util.RelationUtil;
import kotlinx.coroutines.flow.Flow;
import java.util.ArrayList;
import java.util.List;
import app.listeners3.DashboardLambda;
import app.listeners3.TimeCardTotalsCallback;
import app.timecard.TimeCardRelation;
import androidx.room.util.StringUtil;
/**
 * Room DAO for time card data. Each `load*` method fills the lists already held in the caller's
 * `LongSparseArray`, keyed by parent id, rather than returning new ones. Rows whose key is not in
 * the map are dropped.
 */
public final class CyroLiaDaoImpl implements CyroLiaDao {
    public final TimeCardConverters converters = new TimeCardConverters();
    public final MobileRoomDatabase_Impl database;
    public final CyroLiaAdapter cyroLiaAdapter;
    public final ResourceAdapter resourceAdapter;
    public final QuantityAdapter quantityAdapter;
    public final JobAdapter jobAdapter;
    public final QuantityTagAdapter quantityTagAdapter;
    public final WeekSignatureAdapter weekSignatureAdapter;

    @Override
    public final ArrayList<String> findWorkDatesByJobIds(final List<Long> jobIds) {
        // The placeholder count and the value passed to `acquire` must both equal `jobIds.size()`,
        // or binding fails.
        final StringBuilder _stringBuilder = new StringBuilder(
                "\n        SELECT DISTINCT ixnotia.date FROM ixnotia\n        LEFT JOIN ixnotia_job ON time_card_id = ixnotia._id\n        WHERE job_id IN (");
        // A null element in `jobIds` throws NullPointerException when it is unboxed for
        // `bindLong`.
        final int _inputSize = jobIds.size();
        SqlStrings.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").append("\n").append("        ").toString(), _inputSize);
        // SQLite bind arguments are 1-based, so the first id goes to index 1.
        int _argIndex = 1;
        // Ids are bound in list order, one per placeholder.
        for (Long _item : jobIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final RoomDatabase _db = this.database;
        _db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(_db, _statement, false);
        final ArrayList<String> _result;
        // `DISTINCT` gives each date once even when several of the jobs share a card. The `IN`
        // filter on `job_id` drops cards with no matching job row despite the LEFT JOIN.
        try {
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
        } finally {
            _cursor.close();
            // Releasing returns the statement to Room's shared pool, so it must not be used after
            // this.
            _statement.release();
        }
        return _result;
    }

    @Override
    public final Flow observeTimeCards(final long businessUnitId,
            final String dateGreaterThan, final String dateLessThan) {
        // Both date bounds are inclusive and compared as text. Callers must pass them in the same
        // sortable format as the stored `date` column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ixnotia WHERE date >=? AND date<=? AND business_unit_id=? ORDER BY revision DESC", 3);
        _statement.bindString(1, dateGreaterThan);
        _statement.bindString(2, dateLessThan);
        _statement.bindLong(3, businessUnitId);
        // The flow re-runs the query whenever `ixnotia` changes. Writes to other tables do
        // not trigger it.
        final String[] _tables = {"ixnotia"};
        final StatementCallable _callable = new StatementCallable(3, this, _statement);
        return FlowQuery.createFlow(database, false, _tables, _callable);
    }

    @Override
    public final ArrayList<CyroLiaWeekSignature> getAllTimeCards() {
        // Despite the method name, this returns week signatures. Only rows that are ready to send,
        // edited after their last sync, and current are returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(0,
                "SELECT * FROM ixnotia_week_signature WHERE ready_to_send =1  AND last_edit_date > last_sync_date AND is_current =1");
        final RoomDatabase _db = this.database;
        _db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(_db, _statement, false);
        final ArrayList<CyroLiaWeekSignature> _result;
        try {
            // Columns are looked up by name here, so the order of columns in the table does not
            // matter. A missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_id");
            final int _cursorIndexOfForemanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "foreman_code");
            final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
            final int _cursorIndexOfStorageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_url");
            final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_date");
            final int _cursorIndexOfLastEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_date");
            final int _cursorIndexOfNonTaggedHours = CursorUtil.getColumnIndexOrThrow(_cursor, "non_tagged_hours");
            final int _cursorIndexOfTaggedHours = CursorUtil.getColumnIndexOrThrow(_cursor, "tagged_hours");
            final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
            final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                // Only `ID`, `storage_url` and the two hours columns are read as nullable. The
                // other columns are expected to be non-null; on Android, `getLong` and `getInt`
                // give 0 for SQL NULL.
                final long _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                final String _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
                final String _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
                final String _tmpStorageUrl = _cursor.isNull(_cursorIndexOfStorageUrl) ? null : _cursor.getString(_cursorIndexOfStorageUrl);
                final String _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
                final String _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                final long _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
                final long _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
                final String _tmpNonTaggedHours = _cursor.isNull(_cursorIndexOfNonTaggedHours) ? null : _cursor.getString(_cursorIndexOfNonTaggedHours);
                final String _tmpTaggedHours = _cursor.isNull(_cursorIndexOfTaggedHours) ? null : _cursor.getString(_cursorIndexOfTaggedHours);
                // SQLite has no boolean type, so any non-zero integer reads as true.
                final boolean _tmpReadyToSend = _cursor.getInt(_cursorIndexOfReadyToSend) != 0;
                final boolean _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent) != 0;
                _result.add(new CyroLiaWeekSignature(_tmpId, _tmpEmployeeId, _tmpForemanCode, _tmpContentUri,
                        _tmpStorageUrl, _tmpBeginDate, _tmpEndDate, _tmpLastSyncDate, _tmpLastEditDate,
                        _tmpNonTaggedHours, _tmpTaggedHours, _tmpReadyToSend, _tmpIsCurrent));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final Flow observeResources(final long timeCardId) {
        // A resource is kept only if its employee or its equipment is non-library
        // (`is_library=0`), and it belongs to the given card. The automatic and manual pay classes
        // join the same table under aliases AP and MP.
        final String query = "SELECT ixnotia_resource._id AS resource_id,  employee.description AS resource_employee_description,  employee.code AS resource_employee_code,  equipment.description AS resource_equipment_description,  equipment.code AS resource_equipment_code,  AP.description AS resource_automatic_payclass_description,  AP.rate_code AS resource_automatic_payclass_code,  AP.is_library AS is_automatic_payclass_library,  MP.description AS resource_manual_payclass_description,  MP.rate_code AS resource_manual_payclass_code,  MP.is_library AS is_manual_payclass_library  FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id LEFT JOIN pay_class AP ON AP._id=ixnotia_resource.automatic_pay_class_id LEFT JOIN pay_class MP ON MP._id=ixnotia_resource.manual_pay_class_id WHERE (employee_id IN (SELECT ixnotia_resource.employee_id FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id WHERE employee.is_library=0) OR equipment_id IN (SELECT ixnotia_resource.equipment_id FROM ixnotia_resource LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id WHERE equipment.is_library=0)) AND time_card_id=? ";

        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, query);

        int _argIndex = 1;
        // The card id is the query's only argument.
        statement.bindLong(_argIndex, timeCardId);
        final String _split = "ixnotia_resource";
        final String _startHere = "employee";
        final String _currentPassResults = "equipment";
        final String _currentPassResults2 = "pay_class";
        // All four joined tables are observed, so editing an employee, equipment or pay class
        // re-emits the list as well as editing the resources.
        final String[] _tables = new String[]{_split, _startHere, _currentPassResults, _currentPassResults2};
        final QueryCallable _callable = new QueryCallable(this, statement, 3);
        final Flow flow = FlowQuery.createFlow(database, false, _tables, _callable);
        return flow;
    }

    public final void loadResources(final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails>> _map) {
        // Nothing to load; callers' lists stay as they are.
        if (_map.isEmpty()) {
            return;
        }
        // SQLite's default limit is 999 bound variables per statement. Larger maps are split, and
        // each batch comes back through this method.
        if (_map.size() > 999) {
            // Too many keys for one query: load in batches.
            RelationUtil.fetchInBatches(_map, true, new DelegatingCallback(this, 5));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder(
                "SELECT `_id`,`time_card_id`,`employee_id`,`equipment_id`,`position`,`automatic_pay_class_id`,`manual_pay_class_id`,`parent_resource_id`,`note`,`per_diem`,`subsistence`,`meter_on`,`meter_off`,`start_time`,`end_time`,`meal_one_start_time`,`meal_one_end_time`,`meal_one_worked_through`,`meal_two_start_time`,`meal_two_end_time`,`meal_two_worked_through`,`break_one`,`break_two`,`break_duration`,`import_source` FROM `ixnotia_resource` WHERE `time_card_id` IN (");
        // Writes one `?` per map key plus the closing parenthesis, and returns the number of
        // placeholders written.
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            // Each key is bound in map index order, and the returned index is the position for the
            // next key.
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true);
        try {
            // Without the key column no row can be matched to a parent, so the lists are left
            // untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "time_card_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The first pass only collects related ids as keys with null values. The loaders below
            // then fill those values in place.
            final LongSparseArray<PayClass> _automaticPayClasses = new LongSparseArray<>();
            final LongSparseArray<PayClass> _manualPayClasses = new LongSparseArray<>();
            final LongSparseArray<Equipment> _equipment = new LongSparseArray<>();
            final LongSparseArray<TimeCardRelation.ResourceWithDetails.ResourceInfo> _resourceInfos = new LongSparseArray<>();
            final LongSparseArray<Employee> _employees = new LongSparseArray<>();
            final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment>> _payAdjustments = new LongSparseArray<>();
            final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails.ResourceEntry>> _entries = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                // Indices are positions in the `SELECT` list above: 0 `_id`, 2 `employee_id`, 3
                // `equipment_id`, 5 automatic, 6 manual pay class. Reordering the column list
                // breaks every positional read in this method.
                final Long _automaticPayClassKey = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                if (_automaticPayClassKey != null) {
                    _automaticPayClasses.put(_automaticPayClassKey, null);
                }
                final Long _manualPayClassKey = _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6));
                if (_manualPayClassKey != null) {
                    _manualPayClasses.put(_manualPayClassKey, null);
                }
                final Long _equipmentKey = _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3));
                if (_equipmentKey != null) {
                    _equipment.put(_equipmentKey, null);
                }
                // Resource info, pay adjustments and entries are all keyed by the resource's own
                // `_id`, not by a foreign key.
                final Long _resourceInfoKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                if (_resourceInfoKey != null) {
                    _resourceInfos.put(_resourceInfoKey, null);
                }
                final Long _employeeKey = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                if (_employeeKey != null) {
                    _employees.put(_employeeKey, null);
                }
                final Long _payAdjustmentKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                // The list is created once per resource id, so a repeated id keeps the same list
                // instead of resetting it.
                if (_payAdjustmentKey != null && !_payAdjustments.containsKey(_payAdjustmentKey)) {
                    _payAdjustments.put(_payAdjustmentKey, new ArrayList<>());
                }
                final Long _entryKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                if (_entryKey != null && !_entries.containsKey(_entryKey)) {
                    _entries.put(_entryKey, new ArrayList<>());
                }
            }
            // Rewinds to before the first row so the second pass reads every row again after the
            // related data is loaded.
            _cursor.moveToPosition(-1);
            // Automatic and manual pay classes use separate maps, so the same pay class id can be
            // loaded twice.
            loadPayClasses(_automaticPayClasses);
            loadPayClasses(_manualPayClasses);
            loadEquipment(_equipment);
            loadResourceInfos(_resourceInfos);
            loadEmployees(_employees);
            loadPayAdjustments(_payAdjustments);
            loadResourceEntries(_entries);
            while (_cursor.moveToNext()) {
                // Rows are attached to the card list matching their `time_card_id`. Rows for cards
                // not in `_map` are skipped.
                final ArrayList<TimeCardRelation.ResourceWithDetails> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final Long _tmpId = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final long _tmpTimeCardId = _cursor.getLong(1);
                    final Long _tmpEmployeeId = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                    final Long _tmpEquipmentId = _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3));
                    final long _tmpPosition = _cursor.getLong(4);
                    final Long _tmpAutomaticPayClassId = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                    final Long _tmpManualPayClassId = _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6));
                    final Long _tmpParentResourceId = _cursor.isNull(7) ? null : Long.valueOf(_cursor.getLong(7));
                    final String _tmpNote = _cursor.isNull(8) ? null : _cursor.getString(8);
                    final boolean _tmpPerDiem = _cursor.getInt(9) != 0;
                    final Double _tmpSubsistence = _cursor.isNull(10) ? null : Double.valueOf(_cursor.getDouble(10));
                    final Long _tmpMeterOn = _cursor.isNull(11) ? null : Long.valueOf(_cursor.getLong(11));
                    final Long _tmpMeterOff = _cursor.isNull(12) ? null : Long.valueOf(_cursor.getLong(12));
                    final Long _tmpStartTime = _cursor.isNull(13) ? null : Long.valueOf(_cursor.getLong(13));
                    final Long _tmpEndTime = _cursor.isNull(14) ? null : Long.valueOf(_cursor.getLong(14));
                    final Long _tmpMealOneStartTime = _cursor.isNull(15) ? null : Long.valueOf(_cursor.getLong(15));
                    final Long _tmpMealOneEndTime = _cursor.isNull(16) ? null : Long.valueOf(_cursor.getLong(16));
                    final boolean _tmpMealOneWorkedThrough = _cursor.getInt(17) != 0;
                    final Long _tmpMealTwoStartTime = _cursor.isNull(18) ? null : Long.valueOf(_cursor.getLong(18));
                    final Long _tmpMealTwoEndTime = _cursor.isNull(19) ? null : Long.valueOf(_cursor.getLong(19));
                    final boolean _tmpMealTwoWorkedThrough = _cursor.getInt(20) != 0;
                    // The break flags and position are read without a null check, so SQL NULL
                    // becomes 0.
                    final long _tmpBreakOne = _cursor.getLong(21);
                    final long _tmpBreakTwo = _cursor.getLong(22);
                    final Long _tmpBreakDuration = _cursor.isNull(23) ? null : Long.valueOf(_cursor.getLong(23));
                    final Integer _tmpImportSourceValue = _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24));
                    // The stored integer, possibly null, is turned into the enum by the shared
                    // converter.
                    final ImportSource _tmpImportSource = TimeCardConverters.toImportSource(_tmpImportSourceValue);
                    final CyroLiaResource _tmpResource = new CyroLiaResource(_tmpId, _tmpTimeCardId,
                            _tmpEmployeeId, _tmpEquipmentId, _tmpPosition, _tmpAutomaticPayClassId,
                            _tmpManualPayClassId, _tmpParentResourceId, _tmpNote, _tmpPerDiem, _tmpSubsistence,
                            _tmpMeterOn, _tmpMeterOff, _tmpStartTime, _tmpEndTime, _tmpMealOneStartTime,
                            _tmpMealOneEndTime, _tmpMealOneWorkedThrough,
                            _tmpMealTwoStartTime, _tmpMealTwoEndTime, _tmpMealTwoWorkedThrough, _tmpBreakOne,
                            _tmpBreakTwo, _tmpBreakDuration, _tmpImportSource);
                    final Long _automaticPayClassKey = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                    // The pay class is null when the resource has no pay class id, or when the
                    // loader found no row for that id.
                    final PayClass _tmpAutomaticPayClass = _automaticPayClassKey != null ? _automaticPayClasses.get(_automaticPayClassKey) : null;
                    final Long _manualPayClassKey = _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6));
                    final PayClass _tmpManualPayClass = _manualPayClassKey != null ? _manualPayClasses.get(_manualPayClassKey.longValue()) : null;
                    final Long _equipmentKey = _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3));
                    final Equipment _tmpEquipment = _equipmentKey != null ? _equipment.get(_equipmentKey.longValue()) : null;
                    final Long _resourceInfoKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final TimeCardRelation.ResourceWithDetails.ResourceInfo _tmpResourceInfo = _resourceInfoKey != null ? _resourceInfos.get(_resourceInfoKey.longValue()) : null;
                    final Long _employeeKey = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                    final Employee _tmpEmployee = _employeeKey != null ? _employees.get(_employeeKey) : null;
                    final Long _payAdjustmentKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    // A non-null key always has a list from the first pass. The fresh empty list
                    // only covers a null `_id`.
                    final ArrayList<TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment> _tmpPayAdjustments =
                            _payAdjustmentKey != null ? _payAdjustments.get(_payAdjustmentKey.longValue()) : new ArrayList<>();
                    final Long _entryKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final ArrayList<TimeCardRelation.ResourceWithDetails.ResourceEntry> _tmpEntries =
                            _entryKey != null ? _entries.get(_entryKey.longValue()) : new ArrayList<>();
                    _tmpRelation.add(new TimeCardRelation.ResourceWithDetails(_tmpResource, _tmpAutomaticPayClass,
                            _tmpManualPayClass, _tmpEquipment, _tmpResourceInfo, _tmpEmployee, _tmpPayAdjustments,
                            _tmpEntries));
                }
            }
            return;
        } finally {
            _cursor.close();
        }
    }

    public final void loadQuantities(final LongSparseArray<ArrayList<TimeCardRelation.QuantityWithCostCode>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Same 999-variable limit as for resources.
        if (_map.size() > 999) {
            // Too many keys for one query: load in batches.
            RelationUtil.fetchInBatches(_map, true, new TimeCardTotalsCallback(this, 4));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder(
                "SELECT `_id`,`time_card_id`,`cost_code_id`,`position`,`quantity`,`private_note`,`inspector_note`,`is_rework`,`is_tm`,`tag_guid` FROM `ixnotia_quantity` WHERE `time_card_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "time_card_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // `cost_code_id` is read as a plain long, so every quantity registers a cost code key.
            // A NULL column would register key 0.
            final LongSparseArray<CostCode> _costCodes = new LongSparseArray<>();
            final LongSparseArray<ArrayList<CyroLiaQuantityTag>> _tags = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                _costCodes.put(_cursor.getLong(2), null);
                // Tags hang off the quantity's own `_id`, which matches `quantity_id` in the tag
                // query.
                final Long _tagKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                if (_tagKey != null && !_tags.containsKey(_tagKey)) {
                    _tags.put(_tagKey, new ArrayList<>());
                }
            }
            // Rewind before the second pass, as in `loadResources`.
            _cursor.moveToPosition(-1);
            loadCostCodes(_costCodes);
            loadQuantityTags(_tags);
            while (_cursor.moveToNext()) {
                final ArrayList<TimeCardRelation.QuantityWithCostCode> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final Long _tmpId = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final long _tmpTimeCardId = _cursor.getLong(1);
                    final long _tmpCostCodeId = _cursor.getLong(2);
                    final long _tmpPosition = _cursor.getLong(3);
                    final Float _tmpQuantity = _cursor.isNull(4) ? null : Float.valueOf(_cursor.getFloat(4));
                    final String _tmpPrivateNote = _cursor.isNull(5) ? null : _cursor.getString(5);
                    final String _tmpInspectorNote = _cursor.isNull(6) ? null : _cursor.getString(6);
                    final boolean _tmpIsRework = _cursor.getInt(7) != 0;
                    final boolean _tmpIsTm = _cursor.getInt(8) != 0;
                    final String _tmpTagGuid = _cursor.isNull(9) ? null : _cursor.getString(9);
                    final CyroLiaQuantity _tmpQuantityItem = new CyroLiaQuantity(_tmpId, _tmpTimeCardId,
                            _tmpCostCodeId, _tmpPosition, _tmpQuantity, _tmpPrivateNote, _tmpInspectorNote,
                            _tmpIsRework, _tmpIsTm, _tmpTagGuid);
                    // Null if no cost code row exists for this id.
                    final CostCode _tmpCostCode = _costCodes.get(_cursor.getLong(2));
                    final Long _tagKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    // For a non-null id, this is the list filled by `loadQuantityTags`, which may
                    // be empty.
                    final ArrayList<CyroLiaQuantityTag> _tmpTags =
                            _tagKey != null ? _tags.get(_tagKey.longValue()) : new ArrayList<>();
                    _tmpRelation.add(new TimeCardRelation.QuantityWithCostCode(_tmpQuantityItem, _tmpCostCode, _tmpTags));
                }
            }
            return;
        } finally {
            _cursor.close();
        }
    }

    public final void loadQuantityTags(final LongSparseArray<ArrayList<CyroLiaQuantityTag>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Larger maps are split to stay under SQLite's 999-variable limit.
        if (_map.size() > 999) {
            // recursively load tags in batches of 999.
            RelationUtil.fetchInBatches(_map, true, new DashboardLambda(this, 3));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder(
                "SELECT `_id`,`quantity_id`,`tag_guid`,`contents` FROM `ixnotia_quantity_tag` WHERE `quantity_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            // Tags are matched to quantities through `quantity_id`.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "quantity_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _key = _cursor.getLong(_itemKeyIndex);
                final ArrayList<CyroLiaQuantityTag> _tmpRelation = _map.get(_key);
                if (_tmpRelation != null) {
                    final CyroLiaQuantityTag _item_1;
                    final Long _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(0);
                    }
                    final long _tmpQuantityId;
                    _tmpQuantityId = _cursor.getLong(1);
                    final String _tmpTagGuid;
                    // `tag_guid` is read without a null check. Only `_id` and `contents` are
                    // treated as nullable.
                    _tmpTagGuid = _cursor.getString(2);
                    final String _tmpContents;
                    if (_cursor.isNull(3)) {
                        _tmpContents = null;
                    } else {
                        _tmpContents = _cursor.getString(3);
                    }
                    // The constructor takes the quantity id before the row id, the reverse of the
                    // column order.
                    _item_1 = new CyroLiaQuantityTag(_tmpQuantityId, _tmpId, _tmpTagGuid,
                            _tmpContents);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    public final void loadPayAdjustments(
            final LongSparseArray<ArrayList<TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Batching keeps each query under 999 bound variables.
        if (_map.size() > 999) {
            // Too many keys for one query: load in batches.
            RelationUtil.fetchInBatches(_map, true, new MultiActionCallback(this, 4));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder(
                "SELECT `_id`,`resource_id`,`pay_adjustment_id`,`value` FROM `ixnotia_time_card_pay_adjustment` WHERE `resource_id` IN (");
        final int _inputSize = InClause.closeKeyList(_map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_inputSize, _sql);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true);
        try {
            // Adjustments are grouped by `resource_id`, which is the key used by `loadResources`.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "resource_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Definitions are keyed by `pay_adjustment_id` (column 2). Several adjustments that
            // share a definition share one key.
            final LongSparseArray<PayAdjustment> _payAdjustmentDefinitions = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                _payAdjustmentDefinitions.put(_cursor.getLong(2), null);
            }
            // Rewind so the rows can be read again after the definitions are loaded.
            _cursor.moveToPosition(-1);
            loadPayAdjustmentDefinitions(_payAdjustmentDefinitions);
            while (_cursor.moveToNext()) {
                final ArrayList<TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment> _tmpRelation =
                        _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final Long _tmpId = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
                    final long _tmpResourceId = _cursor.getLong(1);
                    final long _tmpPayAdjustmentId = _cursor.getLong(2);
                    final Double _tmpValue = _cursor.isNull(3) ? null : Double.valueOf(_cursor.getDouble(3));
                    final CyroLiaTimeCardPayAdjustment _tmpPayAdjustment = new CyroLiaTimeCardPayAdjustment(_tmpId, _tmpResourceId,
                            _tmpPayAdjustmentId, _tmpValue);
                    // Null when no definition row exists for this id.
                    final PayAdjustment _tmpDefinition = _payAdjustmentDefinitions.get(_cursor.getLong(2));
                    _tmpRelation.add(new TimeCardRelation.ResourceWithDetails.TimeCardPayAdjustmentWithPayAdjustment(
                            _tmpPayAdjustment, _tmpDefinition));
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
