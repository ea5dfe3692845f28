/*
 * Supplies Room with one SQL statement and its parameter binding for three entity types, chosen
 * once by the kind passed to the constructor: deleting a Diary or an ObservationPhoto by id, or
 * updating a DashboardUserPhoto row. createQuery and bind must agree on kind, because bind casts
 * the entity to the class its statement expects. It then fills the 1-based placeholders in column
 * order.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Diary;
import app.model3.DashboardUserPhoto;
import app.model3.ObservationPhoto;

public final class DeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects the statement: 0 deletes a diary, 1 deletes an observation photo, anything else updates a dashboard user photo.
     */
    public final int kind;

    public DeleteOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return switch (this.kind) {
            case 0 -> "DELETE FROM `Diary` WHERE `ID` = ?";
            case 1 -> "DELETE FROM `observation_photo` WHERE `_id` = ?";
            // With UPDATE OR REPLACE, if the new values collide with another row's unique key,
            // SQLite deletes that other row and applies the update.
            default ->
                    "UPDATE OR REPLACE `dashboard_user_photo` SET `_id` = ?,`user_name` = ?,`content_uri` = ?,`remote_url` = ? WHERE `_id` = ?";
        };
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object entity) {
        switch (kind) {
            case 0 -> {
                Diary local = (Diary) entity;
                // A null id binds NULL, and `ID` = NULL is never true in SQL, so the delete then
                // matches no row.
                if (local.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, local.getId());
                }
            }
            case 1 -> {
                ObservationPhoto local = (ObservationPhoto) entity;
                connection.bindLong(1, local.getId());
            }
            default -> {
                DashboardUserPhoto local = (DashboardUserPhoto) entity;
                if (local.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, local.getId());
                }
                connection.bindString(2, local.getUserName());
                connection.bindString(3, local.getContentUri());
                if (local.getRemoteUrl() == null) {
                    connection.bindNull(4);
                } else {
                    connection.bindString(4, local.getRemoteUrl());
                }
                // Placeholder 5 is the WHERE key, so the id is bound a second time and the row is
                // matched by the entity's current id.
                if (local.getId() == null) {
                    connection.bindNull(5);
                } else {
                    connection.bindLong(5, local.getId());
                }
            }
        }
    }
}
