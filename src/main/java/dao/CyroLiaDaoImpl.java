/*
 * Reads time-card data from a Room database, either as flows that re-run a query when the watched
 * tables change or as a one-off blocking read. Each method binds its parameters into a pooled
 * statement in placeholder order. Flow methods hand the statement to a callable that
 * FlowQuery.createFlow runs against `database`. The blocking method walks the cursor itself,
 * turning rows into week signatures, and releases the statement when done.
 */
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
    public final Flow observeTimeCards(final long businessUnitId,
            final String dateGreaterThan, final String dateLessThan) {
        // The placeholders bind as 1 = lower date, 2 = upper date, 3 = business unit, and both
        // date bounds are inclusive. A row dated exactly `dateLessThan` is returned. Dates are
        // compared as text, so the bound strings must share the stored format for the range to
        // hold.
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
        // The query has no placeholders, so nothing is bound. A signature is returned only if it
        // is ready to send, is current, and was edited after its last sync. For example,
        // last_edit_date 200 and last_sync_date 150 qualify, while equal values do not.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(0,
                "SELECT * FROM ixnotia_week_signature WHERE ready_to_send =1  AND last_edit_date > last_sync_date AND is_current =1");
        final RoomDatabase _db = this.database;
        // This read blocks the calling thread, and Room's check throws if the call is made from
        // inside a suspending transaction.
        _db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(_db, _statement, false);
        final ArrayList<CyroLiaWeekSignature> _result;
        try {
            // Column positions are resolved once, before the loop, and a missing column throws
            // here rather than failing partway through the rows.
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
            // The list is sized from the row count, and an empty result gives an empty list, not
            // null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Only ID, storage_url and the two hour columns are null-checked, so a row may
                // have a null ID, for example before it has been assigned one.
                final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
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
                // Flags are stored as integers, so any non-zero value reads as true (1 gives true,
                // 0 gives false).
                final boolean _tmpReadyToSend = _cursor.getInt(_cursorIndexOfReadyToSend) != 0;
                final boolean _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent) != 0;
                _result.add(new CyroLiaWeekSignature(_tmpId, _tmpEmployeeId, _tmpForemanCode, _tmpContentUri,
                        _tmpStorageUrl, _tmpBeginDate, _tmpEndDate, _tmpLastSyncDate, _tmpLastEditDate,
                        _tmpNonTaggedHours, _tmpTaggedHours, _tmpReadyToSend, _tmpIsCurrent));
            }
        } finally {
            // Closing the cursor and releasing the statement happen in `finally`, so the pooled
            // statement goes back even if a column lookup throws. The statement must not be
            // touched after release.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final Flow observeResources(final long timeCardId) {
        // The LEFT JOINs keep a resource row even when its employee, equipment or either pay class
        // is missing; the joined columns then come back NULL. The same pay_class table is joined
        // twice under the aliases AP and MP, giving separate automatic and manual pay class
        // columns. The WHERE keeps only resources whose employee or equipment has is_library = 0.
        // A resource linked only to library equipment is dropped, for example.
        final String query = "SELECT ixnotia_resource._id AS resource_id,  employee.description AS resource_employee_description,  employee.code AS resource_employee_code,  equipment.description AS resource_equipment_description,  equipment.code AS resource_equipment_code,  AP.description AS resource_automatic_payclass_description,  AP.rate_code AS resource_automatic_payclass_code,  AP.is_library AS is_automatic_payclass_library,  MP.description AS resource_manual_payclass_description,  MP.rate_code AS resource_manual_payclass_code,  MP.is_library AS is_manual_payclass_library  FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id LEFT JOIN pay_class AP ON AP._id=ixnotia_resource.automatic_pay_class_id LEFT JOIN pay_class MP ON MP._id=ixnotia_resource.manual_pay_class_id WHERE (employee_id IN (SELECT ixnotia_resource.employee_id FROM ixnotia_resource LEFT JOIN employee ON employee._id=ixnotia_resource.employee_id WHERE employee.is_library=0) OR equipment_id IN (SELECT ixnotia_resource.equipment_id FROM ixnotia_resource LEFT JOIN equipment ON equipment._id=ixnotia_resource.equipment_id WHERE equipment.is_library=0)) AND time_card_id=? ";

        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, query);

        int _argIndex = 1;
        // The only placeholder is the time_card_id filter at the end of the query.
        statement.bindLong(_argIndex, timeCardId);
        final String _split = "ixnotia_resource";
        final String _startHere = "employee";
        final String _currentPassResults = "equipment";
        final String _currentPassResults2 = "pay_class";
        // All four joined tables are watched, so editing an employee, equipment or pay class
        // description re-emits the flow, not just changes to ixnotia_resource.
        final String[] _tables = new String[]{_split, _startHere, _currentPassResults, _currentPassResults2};
        final QueryCallable _callable = new QueryCallable(this, statement, 3);
        final Flow flow = FlowQuery.createFlow(database, false, _tables, _callable);
        return flow;
    }
}
