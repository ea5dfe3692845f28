package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every quantity row of one time card. Placeholder 1 is the card's _id.
 */
public final class DeleteQuantitiesStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ixnotia_quantity WHERE time_card_id = ?";
    }

    public DeleteQuantitiesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
