/*
 * Adapts IncidentDaoImpl.loadFormPassengers to a one-argument function: invoke passes its
 * LongSparseArray on and returns Unit.
 */
package app.dao;

public final class LoadRelationsFunction implements kotlin.jvm.functions.Function1 {
  public final IncidentDaoImpl repository;
  public LoadRelationsFunction(IncidentDaoImpl repository) {
    this.repository=repository;
  }

  @Override
  public final Object invoke(Object obj) {
    this.repository.loadFormPassengers((androidx.collection.LongSparseArray) obj);
    return kotlin.Unit.INSTANCE;
  }
}
