/*
 * Runs the incidentAttachmentUpdate3_16 handler on the given PersonInChargeEmail inside a
 * transaction and returns its int result boxed; if handle throws, the transaction ends without
 * being marked successful and rolls back.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.model3.Incident;

import java.util.concurrent.Callable;

public final class RowCountTask implements Callable<Integer> {
  public final Incident.PersonInChargeEmail request;

  public final IncidentDaoImpl dao;

  public RowCountTask(IncidentDaoImpl dao, Incident.PersonInChargeEmail request) {
    this.dao = dao;
    this.request = request;
  }

  @Override
  public Integer call() {
    final IncidentDaoImpl r = dao;
    final RoomDatabase _db = r.__db;
    _db.beginTransaction();
    try {
      final int _result;
      _result = r.incidentAttachmentUpdate3_16.handle(this.request);
      _db.setTransactionSuccessful();
      return Integer.valueOf(_result);
    } finally {
      _db.endTransaction();
    }
  }
}
