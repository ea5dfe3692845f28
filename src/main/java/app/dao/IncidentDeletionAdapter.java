/*
 * Deletes incident rows by id through Room: createQuery gives a DELETE with one placeholder and
 * bind fills it from each Incident's id.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Incident;

public final class IncidentDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `incident` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Long id = ((Incident) entity).getId();
        // A null id is bound as NULL, and `id` = NULL never matches in SQL, so that entity deletes
        // no row.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }

    public IncidentDeletionAdapter(RoomDatabase database) {
        super(database);
    }
}
