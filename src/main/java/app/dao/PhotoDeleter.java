package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Photo;

public final class PhotoDeleter extends EntityDeletionOrUpdateAdapter {
    public PhotoDeleter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `photo` WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object object) {
        Photo photo = (Photo) object;
        // Only the id matters for the delete; a null id takes the G branch instead of a long at
        // placeholder 1.
        Long l = photo.getId();
        if (l == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, l.longValue());
        }
    }
}
