/*
 * Wraps one handle call on the DAO's incidentAttachmentUpdate3_18, given a PersonMostFamiliarId,
 * in a Room transaction on its __db and returns the int that call produces.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.Incident;

import java.util.concurrent.Callable;

public final class UpdateCountCallable implements Callable<Integer> {
    public final IncidentDaoImpl database;

    public final Incident.PersonMostFamiliarId request;

    public UpdateCountCallable(IncidentDaoImpl database, Incident.PersonMostFamiliarId request) {
        this.database = database;
        this.request = request;
    }

    @Override
    public final Integer call() {
        int retVal;
        RoomDatabase roomDatabase = database.__db;
        roomDatabase.beginTransaction();
        try {
            retVal = database.incidentAttachmentUpdate3_18.handle(request);
            // This line is reached only if handle returns; on an exception, the finally block ends
            // the transaction unmarked and rolls it back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return retVal;
    }
}
