/*
 * Runs the WorkRecordDao's shared statement held in attachmentAdapter once, inside a transaction,
 * with no values bound, and returns Unit.
 */
package app.dao;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
  public final WorkRecordDao database;

  public TransactionCallable(final WorkRecordDao database) {
    this.database = database;
  }

  @Override
  public final Object call() {
    final WorkRecordDao _this = this.database;
    androidx.room.SharedSQLiteStatement _stmtPool = _this.attachmentAdapter;
    androidx.room.RoomDatabase _db = _this.database;
    // The pooled statement is handed back in the outer finally, and a failed update leaves the
    // transaction unmarked, so endTransaction rolls it back.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = _stmtPool.acquire();
    final kotlin.Unit _result;
    try {
      _db.beginTransaction();
      try {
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
