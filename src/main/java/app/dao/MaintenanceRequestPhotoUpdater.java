/*
 * Updates one maintenance_request_photo row by _id using UPDATE OR IGNORE. A row whose new values
 * would break a constraint is skipped instead of failing the statement, and nullable fields bind
 * SQL NULL.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.MaintenanceRequestPhoto;

public final class MaintenanceRequestPhotoUpdater extends EntityDeletionOrUpdateAdapter {
    public MaintenanceRequestPhotoUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE `maintenance_request_photo` SET `_id` = ?,`maintenance_id` = ?,`photo_uri` = ?,`photo_upload_url` = ?,`sync_time_stamp` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        MaintenanceRequestPhoto value = (MaintenanceRequestPhoto) entity;
        // A null id also ends up as NULL in the WHERE clause at index 6, which matches no row.
        Long boxed = value.getId();
        if (boxed == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, boxed.longValue());
        }

        statement.bindLong(2, value.getMaintenanceId());
        // photo_uri is bound without a null check and must be non-null.
        statement.bindString(3, value.getPhotoUri());
        String uploadUrl = value.getPhotoUploadUrl();
        if (uploadUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, uploadUrl);
        }

        // boxed is reused first for the nullable sync time stamp and then again for the id.
        boxed = value.getSyncTimeStamp();
        if (boxed == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, boxed.longValue());
        }

        boxed = value.getId();
        if (boxed == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, boxed.longValue());
        }

    }
}
