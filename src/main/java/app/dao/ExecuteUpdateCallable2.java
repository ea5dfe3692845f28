package app.dao;

import java.util.concurrent.Callable;

/**
 * Runs the statementPool statement once for one employee. That statement must have exactly one
 * placeholder.
 */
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
    F3.F_2 _stmtPool = _this.statementPool;
    F3.s_2 _db = _this.db;
    final J3.g_2 _stmt = _stmtPool.a();
    int _argIndex = 1;
    // This is bound before the try, so the outer finally does not cover this call.
    _stmt.t(_argIndex, employeeId);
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
    // The result is the same constant whatever the statement changed.
    return _result;
  }
}
