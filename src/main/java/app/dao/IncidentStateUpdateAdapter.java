/*
 * Writes only the state column of one incident row. The Incident.State id is bound to both the SET
 * list and the WHERE clause, so the key stays the same.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Incident;

public final class IncidentStateUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public IncidentStateUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // On a uniqueness clash, OR REPLACE deletes the other conflicting row rather than failing
        // the update.
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`state` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        Incident.State incidentState = (Incident.State) obj;
        connection.bindLong(1, incidentState.getId());
        connection.bindString(2, incidentState.getState());
        connection.bindLong(3, incidentState.getId());
    }
}
