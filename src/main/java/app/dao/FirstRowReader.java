/*
 * Runs a prepared Room query and maps only its first row into an EditFollowUpInspectionItem,
 * returning null when the query yields no rows. The cursor is closed on every path. call never
 * releases the pooled query, so it can run more than once; the query is released only when this
 * object is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.database.migrations.TypeConverters;
import app.model3.InspectionItem;
import inspection.EditFollowUpInspectionItem;

import java.util.concurrent.Callable;

public final class FirstRowReader implements Callable<EditFollowUpInspectionItem> {
  public final InspectionDao dao;

  public final RoomSQLiteQuery query;

  public FirstRowReader(InspectionDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    // Returns the query and its bound arguments to Room's pool.
    query.release();
  }

  @Override
  public EditFollowUpInspectionItem call() {
    final InspectionDao r = dao;
    // false means the cursor is not copied into memory, so it stays open on the database until the
    // finally block closes it.
    final Cursor cursor = DBUtil.query(r.database, query, false);
    try {
      final EditFollowUpInspectionItem _result;
      // Columns are read by position in the order the query selects them.
      if(cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = cursor.getLong(0);
        final String _tmpText;
        _tmpText = cursor.getString(1);
        final String _tmpText_1;
        _tmpText_1 = cursor.getString(2);
        final int _tmpInt;
        _tmpInt = cursor.getInt(3);
        final InspectionItem.ItemTypeValue _followUpStatus;
        // Column 3 holds an integer code that TypeConverters maps to the follow-up status enum.
        _followUpStatus = TypeConverters.toSelectionEnum(_tmpInt);
        final int _tmpIndex;
        _tmpIndex = cursor.getInt(4);
        final String _tmpQuestion;
        _tmpQuestion = cursor.getString(5);
        final String _tmpEmail;
        _tmpEmail = cursor.getString(6);
        final boolean _tmpSendEmail;
        final int _tmp;
        _tmp = cursor.getInt(7);
        // Any nonzero value in column 7 counts as true.
        _tmpSendEmail = _tmp != 0;
        _result = new EditFollowUpInspectionItem(_tmpId,_tmpText,_tmpText_1,_followUpStatus,_tmpIndex,_tmpQuestion,_tmpEmail,_tmpSendEmail);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }
}
