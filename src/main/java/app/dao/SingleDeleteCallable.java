/*
 * Passes one Incident.Zip to IncidentDaoImpl's incidentAttachmentUpdate3_9 handler inside a Room
 * transaction on __db. It returns Unit once the transaction commits.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.Incident;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SingleDeleteCallable implements Callable {

    public final IncidentDaoImpl database;

    public final Incident.Zip entity;

    public SingleDeleteCallable(IncidentDaoImpl database, Incident.Zip entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        final IncidentDaoImpl ref = this.database;
        final RoomDatabase dbContext;
        dbContext = ref.__db;
        dbContext.beginTransaction();
        try {
            ref.incidentAttachmentUpdate3_9.handle(entity);
            // Reached only if handle returns normally. This flag is what lets endTransaction
            // commit instead of rolling back.
            dbContext.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dbContext.endTransaction();
        }
    }
}
