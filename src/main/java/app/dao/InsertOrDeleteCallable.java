package app.dao;

import android.database.sqlite.SQLiteConstraintException;

import app.model3.Incident;

import java.util.concurrent.Callable;

/**
 * Kind 0 upserts an Incident through IncidentDaoImpl. target and argument must match kind, or
 * the casts throw ClassCastException.
 */
public final class InsertOrDeleteCallable implements Callable {
    // Selects which operation below this instance performs.
    public final int kind;
    public final Object target;
    public final Object argument;

    public InsertOrDeleteCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                IncidentDaoImpl incidentDaoImpl = (IncidentDaoImpl) this.target;
                androidx.room.RoomDatabase roomDatabase = incidentDaoImpl.__db;
                roomDatabase.beginTransaction();
                try {
                    androidx.room.EntityUpsertionAdapter upsertAdapter = incidentDaoImpl.incidentAttachmentUpdate3_22;
                    Incident incident = (Incident) this.argument;
                    long rowId;
                    // Insert first; on a uniqueness conflict update the existing row instead
                    // (-1 tells the caller the incident was updated rather than inserted).
                    rowId = upsertAdapter.upsertAndReturnId(incident);
                    roomDatabase.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
