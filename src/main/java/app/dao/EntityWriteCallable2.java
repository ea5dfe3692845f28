/*
 * Hands a PersonMostFamiliarEmail entity to the DAO's incidentAttachmentUpdate3_20 handler inside
 * a database transaction and returns the handler's result.
 */
package app.dao;

import app.model3.Incident;

import java.util.concurrent.Callable;

public final class EntityWriteCallable2 implements Callable {
  public final IncidentDaoImpl dao;

  public final Incident.PersonMostFamiliarEmail entity;

  public EntityWriteCallable2(IncidentDaoImpl dao, Incident.PersonMostFamiliarEmail entity) {
    super();
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object call() {
    androidx.room.RoomDatabase roomDatabase = dao.__db;
    roomDatabase.beginTransaction();
    try {
      // Success is marked only after the handler returns. If it throws, endTransaction rolls the
      // change back and the exception propagates.
      final var _total = dao.incidentAttachmentUpdate3_20.handle(entity);
      roomDatabase.setTransactionSuccessful();
      return _total;
    } finally {
      roomDatabase.endTransaction();
    }
  }
}
