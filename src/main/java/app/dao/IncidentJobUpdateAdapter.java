package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Incident;

/**
 * Updates only job_id on the incident row with the entity's id. The id is written back unchanged
 * through the SET and WHERE placeholders, and OR REPLACE replaces a conflicting row instead of
 * aborting.
 */
public final class IncidentJobUpdateAdapter extends EntityDeletionOrUpdateAdapter<Incident.Job> {
    public IncidentJobUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`job_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Incident.Job entity) {
        stmt.bindLong(1, entity.getId());
        // The job id is bound as a long.
        stmt.bindLong(2, entity.getJobId());
        stmt.bindLong(3, entity.getId());
    }
}
