/*
 * Passes one IncidentAttachment.RemoteUrl entity to the DAO's incidentUpdate handler inside a
 * database transaction and returns Kotlin's Unit.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.IncidentAttachment;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteCallable2 implements Callable {
    public final IncidentDaoImpl dao;
    public final IncidentAttachment.RemoteUrl entity;

    public DeleteCallable2(IncidentDaoImpl dao, IncidentAttachment.RemoteUrl entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        IncidentDaoImpl incidentDaoImpl = this.dao;
        RoomDatabase roomDatabase = incidentDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            incidentDaoImpl.incidentUpdate.handle(this.entity);
            // Marking success before endTransaction commits the change. If handle throws, this
            // step is skipped and endTransaction in finally rolls the change back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
