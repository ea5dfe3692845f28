/*
 * Deletes every associated_photo row whose content_uri equals the single bound argument, through a
 * Room statement compiled once and reused.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AssociatedPhotoByUriDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM associated_photo WHERE content_uri=?";
    }

    public AssociatedPhotoByUriDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
