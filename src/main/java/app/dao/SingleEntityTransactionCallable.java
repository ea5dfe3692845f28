/*
 * Passes one Incident.State to IncidentDaoImpl's incidentAttachmentUpdate3_8 handler inside a Room
 * transaction on __db. It returns Unit after the commit.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.Incident;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SingleEntityTransactionCallable implements Callable {
    public final IncidentDaoImpl database;

    public final Incident.State entity;

    public SingleEntityTransactionCallable(IncidentDaoImpl database, Incident.State entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {

        final IncidentDaoImpl db = this.database;
        final RoomDatabase dbRef = db.__db;
        dbRef.beginTransaction();

        try {
            db.incidentAttachmentUpdate3_8.handle(entity);
            dbRef.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally ends the transaction even when handle throws, which rolls back
            // whatever it wrote.
            dbRef.endTransaction();
        }
    }
}
