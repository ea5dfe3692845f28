/*
 * Each branch runs the stored query against its owner's database and closes the cursor in a
 * finally block. Query release differs by kind: kind 1 releases the query inside call() itself,
 * while finalize releases it for kinds 0 and 2 and otherwise hands off to super.finalize. The
 * owner must be the DAO type that the kind expects, or the cast fails.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import meeting.MeetingEmployeeJoin;
import app.model3.LeadingIndicator;

/**
 * Kind 0 lists meeting employees from a MeetingDaoImpl. Kind 1 lists leading indicators from
 * a WorkRecordDao. Other kinds return a single count from a TimeCardDaoImpl.
 */
public final class MixedListCallable implements Callable<Object> {
    // Selects which DAO query this callable runs.
    public final int kind;
    /**
     * Its runtime type must be MeetingDaoImpl for kind 0, WorkRecordDao for kind 1 and
     * TimeCardDaoImpl for any other kind.
     */
    public final Object owner;
    public final RoomSQLiteQuery statement;

    public MixedListCallable(Object owner, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Cursor _cursor = DBUtil.query(((MeetingDaoImpl) this.owner).__db, this.statement, false);
                try {
                    List<MeetingEmployeeJoin> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read by position, 0 through 4. Columns 3 and 4 may be NULL
                        // and map to null, so the select order must follow the MeetingEmployeeJoin
                        // constructor.
                        _result.add(new MeetingEmployeeJoin(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3)), _cursor.isNull(4) ? null : _cursor.getString(4)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            case 1: {
                // The query is kept in a local variable so that the finally block can release the
                // same object after the cursor closes.
                RoomSQLiteQuery statement = this.statement;
                Cursor _cursor = DBUtil.query(((WorkRecordDao) this.owner).database, statement, false);
                try {
                    // Columns are found by name, and a missing column throws before any row is
                    // read. The item_order column feeds the sort-order argument.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
                    int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
                    int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                    List<LeadingIndicator> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Only description is null-checked. is_active counts as true for any
                        // nonzero value.
                        LeadingIndicator _item = new LeadingIndicator(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfGuid), _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription), _cursor.getLong(_cursorIndexOfBusinessUnitId), _cursor.getInt(_cursorIndexOfSortOrder), _cursor.getInt(_cursorIndexOfActive) != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Because the query is released here, running call() a second time on a kind 1
                    // instance would reuse a query that has already been released.
                    statement.release();
                }
            }
            default: {
                Cursor _cursor = DBUtil.query(((TimeCardDaoImpl) this.owner).database, this.statement, false);
                try {
                    // Only the first column of the first row is read, and any further rows are
                    // ignored. An empty result gives 0 instead of null.
                    return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 2 is named here, while call() reaches it through its default branch. Kind 1 is left
        // out because call() already released its query.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
