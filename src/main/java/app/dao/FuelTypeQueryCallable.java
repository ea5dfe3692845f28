/*
 * Runs a fuel type select on the database of the TransmissionDaoImpl and maps every row to a
 * FuelType. Columns are found by name, so their order in the select list does not matter. Each
 * call closes its cursor, but the query is released only in finalize, so it stays held until this
 * object is collected.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model3.FuelType;

public final class FuelTypeQueryCallable implements Callable<List<FuelType>> {
    public final TransmissionDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FuelTypeQueryCallable(TransmissionDaoImpl transmissionDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = transmissionDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final List<FuelType> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // If any of these five columns is missing from the result, getColumnIndexOrThrow
            // throws before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            List<FuelType> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Only ID is null-checked and may be null. is_deleted becomes true for any nonzero
                // value.
                _result.add(new FuelType(_cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId)), _cursor.getString(_cursorIndexOfCode), _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfGuid), _cursor.getInt(_cursorIndexOfIsDeleted) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
