/*
 * Wraps one handle call on the DAO's incidentAttachmentUpdate3_17 in a Room transaction on its
 * __db and returns the int that call produces.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.Incident;

import java.util.concurrent.Callable;

public final class DeleteCountCallable implements Callable<Integer> {
    public final IncidentDaoImpl database;

    public final Incident.PersonMostFamiliar request;

    public DeleteCountCallable(IncidentDaoImpl database, Incident.PersonMostFamiliar request) {
        this.database = database;
        this.request = request;
    }

    @Override
    public final Integer call() {
        int retval;
        RoomDatabase roomDatabase = database.__db;
        roomDatabase.beginTransaction();
        try {
            retval = database.incidentAttachmentUpdate3_17.handle(request);
            // The transaction is marked successful only after handle returns; if handle throws,
            // endTransaction in finally rolls the changes back and the exception propagates.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return retval;
    }
}
