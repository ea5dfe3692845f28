package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every resource row of one time card. Placeholder 1 is the card's _id.
 */
public final class DeleteResourcesStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ixnotia_resource WHERE time_card_id = ?";
    }

    public DeleteResourcesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
