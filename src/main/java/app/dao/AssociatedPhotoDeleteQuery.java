/*
 * Holds one reusable Room statement that deletes the associated_photo row whose _id equals the
 * value the caller binds at index 1.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AssociatedPhotoDeleteQuery extends SharedSQLiteStatement {
    @Override    // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM associated_photo WHERE _id = ?";
    }

    public AssociatedPhotoDeleteQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
