/*
 * Sets position on the ixnotia_resource rows whose _id matches; argument 1 is the new position and
 * argument 2 the _id.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TimeCardResourcePositionStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE ixnotia_resource SET position =?  WHERE _id =?";
    }

    public TimeCardResourcePositionStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
