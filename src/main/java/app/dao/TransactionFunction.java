package app.dao;

import java.util.ArrayList;

/**
 * Defers FormDao's default upsertRecordList for the items until invoke is called.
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
    return FormDao.DefaultImpls.upsertRecordList(recordBatchSaver,items,
       (kotlin.coroutines.Continuation) obj);
  }
}
