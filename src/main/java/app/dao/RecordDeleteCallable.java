/*
 * Passes one Incident.Country to IncidentDaoImpl's incidentAttachmentUpdate3_10 handler inside a
 * Room transaction on __db. It returns Unit after the commit.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.Incident;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class RecordDeleteCallable implements Callable {

    public final IncidentDaoImpl database;

    public final Incident.Country entity;

    public RecordDeleteCallable(IncidentDaoImpl database, Incident.Country entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        IncidentDaoImpl impl = this.database;
        RoomDatabase dbMain = impl.__db;
        dbMain.beginTransaction();
        try {
            impl.incidentAttachmentUpdate3_10.handle(this.entity);
            dbMain.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs on every path. If handle throws, the transaction was never marked
            // successful, so it is rolled back.
            dbMain.endTransaction();
        }
    }
}
