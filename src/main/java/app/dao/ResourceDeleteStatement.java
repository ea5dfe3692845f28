package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes one resource row of one time card. Bind the card's _id first, then the equipment id, as getResource reads it.
 */
public final class ResourceDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ixnotia_resource WHERE time_card_id = ? AND equipment_id = ?";
    }

    public ResourceDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
