/*
 * Binds an Incident.Description to an update that changes only the description column, plus the
 * id, of the incident row with the same id. Other incident columns keep their values.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Incident;

public final class IncidentDescriptionUpdater extends EntityDeletionOrUpdateAdapter {
    public IncidentDescriptionUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`description` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        final Incident.Description entity = (Incident.Description) value;
        statement.bindLong(1, entity.getId());
        // The description text goes to position 2. Positions 1 and 3 both carry the id, so the
        // row's key is set to its current value.
        statement.bindString(2, entity.getIncidentDescription());
        statement.bindLong(3, entity.getId());
    }
}
