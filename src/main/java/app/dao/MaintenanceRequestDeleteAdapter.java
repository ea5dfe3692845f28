/*
 * Room deletion adapter that removes the maintenance_request row whose _id equals a
 * MaintenanceRequest's id.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.MaintenanceRequest;

public final class MaintenanceRequestDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `maintenance_request` WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        MaintenanceRequest maintenanceRequest = (MaintenanceRequest) entity;
        // A null id binds NULL, and _id = NULL matches no row in SQL, so deleting a request that
        // has no id changes nothing.
        Long l = maintenanceRequest.getId();
        if (l == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, l.longValue());
        }
    }

    public MaintenanceRequestDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
