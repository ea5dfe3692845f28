/*
 * Applies incidentAttachmentUpdate3_4 to one Incident.Description inside a transaction on the
 * DAO's Room database, and returns Kotlin Unit once the change is committed.
 */
package app.dao;

import app.model3.Incident;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import java.util.concurrent.Callable;

public final class RecordInsertTask implements Callable {
    public final IncidentDaoImpl database;
    public final Incident.Description entity;

    public RecordInsertTask(IncidentDaoImpl database, Incident.Description entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.database;
        RoomDatabase roomDatabase = incidentDaoImpl.__db;
        // endTransaction runs in finally; if handle throws, the transaction is never marked
        // successful and is rolled back.
        roomDatabase.beginTransaction();
        try {
            incidentDaoImpl.incidentAttachmentUpdate3_4.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
