/*
 * Runs a prepared Room query against the DAO's database and turns each result row into a
 * SelectionState.Category, returning them all as a list. Columns are read by fixed position rather
 * than by name, so the query must select id, name, the not-applicable, total and completed counts,
 * and the selection flag in exactly that order. The statement stays unreleased across calls and is
 * released only when this object is finalized.
 */
package app.dao;

import android.database.Cursor;

import inspection.SelectionState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CountedRowQuery implements Callable {
  public final InspectionDao dao;

  public final androidx.room.RoomSQLiteQuery _statement;

  public CountedRowQuery(InspectionDao dao, androidx.room.RoomSQLiteQuery statement) {
    super();
    this.dao = dao;
    this._statement = statement;
  }

  @Override
  public final Object call() {
    InspectionDao inspectionDao = dao;
    // Opens a fresh cursor on every call, so call() can run repeatedly on the same statement.
    final Cursor _cursor = androidx.room.util.DBUtil.query(inspectionDao.database, _statement, false);
    try {
      // These positions are hard-coded instead of looked up with getColumnIndexOrThrow, so a
      // reordered SELECT misassigns values without any error.
      final var _cursorIndexOfId = 0;
      final var _cursorIndexOfName = 1;
      final var _cursorIndexOfNotApplicableQuestionCount = 2;
      final var _cursorIndexOfTotalQuestionCount = 3;
      final var _cursorIndexOfCompletedQuestionCount = 4;
      final var _cursorIndexOfIsSelected = 5;
      // Presized from the row count; a query with no rows returns an empty list, never null.
      List it = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final var _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpNotApplicableQuestionCount;
        _tmpNotApplicableQuestionCount = _cursor.getInt(_cursorIndexOfNotApplicableQuestionCount);
        final int _tmpTotalQuestionCount;
        _tmpTotalQuestionCount = _cursor.getInt(_cursorIndexOfTotalQuestionCount);
        final int _tmpCompletedQuestionCount;
        _tmpCompletedQuestionCount = _cursor.getInt(_cursorIndexOfCompletedQuestionCount);
        final boolean _tmpIsSelected;
        // Any nonzero stored value counts as selected, so 1 or 2 gives true and only 0 gives
        // false.
        _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
        final var _item = new SelectionState.Category(_tmpId, _tmpName, _tmpNotApplicableQuestionCount, _tmpTotalQuestionCount, _tmpCompletedQuestionCount, _tmpIsSelected);
        it.add(_item);
      }
      return it;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // Releasing in finalize instead of at the end of call keeps the statement usable for every
    // call() on this object.
    _statement.release();
  }
}
