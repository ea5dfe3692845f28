/*
 * Reusable Room statement that deletes the EntityNoteIndex row whose ID is bound as argument 1.
 */
package app.dao;

public final class EntityNoteIndexDeleter extends androidx.room.SharedSQLiteStatement {
    public EntityNoteIndexDeleter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EntityNoteIndex WHERE ID=?";
    }
}
