package app.dao;

import java.util.concurrent.Callable;

/**
 * Upserts one address. db.setTransactionSuccessful() is reached only if the upsertion returns normally, and db.endTransaction() in
 * finally always runs, even on exception.
 */
public final class SingleInsertTask implements Callable {
    public final IncidentDaoImpl incidentDao;
    public final app.model3.Incident.Address2 address;

    public SingleInsertTask(IncidentDaoImpl incidentDao, app.model3.Incident.Address2 address) {
        this.incidentDao = incidentDao;
        this.address = address;
    }

    @Override
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.incidentDao;
        androidx.room.RoomDatabase db = incidentDaoImpl.__db;
        db.beginTransaction();
        try {
            incidentDaoImpl.incidentAttachmentUpdate3_6.handle(address);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
