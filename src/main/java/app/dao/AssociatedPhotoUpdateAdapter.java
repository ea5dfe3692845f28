/*
 * Supplies the SQL and the bindings that write an AssociatedPhoto.Sent's id, remote URI and last
 * sync time into its associated_photo row.
 */
package app.dao;

import app.model3.AssociatedPhoto;

public final class AssociatedPhotoUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `associated_photo` SET `_id` = ?,`remote_uri` = ?,`last_sync_time_stamp` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        AssociatedPhoto.Sent update = (AssociatedPhoto.Sent) obj;
        statement.bindLong(1, update.get_id());
        statement.bindString(2, update.getRemoteUri());
        statement.bindLong(3, update.getLastSyncTimeStamp());
        // Slot 4 is the WHERE key, so the row is found by the same id that slot 1 rewrites; an
        // object that is not a Sent fails the cast above.
        statement.bindLong(4, update.get_id());
    }

    public AssociatedPhotoUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
