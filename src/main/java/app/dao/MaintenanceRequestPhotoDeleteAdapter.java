/*
 * Room deletion adapter that removes the maintenance_request_photo row whose _id equals a
 * MaintenanceRequestPhoto's id.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.MaintenanceRequestPhoto;

public final class MaintenanceRequestPhotoDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `maintenance_request_photo` WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        MaintenanceRequestPhoto entity2 = (MaintenanceRequestPhoto) entity;
        // When the photo has no id, NULL is bound. The WHERE test then never holds, and no row is
        // deleted.
        if (entity2.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity2.getId().longValue());
        }
    }

    public MaintenanceRequestPhotoDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
