package app.dao;

import androidx.room.RoomDatabase;

import app.model3.Incident;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one incident's date inside a transaction and returns Unit for Kotlin callers.
 */
public final class IncidentDeleteCallable implements Callable {
    public final IncidentDaoImpl dao;
    public final Incident.IncidentDate entity;

    public IncidentDeleteCallable(IncidentDaoImpl dao, Incident.IncidentDate incidentDate) {
        this.dao = dao;
        this.entity = incidentDate;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            this.dao.incidentAttachmentUpdate3.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Commits only if setTransactionSuccessful ran; an exception from handle rolls the
            // update back.
            roomDatabase.endTransaction();
        }
    }
}
