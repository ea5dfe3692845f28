/*
 * Passes one Incident.City to the owner's incidentAttachmentUpdate3_7 through handle() within a
 * single transaction on __db and returns Unit. If handle() throws, the transaction ends unmarked
 * and its writes are rolled back.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model3.Incident;

public final class SaveRecordCallable implements Callable {
    public final IncidentDaoImpl owner;
    public final Incident.City field;

    public SaveRecordCallable(IncidentDaoImpl incidentDaoImpl, Incident.City city) {
        this.owner = incidentDaoImpl;
        this.field = city;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.owner;
        androidx.room.RoomDatabase roomDatabase = incidentDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            incidentDaoImpl.incidentAttachmentUpdate3_7.handle(this.field);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
