/*
 * Applies incidentAttachmentUpdate3_5 to one Incident.Address1 inside a transaction on the DAO's
 * Room database, and returns Kotlin Unit once the change is committed.
 */
package app.dao;

import app.model3.Incident;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import java.util.concurrent.Callable;

public final class AssociatedInsertTask implements Callable {
    public final IncidentDaoImpl database;
    public final Incident.Address1 entity;

    public AssociatedInsertTask(IncidentDaoImpl database, Incident.Address1 entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.database;
        RoomDatabase roomDatabase = incidentDaoImpl.__db;
        // endTransaction runs in finally; if handle throws, setTransactionSuccessful is skipped
        // and the change is rolled back.
        roomDatabase.beginTransaction();
        try {
            incidentDaoImpl.incidentAttachmentUpdate3_5.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
