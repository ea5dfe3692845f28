/*
 * Deletes associated_photo rows by _id. When Room's handle runs the statement, bind puts each
 * AssociatedPhoto's id into the single placeholder.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.AssociatedPhoto;

public final class AssociatedPhotoDeleter extends EntityDeletionOrUpdateAdapter {
    public AssociatedPhotoDeleter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `associated_photo` WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object object) {
        AssociatedPhoto associatedPhoto = (AssociatedPhoto) object;
        Long l = associatedPhoto.get_id();
        // A null id binds NULL, and because `_id` = NULL is never true in SQLite, no row is
        // deleted.
        if (l == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, l.longValue());
        }
    }
}
