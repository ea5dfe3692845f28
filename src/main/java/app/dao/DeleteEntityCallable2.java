/*
 * Hands a PersonMostFamiliarPhone entity to the DAO's incidentAttachmentUpdate3_19 handler inside
 * a database transaction and returns whatever the handler returns.
 */
package app.dao;

import app.model3.Incident;

import java.util.concurrent.Callable;

public final class DeleteEntityCallable2 implements Callable {
    public final IncidentDaoImpl dao;
    public final Incident.PersonMostFamiliarPhone entity;

    public DeleteEntityCallable2(IncidentDaoImpl dao, Incident.PersonMostFamiliarPhone entity) {
        super();
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        androidx.room.RoomDatabase roomDatabase = dao.__db;
        roomDatabase.beginTransaction();
        try {
            // The transaction is marked successful only after handle returns. If handle throws,
            // endTransaction in the finally block runs without that mark, so the change is rolled
            // back.
            final var _total = dao.incidentAttachmentUpdate3_19.handle(entity);
            roomDatabase.setTransactionSuccessful();
            return _total;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
