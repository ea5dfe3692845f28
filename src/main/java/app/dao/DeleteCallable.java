/*
 * Runs the adapter held in IncidentDaoImpl's incidentAttachmentUpdate3_21 on one
 * Incident.ReportedDate inside a Room transaction. It returns the int that handle gives back,
 * boxed as an Integer.
 */
package app.dao;

import app.model3.Incident;

import java.util.concurrent.Callable;

public final class DeleteCallable implements Callable {
    public final IncidentDaoImpl dao;
    public final Incident.ReportedDate update;

    public DeleteCallable(IncidentDaoImpl incidentDaoImpl, Incident.ReportedDate reportedDate) {
        this.dao = incidentDaoImpl;
        this.update = reportedDate;
    }

    @Override
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.dao;
        androidx.room.RoomDatabase roomDatabase = incidentDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            int e = incidentDaoImpl.incidentAttachmentUpdate3_21.handle(this.update);
            roomDatabase.setTransactionSuccessful();
            return Integer.valueOf(e);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
