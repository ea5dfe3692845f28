package app.dao;

import android.database.Cursor;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import app.model3.Attachment3;

/**
 * Reads every row of the query into Attachment3 objects.
 */
public final class LoadInspectionsCallable implements Callable {
  public final WorkRecordDao database;

  public final F3.w_2 query;

  public LoadInspectionsCallable(final WorkRecordDao database, final F3.w_2 query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    final WorkRecordDao _this =this.database;
    final MobileRoomDatabase_Impl _db = _this.db;
    final F3.w_2 _sql= query;
    final Cursor _cursor = H3.c_2.d(_db, _sql, false);
    try {
        // Column positions come from these names, not fixed numbers, so the select order may
        // change. The names must still be present.
        final int _cursorIndexOfId = H3.a_2.b(_cursor, "ID");
        final int _cursorIndexOfGuid = H3.a_2.b(_cursor, "Guid");
        final int _cursorIndexOfName = H3.a_2.b(_cursor, "Name");
        final int _cursorIndexOfType = H3.a_2.b(_cursor, "Type");
        final int _cursorIndexOfIsActive = H3.a_2.b(_cursor, "IsActive");
        final int _cursorIndexOfBusinessUnit = H3.a_2.b(_cursor, "BusinessUnit");
        final int _cursorIndexOfItemOrder = H3.a_2.b(_cursor, "ItemOrder");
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
          // The Type text is turned into the enum by WorkRecordDao.stringToNearMissOptionType.
          _tmpType =WorkRecordDao.stringToNearMissOptionType(_tmp);
          final long _tmpIsActive;
          // IsActive is kept as the stored number, not turned into a boolean.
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
        _cursor.close();
        // Runs in the same finally as close(), so it happens even if reading a row throws.
        _sql.e();
      }
  }
}
