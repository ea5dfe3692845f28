package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class MarkMaintenanceRequestReadyStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // The surrounding newlines and spaces do not affect the SQL. The single ? takes the
        // request's _id.
        return "\n        UPDATE maintenance_request \n        SET ready_to_send=1\n        WHERE _id=?\n    ";
    }

    public MarkMaintenanceRequestReadyStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
