/*
 * Writes only the city column of one incident row. The Incident.City id is bound to both the SET
 * list and the WHERE clause, so the key itself never changes.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Incident;

public final class IncidentCityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public IncidentCityUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // On a uniqueness clash, OR REPLACE deletes the other conflicting row rather than failing
        // the update.
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`city` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        Incident.City incidentCity = (Incident.City) obj;
        connection.bindLong(1, incidentCity.getId());
        connection.bindString(2, incidentCity.getCity());
        connection.bindLong(3, incidentCity.getId());
    }
}
