package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Incident;

/**
 * Updates only the location column of the incident row with the entity's id. The id fills both the
 * SET and WHERE placeholders, so it stays the same, and OR REPLACE resolves any constraint clash
 * by replacement.
 */
public final class IncidentLocationUpdateAdapter extends EntityDeletionOrUpdateAdapter<Incident.Location> {
    public IncidentLocationUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`location` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Incident.Location entity) {
        stmt.bindLong(1, entity.getId());
        // The location is bound as a string with no null branch.
        stmt.bindString(2, entity.getLocation());
        stmt.bindLong(3, entity.getId());
    }
}
