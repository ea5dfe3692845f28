package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Incident;

/**
 * Updates only the notes column of the incident row with the entity's id. The same id fills the
 * SET and WHERE placeholders, and OR REPLACE replaces a conflicting row instead of aborting.
 */
public final class IncidentNotesUpdateAdapter extends EntityDeletionOrUpdateAdapter<Incident.Note> {
    public IncidentNotesUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`notes` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Incident.Note entity) {
        stmt.bindLong(1, entity.getId());
        // getNote is written into the notes column; there is no null branch here.
        stmt.bindString(2, entity.getNote());
        stmt.bindLong(3, entity.getId());
    }
}
