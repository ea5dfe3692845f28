/*
 * Writes only the zip column of one incident row. The Incident.Zip id is bound to both the SET
 * list and the WHERE clause, so the key stays the same.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Incident;

public final class IncidentZipUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public IncidentZipUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // On a uniqueness clash, OR REPLACE deletes the other conflicting row instead of failing.
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`zip` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        Incident.Zip incidentZip = (Incident.Zip) obj;
        connection.bindLong(1, incidentZip.getId());
        connection.bindString(2, incidentZip.getZip());
        connection.bindLong(3, incidentZip.getId());
    }
}
