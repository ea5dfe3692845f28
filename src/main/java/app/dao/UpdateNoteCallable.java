/*
 * Applies one incident note through the DAO's incidentAttachmentUpdate3_11 adapter, inside a
 * transaction on the DAO's database, and returns Unit.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model3.Incident;

/**
 * Writes an incident's notes in one transaction.
 */
public final class UpdateNoteCallable implements Callable {
    public final IncidentDaoImpl dao;
    public final Incident.Note note;

    public UpdateNoteCallable(IncidentDaoImpl dao, Incident.Note note) {
        this.dao = dao;
        this.note = note;
    }

    @Override
    public final Object call() {
        dao.__db.beginTransaction();
        try {
            dao.incidentAttachmentUpdate3_11.handle(note);
            // Without this mark, endTransaction would roll the update back. An exception from
            // handle skips it.
            dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
