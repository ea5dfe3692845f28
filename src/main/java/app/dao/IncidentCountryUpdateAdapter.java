/*
 * Updates only the country column of the incident row with the entity's id. It sets id to its own
 * value and matches on that same id. With OR REPLACE, a constraint clash is settled by replacing
 * the conflicting row instead of aborting.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Incident;

public final class IncidentCountryUpdateAdapter extends EntityDeletionOrUpdateAdapter<Incident.Country> {
    public IncidentCountryUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`country` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Incident.Country entity) {
        // The same id fills both the SET placeholder and the WHERE placeholder, so the row's key
        // does not change.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getCountry());
        stmt.bindLong(3, entity.getId());
    }
}
