/*
 * Holds a reusable statement that sets ready_to_send to 1 on the MaterialEntry row whose _id is
 * bound to the single placeholder.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class MaterialEntryReadyUpdate extends SharedSQLiteStatement {
    public MaterialEntryReadyUpdate(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE MaterialEntry \n        SET ready_to_send=1\n        WHERE _id=?\n    ";
    }
}
