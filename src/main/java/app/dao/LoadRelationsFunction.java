package app.dao;

public final class LoadRelationsFunction implements Xi.l_2 {
  public final IncidentDaoImpl repository;
  public LoadRelationsFunction(IncidentDaoImpl repository) {
    this.repository=repository;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument must be the androidx collection type, or the cast throws ClassCastException.
    this.repository.loadFormPassengers((androidx.collection.s_2) obj);
    // Returns the same constant no matter what was loaded.
    return Ki.H_2.a;
  }
}
