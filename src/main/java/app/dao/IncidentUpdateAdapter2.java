/*
 * Updates only the id, ready_to_send and request_id columns of the incident row whose id matches
 * an Incident.ReadyToSend value.
 */
package app.dao;

import app.model3.Incident;

public final class IncidentUpdateAdapter2 extends androidx.room.EntityDeletionOrUpdateAdapter {
    public IncidentUpdateAdapter2(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete rows that would break a uniqueness constraint instead of
        // failing the update.
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`ready_to_send` = ?,`request_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Incident.ReadyToSend readyToSend = (Incident.ReadyToSend) obj;
        supportSQLiteStatement.bindLong(1, readyToSend.getId());
        // ready_to_send is stored as 1 or 0, and the id fills both placeholder 1 in SET and
        // placeholder 4 in WHERE.
        supportSQLiteStatement.bindLong(2, readyToSend.getReadyToSend() ? 1 : 0);
        supportSQLiteStatement.bindString( 3, readyToSend.getRequestId());
        supportSQLiteStatement.bindLong(4, readyToSend.getId());
    }
}
