/*
 * Runs employeeUpdate.handle on one phone record inside a database transaction and returns its int
 * result, boxed, as the Callable value. setTransactionSuccessful runs only after handle returns,
 * so if handle throws, endTransaction in the finally block rolls the change back.
 */
package app.dao;

import app.model3.Incident;

import java.util.concurrent.Callable;

@SuppressWarnings({"deprecation", "unchecked"})
public final class DeleteDiaryTask implements Callable {
  public final IncidentDaoImpl incidentDaoImpl;

  public final Incident.PersonInChargePhone personInChargePhone;

  public DeleteDiaryTask(final IncidentDaoImpl incidentDaoImpl,
      final Incident.PersonInChargePhone personInChargePhone) {
    this.incidentDaoImpl = incidentDaoImpl;
    this.personInChargePhone = personInChargePhone;
  }

  @Override
  public final Object call() {
    this.incidentDaoImpl.__db.beginTransaction();
    try {
      final int _result = this.incidentDaoImpl.employeeUpdate.handle(personInChargePhone);
      this.incidentDaoImpl.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.incidentDaoImpl.__db.endTransaction();
    }
  }
}
