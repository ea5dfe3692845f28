/*
 * Runs the DAO's incidentAttachmentUpdate3_14 handler on one person-in-charge value inside a
 * transaction, and returns the handler's int result boxed as an Integer.
 */
package app.dao;

import app.model3.Incident;

import java.util.concurrent.Callable;

public final class IntResultCallable implements Callable {

	public final Incident.PersonInChargeId entity;
	public final IncidentDaoImpl dao;

	public IntResultCallable(IncidentDaoImpl dao, Incident.PersonInChargeId entity) {
		this.dao = dao;
		this.entity=entity;
	}

	@Override
	public final Object call() {
		dao.__db.beginTransaction();
		try {
			final int _tmpTotal = dao.incidentAttachmentUpdate3_14.handle(this.entity);
			// The transaction is marked successful only after handle returns, so if handle throws,
			// endTransaction rolls the work back.
			dao.__db.setTransactionSuccessful();
			return Integer.valueOf(_tmpTotal);
		} finally {
			dao.__db.endTransaction();
		}
	
	}
}
