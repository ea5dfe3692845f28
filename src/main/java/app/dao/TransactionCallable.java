package app.dao;

import java.util.concurrent.Callable;

/**
 * Runs the updateStatementPool statement once, with no bound arguments. The inner finally runs
 * before the statement goes back through _stmtPool.c.
 */
public final class TransactionCallable implements Callable {
  public final WorkRecordDao database;

  public TransactionCallable(final WorkRecordDao database) {
    this.database = database;
  }

  @Override
  public final Object call() {
    final WorkRecordDao _this = this.database;
    F3.F_2 _stmtPool = _this.updateStatementPool;
    F3.s_2 _db = _this.db;
    final J3.g_2 _stmt = _stmtPool.a();
    final Ki.H_2 _result;
    try {
      _db.c();
      try {
        _stmt.b0();
        _db.q();
        _result = Ki.H_2.a;
      } finally {
        _db.l();
      }
    } finally {
      _stmtPool.c(_stmt);
    }
    // Always the same constant, whatever the statement changed.
    return _result;
  }
}
