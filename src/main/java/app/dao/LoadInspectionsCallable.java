/*
 * Runs a query given at construction and maps each row to an Attachment3 with id, guid, name,
 * type, active value, business unit and item order. It opens no transaction, finds columns by
 * name, and releases the query when it finishes, so each instance serves a single call.
 */
package app.dao;

import android.database.Cursor;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import app.model3.Attachment3;

public final class LoadInspectionsCallable implements Callable {
  public final WorkRecordDao database;

  public final androidx.room.RoomSQLiteQuery query;

  public LoadInspectionsCallable(final WorkRecordDao database, final androidx.room.RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    final WorkRecordDao _this =this.database;
    final MobileRoomDatabase_Impl _db = _this.database;
    final androidx.room.RoomSQLiteQuery _sql= query;
    final Cursor _cursor = androidx.room.util.DBUtil.query(_db, _sql, false);
    try {
        // Columns are found by name, so the query may return them in any order, but each named
        // column must exist or getColumnIndexOrThrow throws IllegalArgumentException.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
        final int _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
        final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
        final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
        final int _cursorIndexOfBusinessUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnit");
        final int _cursorIndexOfItemOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ItemOrder");
        final List<Attachment3> _result = new ArrayList<Attachment3>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpGuid;
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final Attachment3.NearMissOptionType _tmpType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          // The stored text is turned into the enum by WorkRecordDao.stringToNearMissOptionType.
          _tmpType =WorkRecordDao.stringToNearMissOptionType(_tmp);
          final long _tmpIsActive;
          // IsActive is kept as a long, not converted to a boolean.
          _tmpIsActive = _cursor.getLong(_cursorIndexOfIsActive);
          final long _tmpBusinessUnit;
          _tmpBusinessUnit = _cursor.getLong(_cursorIndexOfBusinessUnit);
          final long _tmpItemOrder;
          _tmpItemOrder = _cursor.getLong(_cursorIndexOfItemOrder);
          final Attachment3 _item = new Attachment3(_tmpId,_tmpGuid,_tmpName,_tmpType,_tmpIsActive,_tmpBusinessUnit,_tmpItemOrder);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing the cursor and releasing the query both sit in finally, so they run whether the
        // mapping returns or throws.
        _cursor.close();
        _sql.release();
      }
  }
}
