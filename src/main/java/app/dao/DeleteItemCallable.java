/*
 * Passes one Incident.Sent item to the DAO's incidentAttachmentUpdate3_13 handler inside a
 * transaction on the DAO's database, and returns Kotlin's Unit once the work is committed.
 */
package app.dao;

import app.model3.Incident;

import java.util.concurrent.Callable;

public final class DeleteItemCallable implements Callable {
    public final IncidentDaoImpl dao;
    public final Incident.Sent item;

    public DeleteItemCallable(IncidentDaoImpl incidentDaoImpl, Incident.Sent sent) {
        this.dao = incidentDaoImpl;
        this.item = sent;
    }

    @Override
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.dao;
        incidentDaoImpl.__db.beginTransaction();
        try {
            incidentDaoImpl.incidentAttachmentUpdate3_13.handle(this.item);
            incidentDaoImpl.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // This runs even if handle throws, and without setTransactionSuccessful the
            // transaction rolls back.
            incidentDaoImpl.__db.endTransaction();
        }
    }
}
