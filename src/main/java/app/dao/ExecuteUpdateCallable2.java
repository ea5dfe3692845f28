/*
 * Runs the WorkRecordDao's shared statement in deleteQueryStatement once, bound to an employee id,
 * inside its own transaction, and returns Unit when it succeeds.
 */
package app.dao;

import java.util.concurrent.Callable;

public final class ExecuteUpdateCallable2 implements Callable {
  public final WorkRecordDao database;

  public final long employeeId;

  public ExecuteUpdateCallable2(final WorkRecordDao database, final long employeeId) {
    this.database = database;
    this.employeeId = employeeId;
  }

  @Override
  public final Object call() {
    final WorkRecordDao _this = this.database;
    androidx.room.SharedSQLiteStatement _stmtPool = _this.deleteQueryStatement;
    androidx.room.RoomDatabase _db = _this.database;
    // The statement comes from the shared pool, and the outer finally hands it back even if the
    // transaction throws, so later calls can acquire it again.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = _stmtPool.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, employeeId);
    final kotlin.Unit _result;
    try {
      _db.beginTransaction();
      try {
        // setTransactionSuccessful runs only if the update returns normally; on an exception
        // endTransaction rolls the change back.
        _stmt.executeUpdateDelete();
        _db.setTransactionSuccessful();
        _result = kotlin.Unit.INSTANCE;
      } finally {
        _db.endTransaction();
      }
    } finally {
      _stmtPool.release(_stmt);
    }
    return _result;
  }
}
