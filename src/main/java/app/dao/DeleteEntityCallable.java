package app.dao;

import kotlin.Unit;
import app.model3.Incident;

import java.util.concurrent.Callable;

public final class DeleteEntityCallable implements Callable {
    public final IncidentDaoImpl dao;
    public final Incident.Location entity;

    public DeleteEntityCallable(IncidentDaoImpl incidentDaoImpl, Incident.Location location2) {
        this.dao = incidentDaoImpl;
        this.entity = location2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // l() is in finally, so it runs even if e() throws, and then q() is skipped. On success
        // Unit.INSTANCE is returned, not a row count.
        this.dao.__db.beginTransaction();
        try {
            this.dao.incidentAttachmentUpdate3_3.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
