/*
 * Holds a reusable statement that marks one Inspection, chosen by its bound ID, as ready to send
 * by setting IsReadyToSend to 1.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class InspectionReadyUpdate extends SharedSQLiteStatement {
    public InspectionReadyUpdate(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE Inspection \n        SET IsReadyToSend=1\n        WHERE ID=?\n    ";
    }
}
