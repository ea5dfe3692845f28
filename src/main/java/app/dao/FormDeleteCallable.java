/*
 * Runs the DAO's incidentAttachmentUpdate3_2 adapter on one Incident.Job inside a database
 * transaction and returns kotlin.Unit. endTransaction in the finally block commits only if
 * setTransactionSuccessful was reached, and otherwise rolls the change back.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.model3.Incident;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FormDeleteCallable implements Callable {
    public final IncidentDaoImpl dao;
    public final Incident.Job entity;

    public FormDeleteCallable(IncidentDaoImpl dao, Incident.Job job) {
        this.dao = dao;
        this.entity = job;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            this.dao.incidentAttachmentUpdate3_2.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
