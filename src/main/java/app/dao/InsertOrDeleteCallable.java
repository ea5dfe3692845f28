package app.dao;

import android.database.sqlite.SQLiteConstraintException;

import uf.ChatDatabaseHolder;
import uf.Reaction2;
import app.model3.Incident;

import java.util.concurrent.Callable;

/**
 * Kind 0 upserts an Incident through IncidentDaoImpl. Any other kind passes a Reaction2 to the
 * chat reaction dao. target and argument must match kind, or the casts throw ClassCastException.
 */
public final class InsertOrDeleteCallable implements Callable {
    // Selects which of the two operations below this instance performs.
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
            case 0: {
                IncidentDaoImpl incidentDaoImpl = (IncidentDaoImpl) this.target;
                F3.s_2 roomDatabase = incidentDaoImpl.database;
                roomDatabase.c();
                try {
                    F3.k_2 upsertAdapter = incidentDaoImpl.incidentUpsertAdapter;
                    Incident incident = (Incident) this.argument;
                    long rowId;
                    // Insert first; on a uniqueness conflict update the existing row instead.
                    try {
                        rowId = ((F3.j_2) upsertAdapter.f).h(incident);
                    } catch (SQLiteConstraintException e) {
                        F3.k_2.a(e);
                        ((F3.i_2) upsertAdapter.s).e(incident);
                        // -1 tells the caller the incident was updated rather than inserted.
                        rowId = -1L;
                    }
                    roomDatabase.q();
                    return Long.valueOf(rowId);
                } finally {
                    roomDatabase.l();
                }
            }
            default: {
                ChatDatabaseHolder chatDatabaseHolder = (ChatDatabaseHolder) this.target;
                F3.s_2 roomDatabase2 = chatDatabaseHolder.database;
                roomDatabase2.c();
                try {
                    chatDatabaseHolder.reactionDao.e((Reaction2) this.argument);
                    roomDatabase2.q();
                    return Ki.H_2.a;
                } finally {
                    roomDatabase2.l();
                }
            }
        }
    }
}
