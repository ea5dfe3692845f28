package app.dao;

import java.util.ArrayList;

/**
 * Defers a batch save of items to FormDao.RecordBatchSaver.saveBatch until invoke is called.
 */
public final class TransactionFunction implements kotlin.jvm.functions.Function1 {
  public final IncidentDaoImpl repository;

  public final ArrayList items;
  public TransactionFunction(IncidentDaoImpl repository, ArrayList items) {
    this.repository=repository;
    this.items=items;
  }

  @Override
  public final Object invoke(Object obj) {
    IncidentDaoImpl recordBatchSaver = repository;
    // The invoke argument must be an kotlin.coroutines.Continuation, or the cast throws ClassCastException.
    return FormDao.RecordBatchSaver.saveBatch(recordBatchSaver,items,
       (kotlin.coroutines.Continuation) obj);
  }
}
