package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Replaces a time card's server guid. Placeholder 1 is the new guid and placeholder 2 the old one.
 */
public final class ReplaceGuidStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE ixnotia SET server_guid = ? WHERE server_guid = ?";
    }

    public ReplaceGuidStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
