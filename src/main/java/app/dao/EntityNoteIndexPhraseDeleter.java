package app.dao;

/**
 * Removes one note-index phrase from a record: binds the record id, its entity type and the
 * phrase guid.
 */
public final class EntityNoteIndexPhraseDeleter extends androidx.room.SharedSQLiteStatement {
    public EntityNoteIndexPhraseDeleter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EntityNoteIndex WHERE EntityRecordID=? AND EntityTypeID=? AND NoteIndexPhraseGUID=?";
    }
}
