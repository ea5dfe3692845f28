/*
 * Runs one of two Room selects, chosen by kind. Kind 0 maps rows to MeetingEmployeeJoin using the
 * database of a MeetingDaoImpl; any other kind maps rows to CyroLiaCostCode using the database of
 * a TimeCardDaoImpl. Both branches read columns by position, so each query's select list must
 * follow the order of the constructor arguments. Each call closes its cursor, and finalize
 * releases the query for every kind.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import meeting.MeetingEmployeeJoin;
import app.timecard.CyroLiaCostCode;

public final class MixedResultCallable implements Callable<Object> {
    // Selects which DAO query this callable runs.
    public final int kind;
    /**
     * The owner must be a MeetingDaoImpl for kind 0 and a TimeCardDaoImpl for any other kind, or
     * the cast throws a ClassCastException.
     */
    public final Object owner;
    public final RoomSQLiteQuery statement;

    public MixedResultCallable(Object owner, RoomSQLiteQuery roomSQLiteQuery, int kind) {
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
                        // Only columns 3 and 4 are null-checked; columns 0 through 2 are read
                        // directly.
                        _result.add(new MeetingEmployeeJoin(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3)), _cursor.isNull(4) ? null : _cursor.getString(4)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            default: {
                Cursor _cursor = DBUtil.query(((TimeCardDaoImpl) this.owner).database, this.statement, false);
                try {
                    List<CyroLiaCostCode> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Fourteen columns are read by position, 0 through 13, with no null
                        // checks. Columns 3 to 5 are read as ints and the rest after column 0 as
                        // strings.
                        _result.add(new CyroLiaCostCode(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2), _cursor.getInt(3), _cursor.getInt(4), _cursor.getInt(5), _cursor.getString(6), _cursor.getString(7), _cursor.getString(8), _cursor.getString(9), _cursor.getString(10), _cursor.getString(11), _cursor.getString(12), _cursor.getString(13)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the same statement, so the query is freed here whatever the kind.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
