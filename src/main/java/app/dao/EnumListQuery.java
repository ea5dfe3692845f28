/*
 * Runs a query once and maps every row to an AcigOption, turning the text in the Type column into
 * an AcigCategory. Columns are looked up by name and rows are read in cursor order. The finally
 * block closes the cursor and releases the statement, so each instance runs its statement once.
 */
package app.dao;

import android.database.Cursor;

import app.model3.AcigOption;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Multi-row query returning a list of {@link AcigOption}, converting the stored type name to its enum.
 */
public final class EnumListQuery implements Callable {
    /**
     * Only its database is used, to open the cursor.
     */
    public final WorkRecordDao owner;
    public final androidx.room.RoomSQLiteQuery statement;

    public EnumListQuery(WorkRecordDao owner, androidx.room.RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public Object call() {
        MobileRoomDatabase_Impl db = owner.database;
        androidx.room.RoomSQLiteQuery _sql = statement;
        // No transaction is opened here; the single query is read directly.
        Cursor _cursor = androidx.room.util.DBUtil.query(db, _sql, false);
        try {
            int _cursorIndexOfID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
            int _cursorIndexOfOption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Option");
            int _cursorIndexOfItemOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ItemOrder");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
            int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
            int _cursorIndexOfBusinessUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnit");
            // The list is pre-sized to the row count; an empty result gives an empty list, never
            // null.
            ArrayList<AcigOption> _result = new ArrayList<AcigOption>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AcigOption _item;
                final long _tmpID;
                _tmpID = _cursor.getLong(_cursorIndexOfID);
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                final String _tmpOption;
                _tmpOption = _cursor.getString(_cursorIndexOfOption);
                final int _tmpItemOrder;
                _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
                final AcigOption.AcigCategory _tmpType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                // The match is exact and case-sensitive: "Category" maps, but "category" throws. A
                // NULL Type makes the switch itself throw NullPointerException before any case is
                // tried.
                switch (_tmp) {
                    case "Commitment":
                        _tmpType = AcigOption.AcigCategory.Commitment;
                        break;
                    case "Occupation":
                        _tmpType = AcigOption.AcigCategory.Occupation;
                        break;
                    case "Category":
                        _tmpType = AcigOption.AcigCategory.Category;
                        break;
                    case "Unsupported":
                        _tmpType = AcigOption.AcigCategory.Unsupported;
                        break;
                    default:
                        // One unknown value fails the whole call, so no partial list is returned;
                        // the finally block still closes the cursor and runs statement.release().
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
                }
                final long _tmpIsActive;
                // IsActive is kept as a long rather than converted to a boolean, and BusinessUnit
                // is likewise a plain long.
                _tmpIsActive = _cursor.getLong(_cursorIndexOfIsActive);
                final long _tmpBusinessUnit;
                _tmpBusinessUnit = _cursor.getLong(_cursorIndexOfBusinessUnit);
                _item = new AcigOption(_tmpID, _tmpValue, _tmpOption, _tmpItemOrder, _tmpType, _tmpIsActive, _tmpBusinessUnit);
                _result.add(_item);
            }
            // Returned only after every row has converted; the finally block still runs first.
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor closes, on success and on failure alike.
            statement.release();
        }
    }
}
