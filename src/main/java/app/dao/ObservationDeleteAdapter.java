/*
 * Deletes one observation row, matched only by the id of the Observation passed in. Room calls
 * bind once per entity, and no other field is read.
 */
package app.dao;

import app.model3.Observation;

public final class ObservationDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public ObservationDeleteAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        Observation observation = (Observation) obj;
        connection.bindLong(1, observation.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `observation` WHERE `id` = ?";
    }
}
