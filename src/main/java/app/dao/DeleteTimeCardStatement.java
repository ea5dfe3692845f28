package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes one time card row. Placeholder 1 is the card's _id.
 */
public final class DeleteTimeCardStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ixnotia WHERE _id = ?";
    }

    public DeleteTimeCardStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
